/*
 * Callback for a request: onStart when it begins, then three result strings.
 */
package listener;

public interface AppDetailsListener {
    void onStart();

    void onResult(String success, String verifyStatus, String message);
}
