package branelix.com.riddles_on_off.offline.activity;

import java.util.ArrayList;
import java.util.List;

import app.quotes.data.QuoteDatabase;
import model.Quote;

/**
 * Offline search: the bundled riddles whose text holds the "search" extra, ignoring case. The
 * screen itself is CategoryAuthorActivity's.
 */
public class QuotesBySearchActivity extends CategoryAuthorActivity {

    @Override
    protected String getScreenTitle() {
        return getIntent().getStringExtra("search");
    }

    @Override
    protected List<Quote> loadQuotes(QuoteDatabase database) {
        // A missing "search" extra throws here. Both sides are lower-cased in the default locale,
        // so "Cat" matches "cAT".
        String query = getScreenTitle().toLowerCase();
        List<Quote> found = new ArrayList<>();
        for (Quote quote : database.getAllQuotes()) {
            if (quote.getText().toLowerCase().contains(query)) {
                found.add(quote);
            }
        }
        return found;
    }
}
