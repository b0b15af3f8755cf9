/*
 * Shows the settings screen, where each text row starts an outside action: e-mail, a donation
 * page, the Play Store listing, the developer page, sharing, or a privacy-policy dialog. It also
 * shows the total size of the app's internal and external cache folders, found by walking them
 * recursively. A tap on the cache row clears both folders in a background task while a progress
 * dialog is shown. The donate row is made visible only when MainActivity's static flag is 1.
 */
package branelix.com;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Objects;

import files.FileCleaner;

import branelix.com.riddles_on_off.R;

public class SettingActivity extends AppCompatActivity {

    Toolbar toolbar;
    TextView rateAppText, moreAppsText, shareAppText, privacyText, cacheSizeText, callUsText, donateText;
    LinearLayout cacheLayout;
    View moreAppView;
    /**
     * Created once in onCreate and shown by the clear-cache task while it runs.
     */
    ProgressDialog cacheProgressDialog;

    /*  sum the size of all files under a directory   */
    public long calculateSize(File directory) {
        long length = 0;

        // listFiles returns null for a path that is not a readable directory, and requireNonNull
        // then throws NullPointerException and does not return 0.
        for (File file : Objects.requireNonNull(directory.listFiles())) {

            // Subdirectories are summed recursively; null entries are skipped, and entries that
            // are neither a file nor a directory add nothing.
            if (file != null && file.isDirectory())
                length += calculateSize(file);

            else if (file != null && file.isFile())
                length += file.length();

        }

        return length;
    }

    /*  update cache size after clear or start a new activity */
    private void updateCacheSize() {

        long sizeCache;
        sizeCache = calculateSize(getCacheDir());
        // getExternalCacheDir returns null when shared storage is unavailable; only the inner
        // cache is counted then.
        File externalCache = getExternalCacheDir();
        if (externalCache != null) sizeCache += calculateSize(externalCache);
        cacheSizeText.setText(formatSize(sizeCache));

    }

