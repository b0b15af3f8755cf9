/*
 * Shows the latest quotes in a vertical list with native ads mixed in, loaded from the server when
 * online and from QuotesDatabase otherwise. loadItems fills items, writes each fetched quote to
 * the store, and adds a null ad slot after every six quotes except after the last one.
 * setupAdapter then builds a new StatusAdapter over items, chooses between the list and
 * EmptyLatestFragment, and requests native ads that are handed to the adapter as they load. The
 * ads of a replaced adapter, and of the current one in onDestroy, are destroyed.
 */
package branelix.com.riddles_on_off.online.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.StatusAdapter;
import empty.EmptyLatestFragment;
import app.remote.QuoteListTask;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.ads.mediation.facebook.FacebookExtras;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

import data.QuotesApi;
import data.QuotesDatabase;
import listener.QuoteListener;
import model.Quote;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

import branelix.com.riddles_on_off.R;

public class FragmentLatest extends Fragment {

    private RecyclerView recyclerView;
    private CircularProgressBar progressBar;
    private QuotesDatabase localStore;
    private QuotesApi apiHelper;

    LinearLayoutManager layoutManager;
    StatusAdapter adapter;

    private LinearLayout emptyLayout;


    private ArrayList<Quote> items=new ArrayList<>();


    /**
     * Called by the AdLoader for each loaded ad. Any exception from addNativeAd is printed and
     * dropped.
     */
    private void showNativeAd(final NativeAd nativeAd) {
        try {
            adapter.addNativeAd(nativeAd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * When online, reloads the list. When offline, replaces nav_host_fragment content with
     * EmptyLatestFragment and hides ll_empty.
     */
    private void onEmptyRetryClick(View view) {
        if(apiHelper.isNetworkAvailable()) {
            loadItems();
        } else {

            EmptyLatestFragment fragment = new EmptyLatestFragment();
            FragmentManager fragmentManager =  requireActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.nav_host_fragment, fragment);
            transaction.commit();
            emptyLayout.setVisibility(View.GONE);
        }
    }
    /**
     * Requests five native ads. Any consent status other than PERSONALIZED adds npa=1 to the AdMob
     * extras, which asks for non-personalized ads; PERSONALIZED sends an empty bundle. Facebook
     * mediation gets default extras.
     */
    private void loadAds() {


        AdLoader adLoader = new AdLoader.Builder(requireActivity(), getString(R.string.admob_native))
                .forNativeAd(this::showNativeAd).build();
        Bundle extras;
        if (ConsentInformation.getInstance(getActivity()).getConsentStatus() != ConsentStatus.PERSONALIZED) {
            extras = new Bundle();
            extras.putString("npa", "1");
        } else {
            extras = new Bundle();
        }
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .addNetworkExtrasBundle(FacebookAdapter.class, new FacebookExtras().build())
                .build();
        adLoader.loadAds(adRequest, 5);
        // Set right after the request is sent, before any ad has arrived.
        adapter.setAdsAvailable(true);


    }

/**
 * When online, runs QuoteListTask with the get_latest request; onStart empties items and shows
 * only the progress bar. When offline, items becomes the stored quotes with no ad slots added, and
 * the adapter is built at once.
 */
private void loadItems() {
    if(apiHelper.isNetworkAvailable()) {

        new QuoteListTask(new QuoteListener() {

            @Override
            public void onStart() {
                items.clear();
                progressBar.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);

            }

            @Override
            public void onQuotesLoaded(String response, ArrayList<Quote> resultList, int totalItems) {
                // Ignores results that arrive after the fragment has left its activity.
                if(getActivity() != null) {
                    // On any response other than "1", items is still empty from onStart, so
                    // updateEmptyState swaps in EmptyLatestFragment.
                    if (response.equals("1")) {
                        // clearAuthors runs on every successful response, even an empty one,
                        // before the new quotes are written.
                        localStore.clearAuthors();
                        for (int i = 0; i < resultList.size(); i++) {
                            localStore.insertQuote(resultList.get(i));
                            items.add(resultList.get(i));
                            // a null entry marks a native ad slot after every six quotes
                            int afterIndex = items.lastIndexOf(null);
                            // Counts the quotes since the last null, or since the start when
                            // lastIndexOf gives -1. With twelve results, nulls land at indices 6
                            // and 13, but the check at i == 11 skips the null because the twelfth
                            // quote is the last result.
                            int afterCount = items.size() - (afterIndex + 1);
                            if (afterCount % 6 == 0 && resultList.size() - 1 != i) {
                                items.add(null);
                            }
                        }
                        setupAdapter();
                    } else {
                        updateEmptyState();


                    }
                    progressBar.setVisibility(View.GONE);
                }
            }
        }, apiHelper.buildRequest("get_latest", 0,"", "", "", "", "")).execute();
    } else {
        progressBar.setVisibility(View.GONE);
        items = localStore.getAllQuotes();
        setupAdapter();
    }

}

    /**
     * Every call builds a new adapter and requests a fresh batch of ads; the previous adapter's
     * ads are destroyed first.
     */
    private void setupAdapter() {
        if (adapter != null) adapter.destroyAds();
        adapter = new StatusAdapter(getActivity(),items,false);
        recyclerView.setAdapter(adapter);

        updateEmptyState();
        // Runs after the new adapter is set, because the ad callbacks and setAdsAvailable act on
        // adapter.
        loadAds();

    }

    /**
     * A non-empty list shows the RecyclerView. An empty one replaces nav_host_fragment content
     * with EmptyLatestFragment. ll_empty is hidden either way.
     */
    private void updateEmptyState() {
        if(items.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
        } else {

            EmptyLatestFragment fragment = new EmptyLatestFragment();
            FragmentManager fragmentManager =  requireActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.nav_host_fragment, fragment);
            transaction.commit();

        }
        emptyLayout.setVisibility(View.GONE);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_on_latest, container, false);
       localStore = new QuotesDatabase(getActivity());
        apiHelper = new QuotesApi(getActivity());

        // Set up the empty layout.
        emptyLayout = rootView.findViewById(R.id.ll_empty);
        AppCompatButton buttonEmptyTry = rootView.findViewById(R.id.button_empty_try);
        buttonEmptyTry.setOnClickListener(view -> onEmptyRetryClick(view));




        progressBar = rootView.findViewById(R.id.progressBar_all);
        recyclerView = rootView.findViewById(R.id.recyclerView_on_line);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        // Called after every view it touches has been looked up, since onStart and setupAdapter
        // use them.
        loadItems();



        setHasOptionsMenu(true);

        return rootView;
    }


    @Override
    public void onDestroy(){
       // adapter is still null if no load has finished, hence the check before releasing its ads.
       if(adapter!=null)
        adapter.destroyAds();
        super.onDestroy();
    }
}
