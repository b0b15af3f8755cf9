/*
 * Asynchronous access to an installation ID and an installation token result, each returned as a
 * Play services Task.
 */
package app.installations;

import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.InstallationTokenResult;

public interface InstallationTokens {

    Task<String> getId();

    Task<InstallationTokenResult> fetchToken(boolean refresh);
}
