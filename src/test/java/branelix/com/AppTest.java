package branelix.com;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import keystore.AndroidKeyStoreProvider;
import quotesapi.QuotesApiServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Puts the stand-ins in place as the start does: the device key store, and the riddles API
 * stand-in on this machine (stubs/hosts points the API host here). AsyncTasks run inline.
 */
public abstract class AppTest {
    private static QuotesApiServer server;
    private static NetworkInfo network;

    @BeforeClass
    public static void startStandIns() throws Exception {
        // Both are installed once for the whole class, before the application under test starts.
        AndroidKeyStoreProvider.install();
        server = QuotesApiServer.start();
    }

    @AfterClass
    public static void stopStandIns() {
        server.stop();
    }

    @Before
    public void runTasksInline() {
        // This runs before every test. AsyncTask work runs on the calling thread, so results are
        // in place when the call returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    protected static void goOffline() {
        // The active network is saved so goOnline can restore it. Calling goOnline without
        // goOffline first restores null.
        network = connectivity().getActiveNetworkInfo();
        shadowOf(connectivity()).setActiveNetworkInfo(null);
    }

    protected static void goOnline() {
        shadowOf(connectivity()).setActiveNetworkInfo(network);
    }

    /** Runs the action while the API stand-in is down, so the app gets no answer. */
    protected static void withServerDown(Runnable action) throws IOException {
        // Stopping the server makes requests fail, rather than leaving them waiting.
        server.stop();
        try {
            action.run();
            // Idling the main looper makes callbacks posted by the action run while the server is
            // still down.
            shadowOf(getMainLooper()).idle();
        } finally {
            // A fresh server replaces the stopped one even if the action throws, so later tests
            // and stopStandIns find one running.
            server = QuotesApiServer.start();
        }
    }
}
