/*
 * Exercises the favourites tab and the action buttons on riddle rows by driving MainActivity under
 * Robolectric. The assertions read views, the clipboard, toasts, started intents and the two
 * favourite stores. Each test builds its own activity. The helpers select the favourites tab, idle
 * the main looper so queued navigation and adapter work run, and give RecyclerViews a fixed size
 * so rows are bound before the tests ask for view holders. QuotesDatabase holds online favourites
 * and FavoritesStore holds offline ones, and the tab shows them on two pages of a ViewPager.
 */
package branelix.com;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import adapter.StatusAdapter;
import app.quotes.data.FavoritesStore;
import app.riddles.ui.GridStatusAdapter;
import branelix.com.riddles_on_off.R;
import data.QuotesDatabase;
import model.Quote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FavouritesAndRowsTest extends AppTest {

    /**
     * Runs every task queued on the paused main looper, so navigation changes, fragment
     * transactions and posted adapter updates have finished before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Selecting the bottom item only queues the navigation, hence the idle before the
     * NavHostFragment is asked for its primary child, which is the fragment now on screen.
     */
    private static Fragment openFavourites(MainActivity activity) {
        ((BottomNavigationView) activity.findViewById(R.id.nav_view_bottom)).setSelectedItemId(R.id.nav_bottom_fav_qute);
        idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static RecyclerView list(View root) {
        RecyclerView rv = root.findViewById(R.id.recyclerView_on_line);
        // Without an explicit measure and layout the RecyclerView has no size and binds no rows,
        // so findViewHolderForAdapterPosition would return null; 1000 by 4000 pixels is tall
        // enough for the rows these tests touch.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 4000);
        return rv;
    }

    private static String clip() {
        ClipboardManager clipboard = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the text of the first item of the current primary clip, and throws if nothing has
        // been copied yet.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static String toast() {
        // Reads the latest toast through its view's text, and throws if no toast was shown.
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void favouritesTabWithNothingStoredShowsOneEmptyPage() {
        Fragment fav = openFavourites(Robolectric.buildActivity(MainActivity.class).setup().get());
        View root = fav.requireView();
        // With both stores empty the tab hides ll_fav, and the pager holds a single page whose
        // ll_empty block shows the empty_quotes_fav message.
        assertEquals(View.GONE, root.findViewById(R.id.ll_fav).getVisibility());
        assertEquals(1, ((ViewPager) root.findViewById(R.id.viewpager)).getAdapter().getCount());
        View page = fav.getChildFragmentManager().getFragments().get(0).requireView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(context().getString(R.string.empty_quotes_fav), ((TextView) page.findViewById(R.id.tv_empty_msg)).getText().toString());
    }

    @Test
    public void favouritesTabListsBothStoresSwitchesTabsAndRefreshes() {
        QuotesDatabase db = new QuotesDatabase(context());
        // Seven online favourites with ids 1 to 7, plus one offline favourite on the next line, so
        // both pages have content.
        for (int i = 1; i <= 7; i++) db.addFavorite(new Quote("" + i, "riddle " + i, "1", "Nature", "1", "answer " + i));
        new FavoritesStore(context()).saveFavorites(Arrays.asList(new Quote("9", "offline riddle", "1", "Nature", "1", "a")));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Fragment fav = openFavourites(controller.get());
        View root = fav.requireView();
        ViewPager pager = root.findViewById(R.id.viewpager);
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_fav).getVisibility());
        // Two pages: page 0 lists the online store through StatusAdapter, page 1 the offline store
        // through GridStatusAdapter.
        assertEquals(2, pager.getAdapter().getCount());
        List<Fragment> pages = fav.getChildFragmentManager().getFragments();
        RecyclerView online = list(pages.get(0).requireView());
        assertTrue(online.getAdapter() instanceof StatusAdapter);
        // Seven riddles plus one ad slot after the sixth give 8 items; the slot sits at position 6
        // and reports view type -1006.
        assertEquals(8, online.getAdapter().getItemCount());
        assertEquals(-1006, online.getAdapter().getItemViewType(6));
        assertTrue(list(pages.get(1).requireView()).getAdapter() instanceof GridStatusAdapter);
        assertEquals(1, list(pages.get(1).requireView()).getAdapter().getItemCount());

        TextView imageTab = root.findViewById(R.id.tv_tab_image), textTab = root.findViewById(R.id.tv_tab_text);
        // Clicking a tab moves the pager and paints that tab in gradient_color_1, while the other
        // tab turns white.
        int selected = ContextCompat.getColor(context(), R.color.gradient_color_1);
        textTab.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(selected, textTab.getCurrentTextColor());
        assertEquals(ContextCompat.getColor(context(), R.color.white), imageTab.getCurrentTextColor());
        imageTab.performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(selected, imageTab.getCurrentTextColor());

        db.removeFavorite("7");
        // Removing id 7 from the database is picked up only when the page reloads, which a pause
        // and resume triggers; six riddles are left and the count is 6, with no ad slot.
        controller.pause().resume();
        idle();
        assertEquals(6, list(pages.get(0).requireView()).getAdapter().getItemCount());

        RecyclerView rows = list(pages.get(0).requireView());
        // Clicking the favourite button on row 0, the riddle with id 1, removes it from the
        // database and from the list at once, so 6 becomes 5.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.like_button_fav_status_item_q).performClick();
        assertFalse(db.isFavorite("1"));
        assertEquals(5, rows.getAdapter().getItemCount());
    }

    @Test
    public void latestRowsCopyShareFacebookAnswerAndFavourite() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The latest list lives in the main screen's first tab, so it is found from the decor view
        // without selecting a tab.
        RecyclerView rows = list(activity.getWindow().getDecorView());
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        String text = ((TextView) row.findViewById(R.id.auto_fit_text_view_item_status_q)).getText().toString();

        row.findViewById(R.id.like_button_copy_status_item_q).performClick();
        // Copy puts the row text followed by two newlines on the clipboard, and the toast ends
        // with the copy_trans string.
        assertEquals(text + "\n\n", clip());
        assertTrue(toast().endsWith(context().getString(R.string.copy_trans)));

        row.findViewById(R.id.like_button_share_status_item_q).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share starts a chooser wrapping the send intent, whose EXTRA_TEXT is the same text plus
        // two newlines.
        assertEquals(text + "\n\n", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        row.findViewById(R.id.like_button_face_status_item_q).performClick();
        // The first press targets one app package. After checkActivities(true), starting an intent
        // that no installed activity resolves fails, and the second press shows the face_trans
        // toast instead.
        assertEquals("com.facebook.katana", shadowOf(activity).getNextStartedActivity().getPackage());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        row.findViewById(R.id.like_button_face_status_item_q).performClick();
        assertTrue(toast().endsWith(context().getString(R.string.face_trans)));

        row.findViewById(R.id.like_button_show_answer_item_q).performClick();
        AlertDialog answer = ShadowAlertDialog.getLatestAlertDialog();
        String answerText = ((TextView) answer.findViewById(R.id.text_answer)).getText().toString();
        // The answer dialog's copy button copies the answer text with two trailing newlines, and
        // close dismisses the dialog.
        answer.findViewById(R.id.copy).performClick();
        assertEquals(answerText + "\n\n", clip());
        answer.findViewById(R.id.close).performClick();
        assertFalse(answer.isShowing());

        QuotesDatabase db = new QuotesDatabase(context());
        View favourite = row.findViewById(R.id.like_button_fav_status_item_q);
        // The favourite button toggles: the first press saves the row's riddle into QuotesDatabase
        // with the same text, and the second removes it, leaving the store empty.
        favourite.performClick();
        assertEquals(1, db.getFavoriteQuotes().size());
        assertEquals(text, db.getFavoriteQuotes().get(0).getText());
        favourite.performClick();
        assertTrue(db.getFavoriteQuotes().isEmpty());
    }
}
