/*
 * Shows category names in a RecyclerView list, filters them by a case-insensitive name substring,
 * and can ask a listener for more data when scrolling nears the end. items is what the list shows
 * and allItems is the full set; both start as the same list, and the filter swaps items for a new
 * list or back to allItems. The load-more trigger fires once and then stays off until
 * resetLoadMore is called, so a caller appends data, notifies the adapter, then resets.
 */
package adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import listener.LoadMoreListener;

import model.Category;

import java.util.ArrayList;

import branelix.com.riddles_on_off.R;

public class AuthorCategoryAdapter extends RecyclerView.Adapter {

    /**
     * Rows from the end at which loading starts: with 20 items, a last visible position of 15
     * gives 20 <= 20 and fires, while 14 gives 20 <= 19 and does not.
     */
    private final int preloadThreshold = 5;
    private ArrayList<Category> items;

    private ArrayList<Category> allItems;
    private AuthorFilter filter;
    private LoadMoreListener loadMoreListener;
    private int totalItemCount;
    private int lastVisiblePosition;
    /**
     * Set when the trigger fires; blocks further load-more calls until resetLoadMore clears it.
     */
    private boolean loadMoreTriggered;

    public AuthorCategoryAdapter(ArrayList<Category> categories) {
        items = categories;
        allItems = categories;
    }

    /**
     * Also calls the load-more listener when the list is scrolled near its end.
     */
    public AuthorCategoryAdapter(ArrayList<Category> categories,
                                 RecyclerView recyclerView) {
        this(categories);
        // Only a LinearLayoutManager set before construction gets the scroll hook; any other
        // manager leaves load-more inactive.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                    .getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                    if (!loadMoreTriggered
                            && totalItemCount <= lastVisiblePosition + preloadThreshold) {
                        if (loadMoreListener != null) loadMoreListener.onLoadMore();
                        // The flag is set even with no listener, so a listener added later waits
                        // for resetLoadMore before it is called.
                        loadMoreTriggered = true;
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public Filter getFilter() {
        if (filter == null)
            filter = new AuthorFilter();
        return filter;
    }

    /**
     * Reads from the filtered list, so position refers to the row shown, not to an index in
     * allItems.
     */
    public String getTitle(int position) {
        return items.get(position).getTitle();
    }

    public void resetLoadMore() {
        loadMoreTriggered = false;
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AuthorViewHolder authorViewHolder = (AuthorViewHolder) holder;
        authorViewHolder.text.setText(items.get(position).getName());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                   int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.layout_author_category, parent, false);
        return new AuthorViewHolder(view);
    }

    public static class AuthorViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        AuthorViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.tv_author_category);
        }
    }

    private class AuthorFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Lowercasing both sides makes matching case-insensitive; the constraint must be
            // non-null because toString is called on it.
            constraint = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            // An empty constraint shows the full list again.
            if (constraint.toString().length() > 0) {
                ArrayList<Category> filterList = new ArrayList<>();
                int count = allItems.size();
                for (int i = 0; i < count; i++) {
                    // Matches the text anywhere in the name, so "et" matches "Poetry".
                    if (allItems.get(i).getName().toLowerCase().contains(constraint))
                        filterList.add(allItems.get(i));
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                synchronized (this) {
                    results.values = allItems;
                    results.count = allItems.size();
                }
            }

            return results;
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the shown list and redraws every row.
            items = (ArrayList<Category>) results.values;
            notifyDataSetChanged();
        }
    }

}
