/*
 * Robolectric smoke test. It checks that the application class has done its start-up work, and
 * that MainActivity opens with a visible toolbar and three bottom tabs in a fixed order. The
 * class-level setup comes from AppTest.
 */
package branelix.com;

import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import branelix.com.riddles_on_off.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTest {

    @Test
    public void appStartsOnMainScreenWithToolbarAndThreeTabs() {
        // AdmobApplication.onCreate has built the online store's tables
        assertTrue(context() instanceof AdmobApplication);
        // The database file exists before any activity starts, which shows it was created while
        // the application started.
        assertTrue(context().getDatabasePath("quotes.db").exists());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertTrue(toolbar.isShown());
        // The titles are compared as literal strings, so the test relies on the English resources;
        // the toolbar shows the first tab's title.
        assertEquals("Latest", toolbar.getTitle().toString());
        Menu tabs = ((BottomNavigationView) activity.findViewById(R.id.nav_view_bottom)).getMenu();
        assertEquals(3, tabs.size());
        assertEquals("Latest", tabs.getItem(0).getTitle().toString());
        assertEquals("Categories", tabs.getItem(1).getTitle().toString());
        assertEquals("Favourites", tabs.getItem(2).getTitle().toString());
    }
}
