/*
 * Supplies a string token either as a Task or directly, and lets callers register a listener;
 * Listener declares no methods.
 */
package app.auth;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.tasks.Task;

@KeepForSdk
public interface TokenSource {
    @KeepForSdk
    void addListener(Listener listener);

    @KeepForSdk
    Task<String> getTokenTask();

    @KeepForSdk
    String getToken();

    @KeepForSdk
    public interface Listener {
    }
}
