/*
 * Shows bundled riddles read synchronously from the local QuoteDatabase, under a toolbar titled
 * from the launching intent with an up button. onCreate gets the title and the rows from two
 * protected hooks, getScreenTitle and loadQuotes. A subclass can replace both while keeping this
 * layout, as QuotesBySearchActivity does. The list appears when rows exist and the empty panel
 * otherwise.
 */
package branelix.com.riddles_on_off.offline.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

import app.quotes.data.QuoteDatabase;
import app.riddles.ui.GridStatusAdapter;
import branelix.com.riddles_on_off.R;
import model.Quote;

/**
 * Lists the bundled riddles of one category ("type" "1") or of one author, by the "id" extra.
 */
public class CategoryAuthorActivity extends AppCompatActivity {

    protected String getScreenTitle() {
        return getIntent().getStringExtra("title");
    }

    protected List<Quote> loadQuotes(QuoteDatabase database) {
        String id = getIntent().getStringExtra("id");
        // Any "type" other than "1", including a missing extra, selects the author query. The same
        // "id" extra serves both queries.
        return "1".equals(getIntent().getStringExtra("type"))
                ? database.getQuotesByCategory(id) : database.getQuotesByAuthor(id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_authar);

        Toolbar toolbar = findViewById(R.id.toolbar_cat);
        setSupportActionBar(toolbar);
        // requireNonNull throws if the theme gives no action bar, and the next two calls reuse it
        // without a check.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getScreenTitle());

        QuoteDatabase database = QuoteDatabase.getInstance(this);
        // Some queries close the shared handle, so it is opened before each one.
        database.open();
        List<Quote> quotes = loadQuotes(database);

        // The progress bar is hidden right away because the rows were already loaded on this
        // thread above.
        findViewById(R.id.progressbar_quotes).setVisibility(View.GONE);
        // The offline data can't change, so there is nothing to retry.
        findViewById(R.id.button_empty_try).setVisibility(View.GONE);
        RecyclerView recyclerView = findViewById(R.id.recycler_view_status_category_authar);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new GridStatusAdapter(this, quotes, this, false));

        // With zero rows the list is hidden and ll_empty is shown instead.
        if (quotes.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            findViewById(R.id.ll_empty).setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            findViewById(R.id.ll_empty).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Behaves like the back key, then the back_enter/back_exit pair replaces the default
            // transition.
            super.onBackPressed();
            overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
