/*
 * Shows the quotes of one author, chosen by the "id" extra of the launching intent, in a list with
 * a banner, an interstitial and native ads. loadQuotes picks the source. When the network check
 * passes, a QuoteListTask fetches the quotes, passes each to the local QuotesDatabase and copies
 * it into the shared quotes list, adding a null after every six. Otherwise the list is read back
 * from that database. Both paths end in setupAdapter, which builds a fresh StatusAdapter, switches
 * between the list and the empty panel, and requests native ads. The views, quoteStore,
 * networkChecker and quotes must be assigned in onCreate before loadQuotes runs.
 */
package branelix.com.riddles_on_off.online.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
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
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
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

public class QuotesByAuthorActivity extends AppCompatActivity  {
 
    private RecyclerView recyclerView;
    private CircularProgressBar progressBar;
    /**
     * Rows given to the adapter: Quote objects plus null entries from the online path; the offline
     * path swaps in the list object returned by the database.
     */
    private ArrayList<Quote> quotes;
    /**
     * Text for the empty panel, set by whichever branch of loadQuotes ran last: not-found after a
     * fetch, not-connected offline.
     */
    private String emptyMessage;

    /**
     * Replaced on every setupAdapter call; addNativeAd and onDestroy act on whichever instance the
     * field holds when they run.
     */
    StatusAdapter adapter;
    private AdView bannerAd;
    private FrameLayout adContainer;
    private QuotesApi networkChecker;
    private QuotesDatabase quoteStore;
    /**
     * Value of the "id" intent extra, null if the extra is absent, passed unchanged to both the
     * request and the database query.
     */
    private String authorId;
    private LinearLayout emptyLayout;
    private TextView emptyMessageView;

    /**
     * Holds the last loaded interstitial, or null after a failed load.
     */
    InterstitialAd interstitialAd;

    private AdSize getAdSize() {
        // Tính toán chiều rộng quảng cáo.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Width in density-independent pixels, truncated: a 1080 px screen at density 2.75 gives
        // 392.7, so 392 goes to the adaptive banner size call.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this, adWidth);
    }

