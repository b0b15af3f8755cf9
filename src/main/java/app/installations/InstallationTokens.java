package app.installations;

import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.g_2;

/**
 * Both calls complete asynchronously through a Task.
 */
public interface InstallationTokens {

    Task<String> getId();

    Task<g_2> fetchToken(boolean refresh);
}
