package startup;

import android.app.Application;

import app.quotes.data.QuoteDatabase;

public class StartupTasks {

    /**
     * Creates the QuoteDatabase singleton with the application, so it keeps the application's
     * context rather than the first activity's.
     */
    public static void run(Application application) {
        // The returned instance is not used, because the call only needs to create it.
        QuoteDatabase.getInstance(application);
    }
}
