/*
 * Hosts the main screen: a toolbar and bottom navigation tied to a navigation controller with
 * three top-level tabs, plus a search action and a settings menu. onCreate sets up billing and a
 * remote details sync, then reads a launch counter from the default SharedPreferences to pick a
 * one-time toast or dialog for each of the first four launches. From the fifth launch on, each
 * launch loads an interstitial ad and sets the donate flag. The static donateToastShown flag is
 * read by the settings screen. A submitted search goes to an online or an offline results
 * activity, depending on whether the network is available.
 */
package branelix.com;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.quotes.data.QuoteDatabase;
import app.remote.AppDetailsTask;

import listener.AppDetailsListener;

import data.QuotesApi;
import data.QuotesDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import billing.BillingListener;
import billing.BillingManager;

import data.PreferencesStore;

import branelix.com.riddles_on_off.R;
import branelix.com.riddles_on_off.offline.activity.QuotesBySearchActivity;
import branelix.com.riddles_on_off.online.activity.QuotesBySearchActivityOn;

import toast.CustomToast;

public class MainActivity extends AppCompatActivity {

    /**
     * Static so SettingActivity can read it; it holds the stored toast_donate value and becomes 1
     * on every launch from the fifth on.
     */
    public static int donateToastShown;
    /**
     * Number of rows in the Category table, filled in at the end of onCreate.
     */
    int categoryCount;
    FragmentManager fragmentManager;
    BillingManager billingManager;
    QuotesDatabase quoteDb;
    QuotesApi quotesApi;
    Toolbar toolbar;
    BottomNavigationView bottomNav;
    /**
     * Launch counter loaded from the toast_start preference; it chooses which first-run message
     * onCreate shows.
     */
    int toastStartCount = 0;
    SharedPreferences prefs;
    private Boolean dialogShown = false;
    /**
     * Holds the last loaded interstitial and is set back to null when a load fails.
     */
    InterstitialAd interstitialAd;

