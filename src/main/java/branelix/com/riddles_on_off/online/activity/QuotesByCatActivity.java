/*
 * Lists the quotes of one category, named by the "id" and "name" extras of the launching intent,
 * with a banner, an interstitial and native ads. loadQuotes chooses online or offline. A fetched
 * batch is passed to the local QuotesDatabase quote by quote and appended to the shared quotes
 * list with a null after each run of six. Offline, the list is replaced by the database's copy for
 * the category. Each load ends in setupAdapter, which rebuilds the StatusAdapter, shows the list
 * or the empty panel, and asks for native ads. onCreate starts the interstitial and the posted
 * banner before setting up the list views, and calls loadQuotes last.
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

public class QuotesByCatActivity extends AppCompatActivity  {

    private RecyclerView recyclerView;
    private CircularProgressBar progressBar;
    /**
     * Shared by both branches of loadQuotes: appended to online, swapped for the database's list
     * offline, and handed to each new adapter.
     */
    private ArrayList<Quote> quotes;
    /**
     * A new instance per load; ad callbacks and onDestroy use whichever one the field holds when
     * they run.
     */
    StatusAdapter adapter;
    private QuotesDatabase quoteStore;
    private QuotesApi networkChecker;
    /**
     * From the "id" extra; null when absent, and passed unchanged to the request and to
     * getQuotesByCategory.
     */
    private String categoryId;
    private LinearLayout emptyLayout;
    /**
     * Set by the last loadQuotes branch and shown only when the list is empty.
     */
    private String emptyMessage;
    private TextView emptyMessageView;

    private AdView bannerAd;
    private FrameLayout adContainer;

    /**
     * Null after a failed load, otherwise the last loaded interstitial.
     */
    InterstitialAd interstitialAd;

    private AdSize getAdSize() {
        // Tính toán chiều rộng quảng cáo.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Pixel width divided by density and truncated: 720 px at density 2.0 gives exactly 360 dp
        // for the adaptive banner.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this, adWidth);
    }

    /**
     * Called per delivered native ad, possibly after a newer adapter has replaced the one that
     * requested it; exceptions from the adapter are printed and go no further.
     */
    private void addNativeAd(NativeAd nativeAd) {
        try {
            adapter.addNativeAd(nativeAd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Retry from the empty panel repeats the full network check, so a second try can land on the
     * other branch.
     */
    private void onRetryClick(View view) {
        loadQuotes();
    }

    /**
     * Needs the adapter field already set, since it requests up to five ads and then flags that
     * adapter.
     */
    private void loadNativeAds() {
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.admob_native))
                .forNativeAd(
                        nativeAd -> {
                            addNativeAd(nativeAd);
                        })
                .build();

        Bundle extras = new Bundle();
        // Anything other than personalized consent sends "npa" = "1", asking AdMob for
        // non-personalized ads.
        if (ConsentInformation.getInstance(this).getConsentStatus() != ConsentStatus.PERSONALIZED) {
            extras.putString("npa", "1");
        }

        adLoader.loadAds(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).addNetworkExtrasBundle(FacebookAdapter.class, new FacebookExtras().build()).build(), 5);
        // Flagged as soon as the request is sent; loadAds is asynchronous, so no ad has arrived
        // yet.
        adapter.setAdsAvailable(true);
    }

    private void loadQuotes() {
        if (networkChecker.isNetworkAvailable()) {
            QuoteListTask quoteListTask = new QuoteListTask(new QuoteListener() {
                @Override
                public void onQuotesLoaded(String success, ArrayList<Quote> quotesList, int total) {
                    // No check of the success value: any delivered batch sets the not-found text,
                    // used only if the list ends up empty.
                    emptyMessage = getString(R.string.no_quotes_found);
                    for (int i = 0; i < quotesList.size(); i++) {
                        // Quotes are passed to insertQuote one by one on the store the offline
                        // branch later reads.
                        quoteStore.insertQuote(quotesList.get(i));
                        quotes.add(quotesList.get(i));
                        // Insert a null placeholder after every 6 quotes, except after the last one.
                        int index = quotes.lastIndexOf(null);
                        // Distance from the last null: starting from an empty list, lastIndexOf is
                        // -1, so the sixth quote gives 6 - 0 = 6 and a null at index 6; the
                        // twelfth gives size 13 and 13 - 7 = 6.
                        if ((quotes.size() - (index + 1)) % 6 == 0) {
                            // Skipped for the final quote of the batch, so the list never ends on
                            // a null.
                            if (quotesList.size() - 1 != i) {
                                quotes.add(null);
                            }
                        }
                    }
                    // updateEmptyState inside setupAdapter restores visibility to the list or the
                    // empty panel before the spinner goes.
                    setupAdapter();
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onStart() {
                    // Earlier rows are cleared and both list and empty panel hidden until the
                    // result arrives.
                    quotes.clear();
                    progressBar.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.GONE);
                }
            }, networkChecker.buildRequest("get_quotes_by_cat", 0, "", categoryId, "", "", ""));
            quoteListTask.execute();
        } else {
            progressBar.setVisibility(View.GONE);
            // Replaces the list object; entries from the database carry no nulls.
            quotes = quoteStore.getQuotesByCategory(categoryId);
            emptyMessage = getString(R.string.error_net_not_conn);
            setupAdapter();
        }
    }

    private void setupAdapter() {
        // A new adapter and a new native-ad batch are created on every load; the previous
        // adapter's ads are destroyed.
        if (adapter != null) adapter.destroyAds();
        adapter = new StatusAdapter(this, quotes, false);
        recyclerView.setAdapter(adapter);
        updateEmptyState();
        // Called last so the ad request and setAdsAvailable reach the adapter just assigned.
        loadNativeAds();
    }

    private void updateEmptyState() {
        // Nulls are counted, but online one only follows six quotes, so a non-zero size means at
        // least one quote there.
        if (quotes.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyMessageView.setText(emptyMessage);
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    private void loadBannerAd() {
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.admob_banner));
        // Emptying the container keeps a repeated call from stacking banners.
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
                        // The interstitial is shown the moment it loads.
                        interstitialAd.show(QuotesByCatActivity.this);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_authar);

        Intent intent = getIntent();
        categoryId = intent.getStringExtra("id");
        String categoryName = intent.getStringExtra("name");

        Toolbar toolbar = findViewById(R.id.toolbar_cat);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(categoryName);

        quoteStore = new QuotesDatabase(this);
        networkChecker = new QuotesApi(this);

        // Ad loading starts before the list fields exist; neither ad path touches them.
        loadInterstitialAd();

        adContainer = findViewById(R.id.ad_view_container);
        // Runs after onCreate returns; bannerAd is null until then, hence the checks in onPause,
        // onResume and onDestroy.
        adContainer.post(this::loadBannerAd);

        quotes = new ArrayList<>();

        progressBar = findViewById(R.id.progressbar_quotes);
        emptyLayout = findViewById(R.id.ll_empty);
        AppCompatButton emptyButton = findViewById(R.id.button_empty_try);
        emptyMessageView = findViewById(R.id.tv_empty_msg);
        emptyButton.setOnClickListener(v -> onRetryClick(v));

        recyclerView = findViewById(R.id.recycler_view_status_category_authar);

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // Called only once every view and helper above is assigned.
        loadQuotes();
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

        // Ads are released before the superclass destroys the activity.
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Up arrow: back press plus the reverse transition, consumed by returning true.
        if (item.getItemId() == android.R.id.home) {

            super.onBackPressed();
            overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
            return true;

        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onPause() {
        // Guards against the posted banner runnable not having run yet.
        if (bannerAd != null){
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null){
            bannerAd.resume();
        }
    }


}
