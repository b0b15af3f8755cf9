/*
 * Searches quotes for the text in the "search" extra and lets the user submit new queries from a
 * toolbar SearchView. When the network check passes, a QuoteListTask sends the query; on a "1"
 * result the shared quotes list is filled, with a null after every five quotes. Offline, every
 * stored quote is listed and the query plays no part. One StatusAdapter serves the activity's
 * whole lifetime. The first setupAdapter call builds it and requests native ads once, and later
 * loads refill the same list and notify the adapter. This screen has no banner or interstitial.
 */
package branelix.com.riddles_on_off.online.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.ads.mediation.facebook.FacebookExtras;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

import listener.QuoteListener;
import model.Quote;
import data.QuotesApi;
import data.QuotesDatabase;
import app.remote.QuoteListTask;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;
import java.util.Objects;

import branelix.com.riddles_on_off.R;

import adapter.StatusAdapter;

public class QuotesBySearchActivityOn extends AppCompatActivity  {

    private RecyclerView recyclerView;
    /**
     * Created on the first setupAdapter call and null before it, which onQueryTextSubmit and
     * onDestroy check.
     */
    private StatusAdapter adapter;
    private ArrayList<Quote> quotes;
    private CircularProgressBar progressBar;
    private TextView emptyMessageView;
    private LinearLayout emptyLayout;

    /**
     * Not-found, server-error or not-connected text, depending on the last outcome; shown only
     * when the list is empty.
     */
    private String emptyMessage;
    private QuotesDatabase quoteStore;
    private QuotesApi networkChecker;
    /**
     * Starts as the "search" extra, is replaced by each submitted query, and is sent as the sixth
     * argument of buildRequest.
     */
    private String searchQuery;


    /**
     * Called once per delivered native ad; exceptions from the adapter are printed and swallowed.
     */
    private void addNativeAd(NativeAd nativeAd) {
        try {
            adapter.addNativeAd(nativeAd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Retry from the empty panel reruns the search with the current query and a fresh network
     * check.
     */
    private void onRetryClick(View view) {
        loadQuotes();
    }

    /**
     * Reached only from the first setupAdapter, so all later result sets share this single request
     * for up to five ads.
     */
    private void loadNativeAds() {
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.admob_native))
                .forNativeAd(this::addNativeAd)
                .build();

        Bundle extras = new Bundle();
        // Without personalized consent, "npa" = "1" asks AdMob for non-personalized ads.
        if (ConsentInformation.getInstance(this).getConsentStatus() != ConsentStatus.PERSONALIZED) {
            extras.putString("npa", "1");
        }

        adLoader.loadAds(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).addNetworkExtrasBundle(FacebookAdapter.class, new FacebookExtras().build()).build(),
                5);

        // Flagged before any ad arrives, since loadAds does not wait for delivery.
        adapter.setAdsAvailable(true);
    }

    private void loadQuotes() {
        if (networkChecker.isNetworkAvailable()) {
            QuoteListTask quoteListTask = new QuoteListTask(new QuoteListener() {
                @Override
                public void onQuotesLoaded(String success, ArrayList<Quote> quotesList, int total) {
                    // Only "1" counts as success; any other value skips the list and sets the
                    // server-error message.
                    if (success.equals("1")) {
                        emptyMessage = getString(R.string.no_quotes_found);
                        for (int i = 0; i < quotesList.size(); i++) {
                            quotes.add(quotesList.get(i));
                            // Insert a null placeholder after every 5 quotes, except after the last one.
                            int index = quotes.lastIndexOf(null);
                            // Starting empty, lastIndexOf is -1, so the fifth quote gives 5 - 0 =
                            // 5 and a null at index 5; the tenth gives size 11 and 11 - 6 = 5.
                            if ((quotes.size() - (index + 1)) % 5 == 0) {
                                // The final quote of a batch gets no trailing null.
                                if (quotesList.size() - 1 != i) {
                                    quotes.add(null);
                                }
                            }
                        }
                        // The toast counts null entries as well: seven quotes show 8.
                        Toast.makeText(QuotesBySearchActivityOn.this, quotes.size()+"", Toast.LENGTH_SHORT).show();
                        setupAdapter();
                    } else {
                        emptyMessage = getString(R.string.error_server_connecting);
                        // No setupAdapter on failure; after onStart has cleared the list, the
                        // empty panel shows the server error.
                        updateEmptyState();
                    }
                    // Hidden on both the success and the failure path.
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onStart() {
                    quotes.clear();
                    progressBar.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.GONE);
                }
            }, networkChecker.buildRequest("get_quotes_search", 0, "", "", "", searchQuery, ""));
            quoteListTask.execute();
        } else {
            // The existing list object is refilled instead of reassigned, so the field still
            // refers to the list that was passed to the adapter; database entries carry no nulls.
            quotes.clear();
            quotes.addAll(quoteStore.getAllQuotes());
            emptyMessage = getString(R.string.error_net_not_conn);
            setupAdapter();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void setupAdapter() {
        // Only the first call builds the adapter and requests ads.
        if (adapter == null) {
            adapter = new StatusAdapter(this, quotes, false);
            recyclerView.setAdapter(adapter);
            loadNativeAds();
        } else {
            // The adapter holds the same list object as this field, which is refilled in place.
            adapter.notifyDataSetChanged();
        }
        // Runs on both paths so visibility follows the refilled list.
        updateEmptyState();
    }

    private void updateEmptyState() {
        if (quotes.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyMessageView.setText(emptyMessage);
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_authar);

        Intent intent = getIntent();
        searchQuery = intent.getStringExtra("search");
        Toolbar toolbar = findViewById(R.id.toolbar_cat);
        // The title is set on the toolbar before it becomes the action bar; unlike the other
        // lists, no up button is enabled.
        toolbar.setTitle(searchQuery);
        setSupportActionBar(toolbar);


        quoteStore = new QuotesDatabase(this);
        networkChecker = new QuotesApi(this);
        quotes = new ArrayList<>();
        emptyLayout = findViewById(R.id.ll_empty);
        emptyMessageView = findViewById(R.id.tv_empty_msg);
        AppCompatButton emptyButton = findViewById(R.id.button_empty_try);
        emptyButton.setOnClickListener(v -> onRetryClick(v));

        progressBar = findViewById(R.id.progressbar_quotes);

        recyclerView = findViewById(R.id.recycler_view_status_category_authar);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        // Placed after all views and helpers are assigned, since loadQuotes uses them.
        loadQuotes();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);

        MenuItem searchItem = menu.findItem(R.id.search);
        // Shown in the bar when room allows and collapsible back into its icon.
        searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // Throws NullPointerException early if the menu item has no SearchView.
        Objects.requireNonNull(searchView);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            @SuppressLint("NotifyDataSetChanged")
            public boolean onQueryTextSubmit(String s) {
                searchQuery = s;
                // Old results are cleared and the adapter notified, so they vanish while the new
                // request runs; the notify is skipped if no adapter exists yet.
                quotes.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                loadQuotes();
                // Returning false leaves the submit to the SearchView's default handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Typing is reported as handled but starts nothing; a search runs only on submit.
                return true;
            }
        });

        return true;
    }

    @Override
    public void onDestroy() {
        if (adapter != null) {
            // Only native ads need releasing here, since this screen has no banner.
            adapter.destroyAds();
        }

        super.onDestroy();
    }
}
