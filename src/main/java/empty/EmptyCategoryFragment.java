/*
 * Fills the shared online-category layout from the local QuoteDatabase instead of the network. The
 * adapter field is set in onCreateView and used later by the search listener built in
 * onCreateOptionsMenu, so the menu relies on the view being created first. Each text change in the
 * expanded search box goes through the adapter's filter.
 */
package empty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quotes.data.QuoteDatabase;
import app.riddles.ui.AuthorCategoryAdapter;
import branelix.com.riddles_on_off.R;

/**
 * The categories tab with no online list: the bundled categories in a grid, filtered by the search
 * box. A tap opens the category's riddles.
 */
public class EmptyCategoryFragment extends Fragment {

    private AuthorCategoryAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_on_cat, container, false);
        // The progress bar and empty panel are hidden at once because the categories load
        // synchronously below.
        rootView.findViewById(R.id.progressBar_all).setVisibility(View.GONE);
        rootView.findViewById(R.id.ll_empty).setVisibility(View.GONE);

        QuoteDatabase database = QuoteDatabase.getInstance(requireActivity());
        // The shared handle is opened before querying, as CategoryAuthorActivity does, since other
        // queries may have closed it.
        database.open();
        adapter = new AuthorCategoryAdapter(database.getCategories(), requireActivity());
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView_on_line);
        // A grid of two columns.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(adapter);

        // Without this call the fragment's onCreateOptionsMenu is never invoked, so no search box
        // would appear.
        setHasOptionsMenu(true);
        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops items other screens placed in the menu, so only the search menu
        // remains.
        menu.clear();
        inflater.inflate(R.menu.menu_search, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default handling; filtering
                // already happens while typing.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Text changes that arrive while the box is collapsed are not applied to the
                // filter.
                if (!searchView.isIconified()) {
                    adapter.getFilter().filter(newText);
                }
                return true;
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }
}
