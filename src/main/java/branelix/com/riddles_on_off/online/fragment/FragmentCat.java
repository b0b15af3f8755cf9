/*
 * Lists quote categories in a two-column grid. The list comes from the server when the network is
 * up and from the local QuotesDatabase otherwise, and each successful server load is mirrored into
 * that database. onCreateView wires the grid, the item-touch listener and the QuotesApi click
 * callback, then calls loadCategories. With no network it instead puts EmptyCategoryFragment into
 * nav_host_fragment. A tap is reported to QuotesApi, whose callback opens QuotesByCatActivity for
 * the category whose name matches the adapter title. The menu adds a search box that filters the
 * adapter, plus settings and YouTube items.
 */
package branelix.com.riddles_on_off.online.fragment;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.AuthorCategoryAdapter;
import empty.EmptyCategoryFragment;
import app.remote.CategoryListTask;
import data.QuotesApi;
import data.QuotesDatabase;
import data.RecyclerItemClickListener;
import listener.CategoryListener;
import model.Category;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

import branelix.com.SettingActivity;
import branelix.com.riddles_on_off.R;
import branelix.com.riddles_on_off.online.activity.QuotesByCatActivity;

public class FragmentCat extends Fragment {

    private QuotesApi apiHelper;
    private RecyclerView recyclerView;
    /**
     * Shared by the adapter, the load-more steps and findCategoryPosition. A null entry in it
     * marks a pending load-more placeholder.
     */
    private ArrayList<Category> categories;
    private AuthorCategoryAdapter adapter;
    /**
     * Created in onCreateView with no looper argument, so it posts to the thread that ran
     * onCreateView.
     */
    protected Handler handler;
    private CircularProgressBar progressBar;

    QuotesDatabase localStore;

    private LinearLayout emptyLayout;

    /**
     * Reached through the callback given to QuotesApi in onCreateView. The adapter title at
     * position is matched against the categories' names.
     */
    private void openCategory(int position, String title) {
        // Falls back to position 0 when no name matches, so the first category opens.
        int categoryPosition = findCategoryPosition(adapter.getTitle(position));
        Intent intent = new Intent(getActivity(), QuotesByCatActivity.class);
        intent.putExtra("id", categories.get(categoryPosition).getId());
        intent.putExtra("name", categories.get(categoryPosition).getName());
        startActivity(intent);
    }


    /**
     * Replaces the content of the activity's nav_host_fragment container with a new
     * EmptyCategoryFragment, then hides ll_empty.
     */
    private void onEmptyRetryClick(View view) {

        EmptyCategoryFragment fragment = new EmptyCategoryFragment();
        FragmentManager fragmentManager =  requireActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.nav_host_fragment, fragment);
        transaction.commit();

