package branelix.com;

import android.content.Context;
import android.net.ConnectivityManager;

import keystore.AndroidKeyStoreProvider;
import quotesapi.QuotesApiServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import static org.robolectric.Shadows.shadowOf;

/**
 * Puts the stand-ins in place as the start does: the device key store, and the riddles API
 * stand-in on this machine (stubs/hosts points the API host here). AsyncTasks run inline.
 */
public abstract class AppTest {
    private static QuotesApiServer server;

    @BeforeClass
    public static void startStandIns() throws Exception {
        AndroidKeyStoreProvider.install();
        server = QuotesApiServer.start();
    }

    @AfterClass
    public static void stopStandIns() {
        server.stop();
    }

    @Before
    public void runTasksInline() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected static void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }
}
