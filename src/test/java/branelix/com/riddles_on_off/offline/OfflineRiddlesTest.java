/*
 * Checks the offline riddle screens against the bundled data. It covers the category count at
 * start, offline search, the categories tab with its filter, and the riddle row actions backed by
 * FavoritesStore. Helpers lay lists out large enough that every row is bound, then read one text
 * view per row. Screens opened from MainActivity are built from the intent it started, after open
 * checks that the intent names the expected class.
 */
package branelix.com.riddles_on_off.offline;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.quotes.data.FavoritesStore;
import app.riddles.ui.GridStatusAdapter;
import branelix.com.AppTest;
import branelix.com.MainActivity;
import branelix.com.SettingActivity;
import branelix.com.riddles_on_off.R;
import branelix.com.riddles_on_off.offline.activity.CategoryAuthorActivity;
import branelix.com.riddles_on_off.offline.activity.QuotesBySearchActivity;
import model.Quote;

@RunWith(RobolectricTestRunner.class)
public class OfflineRiddlesTest extends AppTest {

    /** Lays the list out tall enough to bind every row. */
    private static RecyclerView laidOut(RecyclerView list) {
        // 10000 pixels each way leaves room for every row of the bundled lists, so the text helper
        // finds a holder at each position.
        int spec = View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY);
        list.measure(spec, spec);
        list.layout(0, 0, 10000, 10000);
        return list;
    }

    private static List<String> texts(RecyclerView list, int textId) {
        laidOut(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Throws if a position was not bound, which happens once a list outgrows the layout
            // size.
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            texts.add(((TextView) row.findViewById(textId)).getText().toString());
        }
        return texts;
    }

    private static RecyclerView riddles(Activity screen) {
        return screen.findViewById(R.id.recycler_view_status_category_authar);
    }

    private static CategoryAuthorActivity open(Class<? extends CategoryAuthorActivity> screen, Intent intent) {
        // Fails early when the started intent points at another screen.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void startCountsBundledCategories() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // categoryCount is private, so it is read by reflection; the bundled data gives 3.
        Field categoryCount = MainActivity.class.getDeclaredField("categoryCount");
        categoryCount.setAccessible(true);
        assertEquals(3, categoryCount.getInt(main));
    }

    @Test
    public void offlineSearchListsRiddlesHoldingTheWordOrTheEmptyMessage() {
        // Once goOffline has been called, the search from MainActivity opens
        // QuotesBySearchActivity on the bundled riddles.
        goOffline();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.search).getActionView();

        search.setQuery("sky", true);
        CategoryAuthorActivity found = open(QuotesBySearchActivity.class, shadowOf(main).getNextStartedActivity());
        // The query becomes the title, and both riddles listed contain it.
        assertEquals("sky", found.getSupportActionBar().getTitle());
        List<String> texts = texts(riddles(found), R.id.auto_fit_text_view_item_status_q);
        assertEquals(2, texts.size());
        for (String text : texts) {
            assertTrue(text, text.contains("sky"));
        }

        search.setQuery("zebra", true);
        CategoryAuthorActivity none = open(QuotesBySearchActivity.class, shadowOf(main).getNextStartedActivity());
        // With no match the list is GONE and ll_empty shows no_quotes_found.
        assertEquals(View.GONE, riddles(none).getVisibility());
        assertEquals(View.VISIBLE, none.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(none.getString(R.string.no_quotes_found), ((TextView) none.findViewById(R.id.tv_empty_msg)).getText().toString());
    }

    @Test
    public void categoriesTabListsFiltersAndOpensTheBundledCategories() throws Exception {
        goOffline();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.nav_view_bottom)).setSelectedItemId(R.id.nav_bottom_cat_qute);
        shadowOf(getMainLooper()).idle();
        View tab = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).requireView();
        RecyclerView grid = tab.findViewById(R.id.recyclerView_on_line);
        // The bundled categories appear in this order.
        assertEquals(Arrays.asList("Words", "At home", "Nature"), texts(grid, R.id.tv_author_category));

        MenuItem search = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search);
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("hom", false);
        // The filter runs on its own thread and publishes on the main looper.
        for (int i = 0; i < 500 && grid.getAdapter().getItemCount() != 1; i++) {
            // Each of up to 500 rounds sleeps 10 ms, about five seconds in all, then runs the main
            // looper, stopping once a single category remains.
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(Arrays.asList("At home"), texts(grid, R.id.tv_author_category));

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping the filtered row opens CategoryAuthorActivity for it, titled with its name and
        // listing its 4 riddles.
        CategoryAuthorActivity screen = open(CategoryAuthorActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("At home", screen.getSupportActionBar().getTitle());
        List<String> riddles = texts(riddles(screen), R.id.auto_fit_text_view_item_status_q);
        assertEquals(4, riddles.size());
        assertTrue(riddles.contains("I get wetter each time I help you get dry. What am I?"));

        // The settings menu item still starts SettingActivity while the offline tabs are shown.
        shadowOf(main).clickMenuItem(R.id.setting);
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void riddleRowTogglesFavouriteShowsAnswerAndCopies() {
        // Opens the Words category directly with type 1 and id 3, whose first riddle is checked
        // next.
        Intent intent = new Intent(context(), CategoryAuthorActivity.class)
                .putExtra("type", "1").putExtra("id", "3").putExtra("title", "Words");
        CategoryAuthorActivity screen = Robolectric.buildActivity(CategoryAuthorActivity.class, intent).setup().get();
        View row = laidOut(riddles(screen)).findViewHolderForAdapterPosition(0).itemView;
        String text = "I answer every word you shout, but only with your own words. What am I?";
        assertEquals(text, ((TextView) row.findViewById(R.id.auto_fit_text_view_item_status_q)).getText().toString());

        FavoritesStore favorites = new FavoritesStore(context());
        // The favourite button toggles the riddle in FavoritesStore: one press stores id 12, and
        // the second empties the store.
        row.findViewById(R.id.like_button_fav_status_item_q).performClick();
        List<Quote> stored = favorites.getFavorites();
        assertEquals(1, stored.size());
        assertEquals("12", stored.get(0).getId());
        row.findViewById(R.id.like_button_fav_status_item_q).performClick();
        assertTrue(favorites.getFavorites().isEmpty());

        // Show answer opens a dialog with the answer, and copy then puts the riddle with two
        // newlines on the clipboard.
        row.findViewById(R.id.like_button_show_answer_item_q).performClick();
        TextView answer = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.text_answer);
        assertEquals("An echo", answer.getText().toString());

        row.findViewById(R.id.like_button_copy_status_item_q).performClick();
        ClipboardManager clipboard = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text + "\n\n", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // nCopies gives an immutable list of one shared Quote, hence the ArrayList copy so that
        // position 6 can be set to null.
        List<Quote> many = new ArrayList<>(Collections.nCopies(1001, new Quote()));
        many.set(6, null);
        GridStatusAdapter rows = new GridStatusAdapter(screen, many, screen, false);
        assertNotNull(rows.onCreateViewHolder(riddles(screen), rows.getItemViewType(1000)).itemView
                .findViewById(R.id.auto_fit_text_view_item_status_q)); // a riddle past row 1000 keeps its row
        // A null entry gets a different view type, whose holder has no riddle text view.
        assertNull(rows.onCreateViewHolder(riddles(screen), rows.getItemViewType(6)).itemView
                .findViewById(R.id.auto_fit_text_view_item_status_q));
    }
}
