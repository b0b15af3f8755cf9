/*
 * Shows the user's favorite quotes in a RecyclerView, either as a list or as a one-column grid,
 * with native ads mixed in. The page argument picks the mode in onCreateView. Page 0 loads quotes
 * from QuotesDatabase on a background AsyncTask and then builds the list adapter. Any other page
 * builds the grid adapter first and fills it synchronously from FavoritesStore. In both modes a
 * null entry in the backing list marks an ad slot, placed after every sixth quote but never at the
 * end. onResume rebuilds the list-mode data.
 */
package app.quotes;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.StatusAdapter;

import app.quotes.data.FavoritesStore;
import app.riddles.ui.GridStatusAdapter;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.ads.mediation.facebook.FacebookExtras;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

import data.QuotesDatabase;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;
import java.util.List;

import model.Quote;

import branelix.com.riddles_on_off.R;

public class FavoriteQuotesFragment extends Fragment {

    /**
     * Grid-mode backing list, shared with gridAdapter by reference: quotes with null ad slots
     * between them.
     */
    private final List<Quote> gridItems = new ArrayList<>();
    private LinearLayout emptyLayout;
    /**
     * List-mode data source; grid mode reads FavoritesStore instead.
     */
    private QuotesDatabase favoritesRepo;
    private TextView emptyMessage;
    private AppCompatButton retryButton;
    private RecyclerView recyclerView;
    /**
     * Quotes as read from the database, without ad slots; visibleFavorites is rebuilt from it.
     */
    private ArrayList<Quote> allFavorites;
    /**
     * List-mode backing list handed to listAdapter by reference, so clearing and refilling it
     * followed by notifyDataSetChanged updates the list in place.
     */
    private ArrayList<Quote> visibleFavorites;
    private StatusAdapter listAdapter;
    /**
     * Rebuilds gridItems from FavoritesStore or shows the empty message; setupGrid must have run
     * first because this notifies gridAdapter.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void populateGrid() {
        FavoritesStore favoritesStore = new FavoritesStore(getActivity());
        // A null result is treated as empty.
        List<Quote> dataFetched = favoritesStore.getFavorites();
        if (dataFetched == null) {
            dataFetched = new ArrayList<>();
        }
        // The empty branch leaves gridItems as it was and only changes visibility.
        if (dataFetched.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            retryButton.setVisibility(View.GONE);
            emptyMessage.setText(getString(R.string.empty_quotes_fav));
        } else {
            gridItems.clear();
            for (int fetchedIdx = 0; fetchedIdx < dataFetched.size(); fetchedIdx++) {
                gridItems.add(dataFetched.get(fetchedIdx));
                // lastIndexOf returns -1 while no ad slot exists, so the gap counts quotes since
                // the last null or from the start. Example: after the sixth quote the size is 6,
                // the gap is 6 % 6 = 0, and a null goes in at index 6; after the seventh it is (8
                // - 7) % 6 = 1; after the twelfth it is (13 - 7) % 6 = 0 again.
                int lastAdPosition = gridItems.lastIndexOf(null);
                int lastAdGap = (gridItems.size() - (lastAdPosition + 1)) % 6;
                // Add ads to grid depending on gap to items
                if (lastAdGap == 0 && dataFetched.size() - 1 != fetchedIdx) {
                    // The index check skips the slot after the final quote, so with exactly 6
                    // quotes no null is added.
                    gridItems.add(null);
                }
            }
            gridAdapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void setupGrid() {
        gridAdapter = new GridStatusAdapter(getContext(), gridItems, getActivity(), true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(gridAdapter);
        // The one-span GridLayoutManager replaces the LinearLayoutManager set in onCreateView,
        // giving a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1, LinearLayoutManager.VERTICAL, false));
        loadGridAds();
    }

    /**
     * Called by the AdLoader for each native ad it delivers; any exception from the adapter is
     * printed and dropped rather than propagated.
     */
    private void addNativeAdToList(NativeAd nativeAd) {
        try {
            listAdapter.addNativeAd(nativeAd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Grid counterpart of addNativeAdToList, with the same print-and-drop handling.
     */
    private void addNativeAdToGrid(NativeAd nativeAd) {
        try {
            gridAdapter.addAd(nativeAd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores page under the key onCreateView reads, where 0 selects list mode and anything else
     * selects grid mode; it configures a new fragment and leaves this instance unchanged.
     */
    public FavoriteQuotesFragment newInstance(int page) {
        FavoriteQuotesFragment fragment = new FavoriteQuotesFragment();
        Bundle args = new Bundle();
        args.putInt("someInt", page);
        fragment.setArguments(args);
        return fragment;
    }

    private void onRetryClicked(View v) {
        // Reloads list-mode data; the task clears both lists before refilling them.
        new LoadFavoritesTask().execute();
    }

    private void loadListAds() {
        AdLoader adLoader = new AdLoader.Builder(requireActivity(), getString(R.string.admob_native))
                .forNativeAd(this::addNativeAdToList)
                .build();
        Bundle extras = new Bundle();
        // Without personalized consent the extras carry npa=1, the AdMob flag for requesting
        // non-personalized ads.
        if (ConsentInformation.getInstance(getActivity()).getConsentStatus() != ConsentStatus.PERSONALIZED) {
            extras.putString("npa", "1");
        }

        AdRequest request = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .addNetworkExtrasBundle(FacebookAdapter.class, new FacebookExtras().build())
                .build();

        // Requests up to 5 native ads; each arrives separately through addNativeAdToList.
        adLoader.loadAds(request, 5);

        // The adapter is marked as having ads right after the request, before any ad has loaded.
        listAdapter.setAdsAvailable(true);
    }

    /**
     * Same request setup as loadListAds, but ads are delivered to the grid adapter.
     */
    private void loadGridAds() {
        AdLoader adLoader = new AdLoader.Builder(requireActivity(), getString(R.string.admob_native))
                .forNativeAd(this::addNativeAdToGrid)
                .build();
        Bundle extras = new Bundle();
        if (ConsentInformation.getInstance(getActivity()).getConsentStatus() != ConsentStatus.PERSONALIZED) {
            extras.putString("npa", "1");
        }

        AdRequest request = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .addNetworkExtrasBundle(FacebookAdapter.class, new FacebookExtras().build())
                .build();

        adLoader.loadAds(request, 5);

        gridAdapter.setAdsEnabled(true);
    }

    private void setupList() {
        // Must run after visibleFavorites is filled, since the adapter is created here and
        // updateEmptyState reads the same list.
        listAdapter = new StatusAdapter(getActivity(), visibleFavorites, true);
        recyclerView.setAdapter(listAdapter);
        updateEmptyState();
        loadListAds();
    }

    private void updateEmptyState() {
        // The count includes null ad slots, but slots only sit between quotes, so it is nonzero
        // exactly when some quote exists.
        if (visibleFavorites.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyMessage.setText(getString(R.string.empty_quotes_fav));
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            retryButton.setVisibility(View.GONE);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        int layoutId = R.layout.fragment_on_latest;
        View view = inflater.inflate(layoutId, container, false);
        favoritesRepo = new QuotesDatabase(getActivity());
        CircularProgressBar progressBar = view.findViewById(R.id.progressBar_all);
        progressBar.setVisibility(View.GONE);
        // requireArguments throws IllegalStateException when the fragment has no arguments; a
        // missing key defaults to page 0, list mode.
        int page = requireArguments().getInt("someInt", 0);
        // Both lists must exist before the task starts, because onPreExecute clears them.
        allFavorites = new ArrayList<>();
        visibleFavorites = new ArrayList<>();
        emptyLayout = view.findViewById(R.id.ll_empty);
        emptyMessage = view.findViewById(R.id.tv_empty_msg);
        retryButton = view.findViewById(R.id.button_empty_try);
        retryButton.setOnClickListener(this::onRetryClicked);
        recyclerView = view.findViewById(R.id.recyclerView_on_line);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        // List mode loads off the main thread; grid mode creates the adapter first because
        // populateGrid notifies it.
        if (page == 0) {
            new LoadFavoritesTask().execute();
        } else {
            setupGrid();
            populateGrid();
        }
        setHasOptionsMenu(true);
        return view;
    }


    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onResume() {
        super.onResume();
        try {
            // listAdapter is set only once LoadFavoritesTask finishes in list mode, so grid mode,
            // and any resume before loading completes, skip this refresh.
            if (listAdapter != null) {
                allFavorites.clear();
                visibleFavorites.clear();
                allFavorites.addAll(favoritesRepo.getFavoriteQuotes());
                // Same ad-slot interleaving as populateGrid: one null after every sixth quote,
                // never at the end.
                for (int fetchedIdx = 0; fetchedIdx < favoritesRepo.getFavoriteQuotes().size(); fetchedIdx++) {
                        visibleFavorites.add(allFavorites.get(fetchedIdx));
                        int lastAdPosition = visibleFavorites.lastIndexOf(null);
                        int lastAdGap = (visibleFavorites.size() - (lastAdPosition + 1)) % 6;
                        if (lastAdGap == 0 && allFavorites.size() - 1 != fetchedIdx) {
                            visibleFavorites.add(null);
                        }
                    }
                listAdapter.notifyDataSetChanged();
                updateEmptyState();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * onPreExecute and onPostExecute run on the main thread and doInBackground on a worker thread,
     * so the lists are filled before any adapter is built over them.
     */
    @SuppressLint("StaticFieldLeak")
    class LoadFavoritesTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            allFavorites.clear();
            visibleFavorites.clear();
            // Both views stay hidden while loading; updateEmptyState, reached through setupList,
            // shows the right one afterwards.
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // getActivity is null once the fragment is detached; nothing is loaded then, and the
            // null return is unused.
            if (getActivity() != null) {
                allFavorites.addAll(favoritesRepo.getFavoriteQuotes());
                for (int fetchedIdx = 0; fetchedIdx < allFavorites.size(); fetchedIdx++) {
                    visibleFavorites.add(allFavorites.get(fetchedIdx));
                    int lastAdPosition = visibleFavorites.lastIndexOf(null);
                    int lastAdGap = (visibleFavorites.size() - (lastAdPosition + 1)) % 6;
                    if (lastAdGap == 0 && allFavorites.size() - 1 != fetchedIdx) {
                        visibleFavorites.add(null);
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String param) {
            // Skips building the list if the fragment was detached while loading.
            if (getActivity() != null) {
                setupList();
                super.onPostExecute(param);
            }
        }
    }

    /**
     * Created in setupGrid; stays null in list mode.
     */
    private GridStatusAdapter gridAdapter;

}
