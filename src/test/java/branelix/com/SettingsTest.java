/*
 * Checks the settings screen, reached the way a user reaches it: through MainActivity's setting
 * menu item. Tests write files into the internal and external caches and click rows. They then
 * read the cache size label, toasts, the intent each row starts and the privacy dialog.
 */
package branelix.com;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import branelix.com.riddles_on_off.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTest {

    private static final String PLAY = "http://play.google.com/store/apps/details?id=branelix.com.riddles_on_off";

    /**
     * Builds the settings activity from the very intent the menu started, so any extras
     * MainActivity passes are present.
     */
    private static SettingActivity openSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.setting);
        return Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /**
     * Clicks a row, runs queued main-looper work and returns the next started intent, or null when
     * the click started nothing.
     */
    private static Intent click(SettingActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Writes size zero bytes into a file named cached in dir, replacing any earlier file of that
     * name.
     */
    private static File write(File dir, int size) throws IOException {
        File file = new File(dir, "cached");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /** Settings while shared storage is unmounted, when the device gives no external cache. */
    public static class NoSharedStorage extends SettingActivity {
        @Override
        public File getExternalCacheDir() {
            return null;
        }
    }

    @Test
    public void cacheRowShowsBothCachesAndClearsThem() throws IOException {
        File inner = write(context().getCacheDir(), 1536);
        File outer = write(context().getExternalCacheDir(), 512);
        SettingActivity activity = openSettings();
        TextView size = activity.findViewById(R.id.tv_cachesize);
        // 1536 internal plus 512 external bytes make 2048, shown as 2 kB; without an external
        // cache only the 1536 count, shown as 1.5 kB.
        assertEquals("2 kB", size.getText().toString());
        SettingActivity unmounted = Robolectric.buildActivity(NoSharedStorage.class).setup().get();
        assertEquals("1.5 kB", ((TextView) unmounted.findViewById(R.id.tv_cachesize)).getText().toString());

        // Clearing deletes the files in both caches, shows the cache_cleared toast and relabels
        // the size as 0 MB.
        click(activity, R.id.ll_cache);
        assertEquals(context().getString(R.string.cache_cleared), ShadowToast.getTextOfLatestToast());
        assertEquals("0 MB", size.getText().toString());
        assertFalse(inner.exists() || outer.exists());
    }

    @Test
    public void rowsOpenTheirIntents() {
        SettingActivity activity = openSettings();
        // Contact starts a chooser whose wrapped intent is a SENDTO with a mailto address.
        Intent mail = click(activity, R.id.call_us).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:contact@mail.example", mail.getDataString());
        assertEquals("https://paypal.me/ExampleDeveloper", click(activity, R.id.tv_donate_app).getDataString());
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleStudio", click(activity, R.id.tv_more_app).getDataString());
        assertTrue(click(activity, R.id.tv_share_app).getStringExtra(Intent.EXTRA_TEXT).endsWith(PLAY));
        // Rate first asks for a market: details link.
        assertEquals("market://details?id=branelix.com.riddles_on_off", click(activity, R.id.tv_rateapp).getDataString());

        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser.example";
        browser.activityInfo.name = "browser.example.View";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(PLAY)), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Once a browser handles the web store page and unresolvable intents fail to start, the
        // market link cannot start, and rate falls back to the http details page.
        assertEquals(PLAY, click(activity, R.id.tv_rateapp).getDataString());
    }

    @Test
    public void privacyDialogLoadsTheShippedPage() throws IOException {
        SettingActivity activity = openSettings();
        click(activity, R.id.tv_privacy);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The WebView is asked to load privacy.html from the assets folder; opening that asset
        // throws IOException if the app does not ship it.
        assertEquals("file:///android_asset/privacy.html", shadowOf((WebView) dialog.findViewById(R.id.webview)).getLastLoadedUrl());
        context().getAssets().open("privacy.html").close();
    }
}
