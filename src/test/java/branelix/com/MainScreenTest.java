/*
 * Drives MainActivity's start-up messages, back navigation and toolbar menu under Robolectric.
 * Each launch first writes the launch counter, kept in default SharedPreferences under
 * toast_start. It then clears recorded toasts and builds a fresh activity, so the message a test
 * sees belongs to that launch alone. Assertions read toasts, dialogs, started intents and the
 * counter the activity writes back.
 */
package branelix.com;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import branelix.com.riddles_on_off.R;
import branelix.com.riddles_on_off.online.activity.QuotesBySearchActivityOn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTest {

    /**
     * The address the youtube menu item opens; both the package-bound intent and the fallback
     * intent carry it as data.
     */
    private static final String CHANNEL = "https://www.youtube.com/channel/UC0000000000000000000000";

    private static MainActivity launch(int count) {
        // commit() writes synchronously, so the activity built next reads the new count.
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putInt("toast_start", count).commit();
        // Clearing earlier toasts makes shownToastCount and getLatestToast refer to this launch
        // only.
        ShadowToast.reset();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void launchCountShowsOneMessagePerLaunchThenAds() {
        // Counts 0, 1 and 3 each show a different toast, and count 2 shows a dialog closed by
        // chose_Ok. Each launch stores the count plus one, so after launch(3) the stored value is
        // 4.
        launch(0);
        assertTrue(toast().contains("update the puzzles daily"));
        launch(1);
        assertTrue(toast().contains("send a suggestion"));
        launch(2);
        AlertDialog hello = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(hello.isShowing());
        hello.findViewById(R.id.chose_Ok).performClick();
        assertFalse(hello.isShowing());
        launch(3);
        assertTrue(toast().contains("evaluating the app"));
        assertEquals(4, PreferenceManager.getDefaultSharedPreferences(context()).getInt("toast_start", 0));

        MainActivity fifth = launch(4);
        // At count 4 no toast is shown, the activity keeps running, the counter moves to 5 and the
        // settings screen shows the donate row.
        assertEquals(0, ShadowToast.shownToastCount());
        assertFalse(fifth.isFinishing());
        assertEquals(5, PreferenceManager.getDefaultSharedPreferences(context()).getInt("toast_start", 0));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tv_donate_app).getVisibility());

        // At count 49 the toast about getting rid of ads appears.
        launch(49);
        assertTrue(toast().contains("get rid of ads"));
    }

    @Test
    public void backAsksToExitOnFirstTabAndReturnsToItFromOthers() {
        MainActivity activity = launch(1);
        BottomNavigationView nav = activity.findViewById(R.id.nav_view_bottom);
        // From the categories tab, back returns to the latest tab instead of leaving.
        nav.setSelectedItemId(R.id.nav_bottom_cat_qute);
        shadowOf(Looper.getMainLooper()).idle();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.nav_bottom_latest_qute, nav.getSelectedItemId());

        // On the latest tab, back opens an exit dialog: the negative button keeps the activity,
        // and the positive one finishes it.
        activity.onBackPressed();
        androidx.appcompat.app.AlertDialog exit = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        exit.getButton(Dialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuSearchesOpensSettingsAndYoutube() {
        MainActivity activity = launch(1);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.search).getActionView();
        // Submitting a query starts QuotesBySearchActivityOn with the query in the search extra.
        search.setQuery("river", true);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuotesBySearchActivityOn.class.getName(), started.getComponent().getClassName());
        assertEquals("river", started.getStringExtra("search"));

        shadowOf(activity).clickMenuItem(R.id.setting);
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        shadowOf(activity).clickMenuItem(R.id.youtube);
        started = shadowOf(activity).getNextStartedActivity();
        // The youtube item first targets one app package with the channel address.
        assertEquals("com.google.android.youtube", started.getPackage());
        assertEquals(CHANNEL, started.getDataString());

        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new ActivityInfo();
        viewer.activityInfo.packageName = "viewer.example";
        viewer.activityInfo.name = "viewer.example.View";
        shadowOf(context().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(CHANNEL)), viewer);
        // A viewer is registered for the address and checkActivities is turned on, so the
        // package-bound intent can no longer start. The app then starts a plain view intent with
        // no package and the same data, which the registered viewer resolves.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(activity).clickMenuItem(R.id.youtube);
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(null, started.getPackage());
        assertEquals(CHANNEL, started.getDataString());
    }
}