        emptyLayout.setVisibility(View.GONE);

    }

    /**
     * Item taps are passed on through QuotesApi to the click callback, which is openCategory.
     */
    private void onCategoryItemClick(View view, int position) {
        apiHelper.reportItemClick(position, "");
    }

    /**
     * Runs 2000 ms after startLoadMore. It drops the trailing placeholder and, if any categories
     * remain, clears the stored categories and writes the whole list back in order.
     */
    private void finishLoadMore() {
        progressBar.setVisibility(View.GONE);
        // Precondition: startLoadMore has appended the null placeholder, so the list is non-empty.
        // On an empty list, remove(-1) would throw IndexOutOfBoundsException.
        categories.remove(categories.size() - 1);
        adapter.notifyItemRemoved(categories.size());

        int more = -1;
        int end = categories.size() - 1;
        if (categories.size() != 0) {
            localStore.clearCategories();

            // more starts at -1 and is pre-incremented, so it visits 0 through end. For example,
            // ten categories give indices 0..9.
            while (++more <= end) {
                localStore.insertCategory(categories.get(more));
                adapter.notifyItemInserted(categories.size());
            }
        }

        adapter.resetLoadMore();

    }

    /**
     * Appends a null entry as the loading placeholder, notifies the adapter at its index, and
     * schedules finishLoadMore on handler 2000 ms later.
     */
    private void startLoadMore() {
        progressBar.setVisibility(View.VISIBLE);
        categories.add(null);
        adapter.notifyItemInserted(categories.size() - 1);
        handler.postDelayed(() -> finishLoadMore(), 2000);
    }

    /**
     * When online, runs CategoryListTask with the get_cat_list request; onStart empties the list
     * and shows only the progress bar, and onResult fills it. When offline, takes the stored
     * categories as the new list and builds the adapter from them directly.
     */
    private void loadCategories() {
        if(apiHelper.isNetworkAvailable()) {
            new CategoryListTask( new CategoryListener() {
                @Override
                public void onStart() {
                    categories.clear();

                    progressBar.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.GONE);

                }

                @Override
                public void onResult(String response, ArrayList<Category> resultList) {
                    // Skips all UI work once the fragment is no longer attached to an activity.
                    if(getActivity() != null) {
                        // "1" is the success response. Any other response goes to
                        // updateEmptyState, and because onStart emptied the list, that shows
                        // EmptyCategoryFragment.
                        if (response.equals("1")) {
                            categories.addAll(resultList);
                            // The store is cleared only when the server sent at least one
                            // category, so an empty success keeps the previously saved list.
                            if (resultList.size() != 0) {

                                localStore.clearCategories();

                                for (int i = 0; i < resultList.size(); i++) {

                                    localStore.insertCategory(resultList.get(i));
                                }
                            }

                            setupAdapter();
                            progressBar.setVisibility(View.GONE);
                        }
                        else{
                            updateEmptyState();
                        }
                        progressBar.setVisibility(View.GONE);

                    }
                }
            }, apiHelper.buildRequest("get_cat_list", 0,"", "", "", "", "")).execute();

        } else {
            progressBar.setVisibility(View.GONE);
            // Reassigns categories to the stored list, then builds a fresh adapter over it.
            categories = localStore.getCategories();
            setupAdapter();
        }
    }

    /**
     * Builds a new adapter over the current list on every call, replacing the one set before, then
     * lets updateEmptyState choose between the grid and EmptyCategoryFragment.
     */
    private void setupAdapter() {
        adapter = new AuthorCategoryAdapter(categories);
        recyclerView.setAdapter(adapter);
        updateEmptyState();
    }

    /**
     * A non-empty list shows the grid. An empty one replaces nav_host_fragment content with
     * EmptyCategoryFragment. ll_empty is hidden in both cases.
     */
    private void updateEmptyState() {
        if(categories.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            EmptyCategoryFragment fragment = new EmptyCategoryFragment();
            FragmentManager fragmentManager =  requireActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.nav_host_fragment, fragment);
            transaction.commit();
        }
        emptyLayout.setVisibility(View.GONE);

    }

    /**
     * The name is compared with each category's name. A miss returns 0.
     */
    private int findCategoryPosition(String name) {
        int position = 0;
        for(int i = 0; i < categories.size(); i++) {
            // name is the receiver, so a null name throws NullPointerException, while a null
            // category name simply fails to match. With duplicate names, the first match wins.
            if(name.equals(categories.get(i).getName())) {
                position = i;
                break;
            }
        }
        return position;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears whatever the menu already holds, so menu_search is not added on top of earlier
        // items.
        menu.clear();
        inflater.inflate(R.menu.menu_search, menu);
        final MenuItem searchItem = menu.findItem(R.id.search);
        searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM| MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);


        SearchView searchView = (SearchView)searchItem.getActionView();


        // The query listener is attached only when online. Offline, typing in the search view
        // leaves the adapter unfiltered.
        if(apiHelper.isNetworkAvailable()){
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves the submit to the SearchView's default handling;
                // filtering happens on each text change instead.
                return false;
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters only while the search view is expanded, then refreshes the whole list.
                if(!searchView.isIconified()) {
                    adapter.getFilter().filter(newText);
                    adapter.notifyDataSetChanged();
                }
                return true;
            }
        });
        }
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_on_cat, container, false);
        localStore = new QuotesDatabase(getActivity());


        handler = new Handler();

        progressBar = rootView.findViewById(R.id.progressBar_all);
        categories = new ArrayList<>();
        recyclerView = rootView.findViewById(R.id.recyclerView_on_line);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);

        // Passes openCategory as QuotesApi's callback. onCategoryItemClick reports taps to this
        // same QuotesApi instance.
        apiHelper = new QuotesApi(getActivity(), (position, title) -> openCategory(position, title));
        emptyLayout = rootView.findViewById(R.id.ll_empty);

        AppCompatButton buttonEmptyTry = rootView.findViewById(R.id.button_empty_try);
        buttonEmptyTry.setOnClickListener(view -> onEmptyRetryClick(view));

        // Online: builds an adapter bound to the RecyclerView, a fixed-size two-column grid, the
        // touch listener, and then the load. Offline: no adapter or load is set up, and
        // EmptyCategoryFragment takes the container.
        if(apiHelper.isNetworkAvailable()) {

            adapter = new AuthorCategoryAdapter(categories, recyclerView);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(gridLayoutManager);

            recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), (view, position) -> onCategoryItemClick(view, position)));

            loadCategories();
            adapter.setLoadMoreListener(() -> startLoadMore());
        } else {
            EmptyCategoryFragment fragment = new EmptyCategoryFragment();
            FragmentManager fragmentManager =  requireActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.nav_host_fragment, fragment);
            transaction.commit();
            emptyLayout.setVisibility(View.GONE);
        }

        // Required for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);



        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // setting opens SettingActivity. youtube first targets the YouTube app package; if no
        // activity there handles the view intent, it resends the intent without a package so any
        // handler can open it. Other ids go to the superclass.
        int id = item.getItemId();
        if (id == R.id.setting) {
            startActivity(new Intent(getContext(), SettingActivity.class));
            return true;
        } else if (id == R.id.youtube) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setPackage("com.google.android.youtube");
                intent.setData(Uri.parse("https://www.youtube.com/channel/example_channel"));
                startActivity(intent);
            } catch (ActivityNotFoundException anfe) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.youtube.com/channel/example_channel"));
                startActivity(intent);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