    /*4. show exit dialog  */
    private void showExitDialog() {
        // Built with the AppCompat dialog builder and the app's dialog theme; only the positive
        // button finishes the activity.
        androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.ThemeDialog);
        dialog.setTitle(getString(R.string.exit));
        dialog.setMessage(getString(R.string.sure_exit));
        dialog.setPositiveButton(getString(R.string.exit), (dialogInterface, i) -> finishApp(dialogInterface, i));
        dialog.setNegativeButton(getString(R.string.cancel), (dialogInterface, i) -> onExitCancelled(dialogInterface, i));
        dialog.show();
    }

    /*   hello dialog */
    public static void showHelloDialog(Context context) {

        /*   link dialog view with this xml layout  */
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_hello, null);

        /*   create dialog builder and put the view on it  */
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);

        /*     create this dialog based on last parameters   */
        final AlertDialog dialog = builder.create();

        /*  touching outside doesn't close it */
        dialog.setCanceledOnTouchOutside(false);

        /*  transparent dialog background */
        Window window = dialog.getWindow();
        // Throws NullPointerException if the dialog has no window, before any styling is applied.
        Objects.requireNonNull(window);
        // A transparent window background lets the inflated layout's own shape show in place of
        // the default dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);

        /*     bind component with dialog button   */
        Button okButton = view.findViewById(R.id.chose_Ok);

        /*    show dialog   */
        dialog.show();

        /*  exit from dialog when click on this button  */
        okButton.setOnClickListener(button -> dismissDialog(dialog, button));
    }

    /*    dismiss the hello dialog */
    private static void dismissDialog(AlertDialog dialog, View view) {
        // Closes the dialog whichever view triggered the call.
        dialog.dismiss();
    }

    /*  5. after exit from app  */
    private void finishApp(DialogInterface dialogInterface, int i) {
        // Finishing this activity is the whole exit action; the dialog arguments are not read.
        finish();
    }

    /*   6. cancel exit from app  */
    private static void onExitCancelled(DialogInterface dialogInterface, int i) {
    }

    /**
     * Fetches remote app details and recounts stored quotes only when the result arrives; the
     * result values are ignored.
     */
    private void syncQuotes() {
        // The listener's onStart is empty, so nothing is shown while the task runs.
        AppDetailsTask appDetailsTask = new AppDetailsTask(this,
                new AppDetailsListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onResult(String success, String verifyStatus, String message) {

                        quoteDb.countQuotes();
                    }
                });

        appDetailsTask.execute();
    }

    /**
     * Requests an interstitial for the ad unit id stored in resources and shows it as soon as it
     * loads, with no separate trigger.
     */
    public void loadInterstitialAd() {

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Load an ad with the ad request.
        InterstitialAd.load(
                this,
                this.getString(R.string.admob_main_interstitial),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd loadedInterstitialAd) {

                        interstitialAd = loadedInterstitialAd;

                        // Show Ad.
                        interstitialAd.show(MainActivity.this);

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                        // A failed load leaves nothing to show, and the launch goes on without an
                        // ad.
                        interstitialAd = null;

                    }
                });

    }

    /**
     * Registers one subscription product with BillingManager; the listener shows an error toast on
     * cancel and, on success, stores SUBSCRIBED=TRUE through PreferencesStore before the success
     * toast.
     */
    public void setupBilling() {

        // Create a list that includes the identifier for the
        // item available for purchase in the Play Console.
        List<String> productIds = new ArrayList<>();
        productIds.add("1yearriddles");

        billingManager = new BillingManager(MainActivity.this, productIds,
                new BillingListener() {

                    @Override
                    public void onPurchaseCancelled() {
                        CustomToast.error(MainActivity.this,
                                "Operation has been cancelled  ",
                                Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onPurchaseSuccess() {

                        new PreferencesStore(getApplicationContext()).save("SUBSCRIBED", "TRUE");

                        CustomToast.success(MainActivity.this,
                                "you have successfully subscribed ",
                                Toast.LENGTH_SHORT).show();

                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Back on the first tab asks the user to confirm exit; on any other tab it switches to the
        // first tab and does not leave the app.
        if (bottomNav.getSelectedItemId() == R.id.nav_bottom_latest_qute) {
            showExitDialog();
        } else
            bottomNav.setSelectedItemId(R.id.nav_bottom_latest_qute);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /**
         * 1. Initialization a new object of  @quoteDatabase and @QuoteApi
         * */
        quoteDb = new QuotesDatabase(this);
        quotesApi = new QuotesApi(this);

        setContentView(R.layout.contain_main);

        setupBilling();

        // The result callback calls quoteDb.countQuotes, so quoteDb must already be created above
        // before this runs.
        syncQuotes();

        /* color the status bar */
        Window window = this.getWindow();
        // Translucent status has to be cleared and drawing of system-bar backgrounds turned on, or
        // setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#303F9F"));

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Missing keys default to 0, so a first launch reads toast_start 0 and a donate flag of 0.
        toastStartCount = prefs.getInt("toast_start", 0);
        donateToastShown = prefs.getInt("toast_donate", 0);

        /*
         * 2. link with toolbar and set it to be the support in app
         * */
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        /*3.   make integration between fragment manager and navigation to use a bottom_nav*/
        fragmentManager = getSupportFragmentManager();
        // Kept in a field because onBackPressed reads its selected item.
        bottomNav = findViewById(R.id.nav_view_bottom);

        // top-level destinations show no up button
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_bottom_latest_qute,
                R.id.nav_bottom_cat_qute,
                R.id.nav_bottom_fav_qute)
                .build();

        // Links the controller of the nav_host_fragment container to both the action bar and the
        // bottom bar, so the title and the selected tab follow navigation.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(bottomNav, navController);

        // Every branch below assigns this editor, so the apply after the chain never sees null.
        SharedPreferences.Editor editor = null;

        // Launch ladder: stored values 0, 1, 2 and 3 each show one message and move the counter
        // on, so each of these messages appears on a single launch only.
        if (toastStartCount == 0) {

            CustomToast.info(this,
                    "I hope to try to update the puzzles daily " +
                            "with a lot more modern puzzles...",
                    Toast.LENGTH_LONG, true).show();

            CustomToast.info(this,
                    "I hope to try to update the puzzles daily " +
                            "with a lot more modern puzzles...",
                    Toast.LENGTH_LONG, true).show();
            // increment toast counter and save it
            toastStartCount++;
            // Staged here and committed by the editor.apply() after the chain.
            editor = prefs.edit().putInt("toast_start", toastStartCount);

        } else if (toastStartCount == 1) {

            CustomToast.normal(this,
                    "You can send a suggestion with the riddles you like" +
                            " and I will provide them...",
                    Toast.LENGTH_LONG, true).show();

            CustomToast.normal(this,
                    "You can send a suggestion with the riddles you like" +
                            " and I will provide them...",
                    Toast.LENGTH_LONG, true).show();

            toastStartCount++;
            editor = prefs.edit().putInt("toast_start", toastStartCount);

        } else if (toastStartCount == 2) {

            // The third launch shows the hello dialog and no toast.
            showHelloDialog(this);
            toastStartCount++;
            editor = prefs.edit().putInt("toast_start", toastStartCount);

        } else if (toastStartCount == 3) {

            CustomToast.info(this,
                    "Please thank you for evaluating the app" +
                            " and publishing it among friends...",
                    Toast.LENGTH_LONG, true).show();

            CustomToast.info(this,
                    "Please thank you for evaluating the app" +
                            " and publishing it among friends...",
                    Toast.LENGTH_LONG, true).show();

            toastStartCount++;
            editor = prefs.edit().putInt("toast_start", toastStartCount);
        } else {
            // From the fifth launch on the counter is saved at once; the donate flag is saved
            // afterwards through editor as a separate edit.
            toastStartCount++;
            prefs.edit().putInt("toast_start", toastStartCount).apply();


            // Example: a stored 49 becomes 50 and the ad-removal message shows; a stored 50
            // becomes 51 and it does not, so the message comes back every 50 launches.
            if (toastStartCount % 50 == 0) {
                CustomToast.info(this,
                        "I hope that you are financially able to get rid of ads" +
                                " at a symbolic price from the settings...",
                        Toast.LENGTH_LONG, true).show();

                CustomToast.info(this,
                        "I hope that you are financially able to get rid of ads" +
                                " at a symbolic price from the settings...",
                        Toast.LENGTH_LONG, true).show();
            }

            // Every launch past the fourth requests an interstitial, which shows itself once
            // loaded.
            loadInterstitialAd();

            // Makes the donate row visible in SettingActivity for the rest of this process and,
            // once saved, on later launches.
            donateToastShown = 1;
            editor = prefs.edit().putInt("toast_donate", donateToastShown);
        }

        // Commits the counter staged by the first four branches, or the donate flag staged by the
        // last one.
        editor.apply();
        // count stored categories
        QuoteDatabase database = QuoteDatabase.getInstance(this);
        // getCategories reads through the connection opened here and does not close it, so the
        // close below is needed.
        database.open();
        categoryCount = database.getCategories().size();
        database.close();

    }

    /*   inflating menu resource in this activity   */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Clears earlier items so that repeated calls do not add the search entry twice.
        menu.clear();

        getMenuInflater().inflate(R.menu.menu_search, menu);

        MenuItem searchItem = menu.findItem(R.id.search);
        // The action view collapses back to an icon when the search is closed.
        searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // Fails fast if the menu item has no SearchView as its action view.
        Objects.requireNonNull(searchView);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // The results screen is chosen by connectivity at submit time; both screens get
                // the query in the search extra.
                if (quotesApi.isNetworkAvailable())
                    startActivity(new Intent(MainActivity.this,
                            QuotesBySearchActivityOn.class)
                            .putExtra("search", query));
                else
                    startActivity(new Intent(MainActivity.this,
                            QuotesBySearchActivity.class)
                            .putExtra("search", query));
                // Returning false lets the SearchView also run its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing is consumed with no live filtering; results open only for a submitted
                // query.
                return true;
            }
        });

        return true;
    }

    /*   data flow when click on icon in menu   */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.setting:
                startActivity(new Intent(this, SettingActivity.class));
                return true;

            case R.id.youtube:

                // Tries the YouTube app first by setting its package; if it is not installed, the
                // same link opens in any app that can view it.
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setPackage("com.google.android.youtube");
                    i.setData(Uri.parse("https://www.youtube.com/channel/UC0000000000000000000000"));
                    startActivity(i);
                } catch (ActivityNotFoundException anfe) {
                    // No package is set here, so the system picks any handler for the link.
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("https://www.youtube.com/channel/UC0000000000000000000000"));
                    startActivity(i);
                }
                return true;

            default:
                // Any other item, including the up button, goes to the default handling.
                return super.onOptionsItemSelected(item);
        }

    }

}