    public static String formatSize(long size) {

        // Zero and negative sizes return early, which also keeps log10 away from zero and negative
        // inputs.
        if (size <= 0) {
            return "0 Bytes";
        }
        String[] units = {"Bytes", "kB", "MB", "GB", "TB"};
        // Counts whole powers of 1024 in the size: 1536 gives a log10 ratio of about 1.06, so
        // index 1, kB.
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        // Example: 1536 / 1024 = 1.5 prints 1.5 kB; 5,000,000 gives index 2 and 4.77, rounded to
        // one decimal as 4.8 MB; sizes under 1024 print in Bytes.
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];

    }

    /*    send a suggestion by e-mail  */
    private void contactUs(View view) {

        try {

            // ACTION_SENDTO with a mailto URI limits the choice to e-mail apps; the subject and
            // body are filled in ahead of time.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + "contact@mail.example"));
            intent.putExtra(Intent.EXTRA_SUBJECT, "تطبيق منشورات وخواطر فيس واتس 2020");
            intent.putExtra(Intent.EXTRA_TEXT, "السلام عليكم و رحمة الله \n " +
                    "اقتراحي هو : \n ");
            // A chooser lets the user pick the mail app each time.
            startActivity(Intent.createChooser(intent, getString(R.string.chose_app)));

        } catch (Exception e) {
            // Any failure to start the chooser becomes a short toast and not a crash.
            Toast.makeText(this, R.string.email_trans, Toast.LENGTH_SHORT).show();
        }

    }

    /*   open the donation page */
    private void donate(View view) {

        try {

            Intent donateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://paypal.me/ExampleDeveloper"));
            startActivity(donateIntent);

        } catch (Exception e) {
            // Any failure, such as no app able to open the link, shows a retry toast.
            Toast.makeText(this, "TRY AGAIN", Toast.LENGTH_SHORT).show();
        }

    }

    /*  go to rate your app in google play store */
    private void rateApp(View view) {
        // The store link is built from this app's own package name.
        String applicationPackageName = getPackageName();

        try {

            // A market: link opens the Play Store app; without one, ActivityNotFoundException
            // falls through to the web listing.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + applicationPackageName)));

        } catch (ActivityNotFoundException anfe) {

            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + applicationPackageName)));
        }

    }

    /*  open privacy dialog   */
    private void onPrivacyClick(View view) {
        showPrivacyDialog();
    }

    /*  open developer store */
    private void openDeveloperPage(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio")));
    }

    /*  sharing this app with your friends */
    private void shareApp(View view) {
        // Shares the app name followed by its store link as plain text.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name)
                + " - http://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(shareIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        toolbar = findViewById(R.id.toolbar_setting);
        toolbar.setTitle(getString(R.string.settings));

        setSupportActionBar(toolbar);
        // requireNonNull fails fast if setSupportActionBar did not install an action bar; the up
        // arrow is handled in onOptionsItemSelected.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        cacheProgressDialog = new ProgressDialog(this);
        cacheProgressDialog.setMessage(getString(R.string.clearing_cache));

        /*  Views defined  */
        rateAppText = findViewById(R.id.tv_rateapp);
        moreAppsText = findViewById(R.id.tv_more_app);
        privacyText = findViewById(R.id.tv_privacy);
        cacheSizeText = findViewById(R.id.tv_cachesize);
        shareAppText = findViewById(R.id.tv_share_app);
        callUsText = findViewById(R.id.call_us);
        donateText = findViewById(R.id.tv_donate_app);
        cacheLayout = findViewById(R.id.ll_cache);
        moreAppView = findViewById(R.id.view_moreapp);

        // MainActivity sets this flag from the stored toast_donate value or on launches from the
        // fifth on; otherwise the row keeps the visibility set in its layout.
        if (MainActivity.donateToastShown == 1)
            donateText.setVisibility(View.VISIBLE);

        /*    show the current cache size   */
        updateCacheSize();

        /*   view listeners*/


        /*   contact us   */
        callUsText.setOnClickListener(view -> contactUs(view));

        /*   donate   */
        donateText.setOnClickListener(view -> donate(view));

        /*   rate this app in google store   */
        rateAppText.setOnClickListener(view -> rateApp(view));

        /*   privacy policy   */
        privacyText.setOnClickListener(view -> onPrivacyClick(view));

        /*   more apps of the developer in google store   */
        moreAppsText.setOnClickListener(view -> openDeveloperPage(view));

        /*   share the app   */
        shareAppText.setOnClickListener(view -> shareApp(view));

        /*   clear the cache in the background   */
        cacheLayout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onClick(View v) {

                // onPreExecute and onPostExecute run on the main thread, so they can touch the
                // dialog and views; doInBackground runs on a worker thread, so deleting files does
                // not block the UI.
                AsyncTask<String, String, String> clearCacheTask = new AsyncTask<String, String, String>() {
                    @Override
                    protected void onPreExecute() {
                        cacheProgressDialog.show();
                        super.onPreExecute();
                    }

                    @Override
                    protected String doInBackground(String... strings) {

                        FileCleaner.deleteRecursively(getCacheDir());
                        FileCleaner.deleteRecursively(getExternalCacheDir());

                        return null;
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    protected void onPostExecute(String s) {
                        cacheProgressDialog.dismiss();
                        Toast.makeText(SettingActivity.this, getString(R.string.cache_cleared), Toast.LENGTH_SHORT).show();
                        // The label is set directly and is not recomputed with updateCacheSize.
                        cacheSizeText.setText("0 MB");
                        super.onPostExecute(s);
                    }
                };
                clearCacheTask.execute();

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void showPrivacyDialog() {
        Dialog dialogPrivacy = new Dialog(this, android.R.style.Theme_Material_Light_Dialog_Alert);
        // Removes the title bar so the layout fills the dialog.
        dialogPrivacy.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogPrivacy.setContentView(R.layout.layout_privacy);
        WebView webView = dialogPrivacy.findViewById(R.id.webview);
        // JavaScript is enabled so the policy page's scripts run inside the WebView, which loads
        // an address taken from a string resource.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getString(R.string.privacy_policy_url));
        dialogPrivacy.show();
        Window window = dialogPrivacy.getWindow();
        // Set after show(): the dialog stretches to full width and its height follows the content;
        // requireNonNull fails fast if there is no window.
        Objects.requireNonNull(window).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
