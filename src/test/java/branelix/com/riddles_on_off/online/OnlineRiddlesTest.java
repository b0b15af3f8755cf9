/*
 * Runs the online riddle screens in the network states that goOnline, goOffline and withServerDown
 * set up. It checks what each screen shows and what QuotesDatabase keeps for later offline use.
 * Start fills AppConfig with fetched app details. The latest and categories tabs and the category,
 * author and search screens then list server data with ad slots between riddles. Offline or with
 * the server down, they fall back to stored rows or an empty screen. Helpers build screens, idle
 * the main looper and the filter thread, and lay lists out at 1000 by 2000 pixels so rows can be
 * read.
 */
package branelix.com.riddles_on_off.online;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import branelix.com.AppTest;
import branelix.com.MainActivity;
import branelix.com.riddles_on_off.R;
import branelix.com.riddles_on_off.online.activity.QuotesByAuthorActivity;
import branelix.com.riddles_on_off.online.activity.QuotesByCatActivity;
import branelix.com.riddles_on_off.online.activity.QuotesBySearchActivityOn;
import adapter.AuthorCategoryAdapter;
import adapter.StatusAdapter;
import data.AppConfig;
import data.QuotesDatabase;
import empty.EmptyCategoryFragment;
import empty.EmptyLatestFragment;
import model.Category;
import model.Quote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OnlineRiddlesTest extends AppTest {

    @Test
    public void startFetchesAppDetails() {
        // Clearing about and setting showInterstitial to true first means the assertions below
        // pass only if start overwrote both with fetched values.
        AppConfig.about = null;
        AppConfig.showInterstitial = true;
        start();
        assertEquals("Riddles", AppConfig.about.getName());
        assertEquals("stand-in-banner", AppConfig.adBannerId);
        assertEquals("stand-in-interstitial", AppConfig.adInterstitialId);
        assertTrue(AppConfig.showBanner);
        assertFalse(AppConfig.showInterstitial);
        assertEquals(3, AppConfig.clickCount);
    }

    @Test
    public void latestTabListsStoresAndFallsBack() throws Exception {
        RecyclerView latest = list(shown(start()));
        RecyclerView.Adapter<?> list = latest.getAdapter();
        assertEquals(16, list.getItemCount()); // 14 riddles, an ad slot after the 6th and 12th
        // Ad slots report view types of -1000 or less. Position 6 follows the sixth riddle, and
        // position 13 follows the twelfth: 12 riddles plus the first slot. Position 15 is the last
        // riddle.
        assertTrue(list.getItemViewType(6) <= -1000 && list.getItemViewType(13) <= -1000);
        assertTrue(list.getItemViewType(15) >= 0);
        ArrayList<Quote> many = new ArrayList<>(Collections.nCopies(1001, new Quote("1", "Riddle", "1", "Nature", "1", "Anon")));
        // A separate adapter over 1001 riddles checks that position 1000 is still created as a
        // riddle row.
        StatusAdapter rows = new StatusAdapter(context(), many, false);
        assertNotNull(rows.onCreateViewHolder(latest, rows.getItemViewType(1000)).itemView
                .findViewById(R.id.auto_fit_text_view_item_status_q)); // a riddle past row 1000 keeps its row
        // The 14 fetched riddles were stored, and offline the latest tab lists those 14 with no ad
        // slots.
        assertEquals(14, new QuotesDatabase(context()).countQuotes());

        goOffline();
        assertEquals(14, list(shown(start())).getAdapter().getItemCount());

        goOnline();
        MainActivity[] main = new MainActivity[1];
        // A one-element array lets the lambda hand the activity back, since a captured local must
        // be effectively final.
        withServerDown(() -> main[0] = start());
        assertTrue(main[0].getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof EmptyLatestFragment));
    }

    @Test
    public void categoriesTabListsStoresFiltersAndOpens() {
        MainActivity main = start();
        ((BottomNavigationView) main.findViewById(R.id.nav_view_bottom)).setSelectedItemId(R.id.nav_bottom_cat_qute);
        idle();
        RecyclerView grid = list(shown(main));
        assertTrue(grid.getLayoutManager() instanceof GridLayoutManager);
        // Three categories are shown on a grid, Nature first.
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals("Nature", text(grid.getChildAt(0).findViewById(R.id.tv_author_category)));

        QuotesDatabase store = new QuotesDatabase(context());
        List<String> names = new ArrayList<>();
        for (Category c : store.getCategories()) names.add(c.getName());
        assertEquals(List.of("Nature", "At Home", "Word Play"), names);
        String image = store.getCategories().get(0).getImage();
        assertEquals("http://api.quotes.example/riddles/images/nature.png", image);
        // The raw cimage column differs from the image URL that getCategories returns.
        try (Cursor row = store.getReadableDatabase().query("cat", new String[]{"cimage"}, null, null, null, null, null)) {
            row.moveToFirst();
            assertNotEquals(image, row.getString(0));
        }

        AuthorCategoryAdapter loading = new AuthorCategoryAdapter(store.getCategories(), grid); // the grid's first adapter
        // Filtering runs on a thread named Filter; filtered() drains that thread and then the main
        // looper before the count is read.
        loading.getFilter().filter("home");
        filtered();
        assertEquals(1, loading.getItemCount());

        MenuItem search = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search);
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("home", false);
        filtered();
        // The list is laid out again after filtering so the single remaining row is bound at
        // position 0.
        grid = list(grid);
        assertEquals(1, grid.getAdapter().getItemCount());
        View row = grid.getChildAt(0);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the row's centre, 50 ms apart, act as a tap; the opened
        // QuotesByCatActivity carries the category id 2 and its name.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(QuotesByCatActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("2", opened.getStringExtra("id"));
        assertEquals("At Home", opened.getStringExtra("name"));

        goOffline();
        main = start();
        ((BottomNavigationView) main.findViewById(R.id.nav_view_bottom)).setSelectedItemId(R.id.nav_bottom_cat_qute);
        idle();
        // Offline, the categories tab shows EmptyCategoryFragment.
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof EmptyCategoryFragment));
    }

    @Test
    public void categoryAndAuthorScreensListStoreAndRetry() {
        riddlesOf(QuotesByCatActivity.class, "1", 4);
        riddlesOf(QuotesByAuthorActivity.class, "5", 2);
    }

    /**
     * Offline with nothing stored, the screen shows error_net_not_conn. After going online, the
     * retry button loads count riddles, and reopening offline lists the same count from the store.
     * An unknown id 99 online shows no_quotes_found.
     */
    private void riddlesOf(Class<? extends Activity> screen, String id, int count) {
        goOffline();
        Activity activity = open(screen, "id", id);
        assertEquals(context().getString(R.string.error_net_not_conn), text(activity.findViewById(R.id.tv_empty_msg)));
        goOnline();
        activity.findViewById(R.id.button_empty_try).performClick();
        idle();
        assertEquals(count, list(activity).getAdapter().getItemCount());

        goOffline();
        assertEquals(count, list(open(screen, "id", id)).getAdapter().getItemCount());

        goOnline();
        activity = open(screen, "id", "99");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(context().getString(R.string.no_quotes_found), text(activity.findViewById(R.id.tv_empty_msg)));
    }

    @Test
    public void searchScreenListsMatchesFailsAndShowsStoredOffline() throws Exception {
        Activity activity = open(QuotesBySearchActivityOn.class, "search", "What am I");
        RecyclerView.Adapter<?> list = list(activity).getAdapter();
        assertEquals(9, list.getItemCount()); // 8 matches, an ad slot after the 5th
        assertTrue(list.getItemViewType(5) <= -1000);

        SearchView box = (SearchView) ((Toolbar) activity.findViewById(R.id.toolbar_cat)).getMenu()
                .findItem(R.id.search).getActionView();
        box.setQuery("clap", true);
        idle();
        // The new query refreshes the same adapter read earlier, which now holds one match.
        assertEquals(1, list.getItemCount());

        // With the server down, ll_empty shows error_server_connecting.
        withServerDown(() -> box.setQuery("hands", true));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(context().getString(R.string.error_server_connecting), text(activity.findViewById(R.id.tv_empty_msg)));

        QuotesDatabase store = new QuotesDatabase(context());
        store.insertQuote(new Quote("1", "What runs but never walks?", "1", "Nature", "1", "A river"));
        store.insertQuote(new Quote("6", "What gets wetter the more it dries?", "2", "At Home", "6", "A towel"));
        goOffline();
        box.setQuery("river", true);
        idle();
        // Offline, the search reads QuotesDatabase, and after the two inserts the query river
        // lists 2 rows.
        assertEquals(2, list.getItemCount());
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static Activity open(Class<? extends Activity> screen, String key, String value) {
        // The value goes under both key and name, so each screen gets an id or search term and a
        // name.
        Intent intent = new Intent(context(), screen).putExtra(key, value).putExtra("name", value);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** The view of the fragment that the bottom navigation shows. */
    private static View shown(MainActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return ((NavHostFragment) host).getChildFragmentManager().getPrimaryNavigationFragment().requireView();
    }

    private static RecyclerView list(Activity activity) {
        return list(activity.findViewById(R.id.recycler_view_status_category_authar));
    }

    private static RecyclerView list(View view) {
        // Accepts the list itself or a root holding recyclerView_on_line; the explicit measure and
        // layout bind rows before they are read.
        RecyclerView list = view instanceof RecyclerView ? (RecyclerView) view : view.findViewById(R.id.recyclerView_on_line);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static void filtered() {
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            // Only the looper of the thread named Filter is run here, then the main looper on the
            // next line.
            if ("Filter".equals(looper.getThread().getName())) shadowOf(looper).idle(); // the filter's thread
        }
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
