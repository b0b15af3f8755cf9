/*
 * Runs app-wide setup once per process before any activity starts: it enables multidex, starts the
 * ads SDK and analytics, resets the StrictMode VM policy, runs the startup tasks, and then builds
 * the quotes database tables through a QuotesDatabase connection that is closed right away.
 */
package branelix.com;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.StrictMode;

import androidx.multidex.MultiDex;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.firebase.analytics.FirebaseAnalytics;

import data.QuotesDatabase;

import startup.StartupTasks;

public class AdmobApplication extends Application {
    @SuppressLint("StaticFieldLeak")
    private static Context mContext;

    /**
     * Callback for ads setup; it receives the status and does nothing with it.
     */
    private static void onAdsInitialized(InitializationStatus initializationStatus) {
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Has to run in attachBaseContext, before onCreate, so that classes in secondary dex files
        // can load.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mContext = getApplicationContext();

        MobileAds.initialize(this, status -> onAdsInitialized(status));
        FirebaseAnalytics.getInstance(getApplicationContext());

        /* reset the VM policy to an empty one */
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        /*To run @StartupTasks class*/
        StartupTasks.run(this);

        /*To initialization a new object of @quotesdatabase   */
        QuotesDatabase quotesDatabase = new QuotesDatabase(getApplicationContext());
        quotesDatabase.onCreate(quotesDatabase.getWritableDatabase());
        quotesDatabase.close();


    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