    /**
     * Runs once per native ad the loader delivers, possibly after a later setupAdapter, so the ad
     * goes to the adapter current at delivery time; adapter exceptions are printed instead of
     * propagating into the loader callback.
     */
    private void addNativeAd(NativeAd nativeAd) {
        try {
            adapter.addNativeAd(nativeAd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bound to the empty panel's retry button; it reruns the whole load, so it may switch between
     * online and offline depending on the network at that moment.
     */
    private void onRetryClick(View view) {
        loadQuotes();
    }

    /**
     * Asks for up to five native ads and reads the adapter field, so it must run after
     * setupAdapter has assigned it.
     */
    private void loadNativeAds() {
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.admob_native))
                .forNativeAd(
                        nativeAd -> {
                            addNativeAd(nativeAd);
                        })
                .build();

        Bundle extras = new Bundle();
        // Without personalized consent the "npa" extra set to "1" asks AdMob for non-personalized
        // ads.
        if (ConsentInformation.getInstance(this).getConsentStatus() != ConsentStatus.PERSONALIZED) {
            extras.putString("npa", "1");
        }

        adLoader.loadAds(
                new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .addNetworkExtrasBundle(
                                FacebookAdapter.class,
                                new FacebookExtras().build())
                        .build(),
                5);
        // Set right after the request is sent, before any ad arrives, since loadAds returns
        // without waiting for delivery.
        adapter.setAdsAvailable(true);
    }

    private void loadQuotes() {
        if (networkChecker.isNetworkAvailable()) {
            QuoteListTask quoteListTask = new QuoteListTask(new QuoteListener() {
                @Override
                public void onQuotesLoaded(String success, ArrayList<Quote> quotesList, int total) {
                    // The success argument is not checked here; the not-found message is shown
                    // only if the list ends up empty.
                    emptyMessage = getString(R.string.no_quotes_found);
                    for (int i = 0; i < quotesList.size(); i++) {
                        // Each fetched quote goes to insertQuote on the same QuotesDatabase that
                        // the offline branch reads from.
                        quoteStore.insertQuote(quotesList.get(i));
                        quotes.add(quotesList.get(i));
                        // Insert a null placeholder after every 6 quotes, except after the last one.
                        int index = quotes.lastIndexOf(null);
                        // With no null yet lastIndexOf gives -1, so after six quotes the size is 6
                        // and 6 - 0 = 6 adds a null at index 6; the next one comes at size 13,
                        // where 13 - 7 = 6.
                        if ((quotes.size() - (index + 1)) % 6 == 0) {
                            // The last quote of a batch never gets a trailing null, so a batch of
                            // exactly six quotes ends on a quote.
                            if (quotesList.size() - 1 != i) {
                                quotes.add(null);
                            }
                        }
                    }
                    // The adapter is rebuilt before the spinner hides; updateEmptyState inside it
                    // makes either the list or the empty panel visible again.
                    setupAdapter();
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onStart() {
                    // Drops earlier results and hides both list and empty panel until
                    // onQuotesLoaded decides which one to show.
                    quotes.clear();
                    progressBar.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.GONE);
                }
            }, networkChecker.buildRequest("get_quotes_by_author", 0, "", "", authorId, "", ""));
            quoteListTask.execute();
        } else {
            // Offline there is no loading phase, so the spinner is hidden before the stored list
            // is shown.
            progressBar.setVisibility(View.GONE);
            // Replaces the field with the database's list, which gets no null entries.
            quotes = quoteStore.getQuotesByAuthor(authorId);
            emptyMessage = getString(R.string.error_net_not_conn);
            setupAdapter();
        }
    }

    /**
     * Builds a new adapter on every call and requests a fresh batch of native ads for it; the
     * previous adapter's ads are destroyed first.
     */
    private void setupAdapter() {
        if (adapter != null) adapter.destroyAds();
        adapter = new StatusAdapter(this, quotes, false);
        recyclerView.setAdapter(adapter);
        updateEmptyState();
        // Runs last because it calls setAdsAvailable on the adapter just assigned.
        loadNativeAds();
    }

    private void updateEmptyState() {
        // Null entries count toward the size, but online a null only follows six quotes, so a
        // non-zero size there means at least one quote.
        if (quotes.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            // The message is applied only on the empty side, so it reflects the most recent branch
            // of loadQuotes.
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
        authorId = intent.getStringExtra("id");
        String authorName = intent.getStringExtra("name");

        Toolbar toolbar = findViewById(R.id.toolbar_cat);
        setSupportActionBar(toolbar);
        // requireNonNull fails fast if no action bar exists; the toolbar set just above supplies
        // one.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(authorName);

        quoteStore = new QuotesDatabase(this);
        networkChecker = new QuotesApi(this);
        quotes = new ArrayList<>();

        progressBar = findViewById(R.id.progressbar_quotes);
        emptyLayout = findViewById(R.id.ll_empty);
        emptyMessageView = findViewById(R.id.tv_empty_msg);
        AppCompatButton emptyButton = findViewById(R.id.button_empty_try);
        emptyButton.setOnClickListener(v -> onRetryClick(v));

        recyclerView = findViewById(R.id.recycler_view_status_category_authar);

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // Placed after every view and helper above is assigned, since both branches of loadQuotes
        // use them.
        loadQuotes();

        // Loads alongside the quotes; the callback shows the ad as soon as it arrives.
        loadInterstitialAd();

        adContainer = findViewById(R.id.ad_view_container);
        // Posted so the banner is built on a later turn of the main thread, after onCreate
        // returns; until then bannerAd stays null, which the lifecycle methods check.
        adContainer.post(this::loadBannerAd);
    }

    private void loadBannerAd() {
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.admob_banner));
        // Clearing the container first means a repeated call leaves a single banner in it.
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);

        AdSize adSize = getAdSize();
        bannerAd.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
    }
    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.admob_normal_interstitial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                        // Shown straight from the load callback, with no user action deciding
                        // when.
                        interstitialAd.show(QuotesByAuthorActivity.this);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });
    }


    @Override
    public void onDestroy() {
        // Hủy biểu ngữ và quảng cáo gốc.
        if (bannerAd != null) {
            bannerAd.destroy();
        }

        if (adapter != null) {
            adapter.destroyAds();
        }

        // Banner and native ads are released before the superclass tears the activity down.
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow is handled as a back press with the reverse animation replacing the
        // default; returning true stops further handling.
        if (item.getItemId() == android.R.id.home) {

            super.onBackPressed();
            overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
            return true;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // bannerAd can still be null here if the posted loadBannerAd has not run yet.
        if (bannerAd != null){
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner resumes only after the activity's own resume has completed.
        if (bannerAd != null){
            bannerAd.resume();
        }
    }

}
