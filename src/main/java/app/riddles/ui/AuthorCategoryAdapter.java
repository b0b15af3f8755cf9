/*
 * Shows categories as cards in a RecyclerView and lets the user narrow them by title. Tapping a
 * card starts CategoryAuthorActivity with the category's id and title. getFilter supplies a single
 * reusable filter. The filter searches originalItems and swaps the visible list in items, then
 * refreshes the whole list.
 */
package app.riddles.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import model.Category;
import branelix.com.riddles_on_off.R;
import branelix.com.riddles_on_off.offline.activity.CategoryAuthorActivity;

public class AuthorCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Category> items;
    /**
     * The constructor stores the same list reference here as in items. Filtering reads only this
     * list, and publishing replaces only items, so the full set stays available between searches.
     */
    private final List<Category> originalItems;
    private CategoryFilter filter;
    private final Activity activity;

    public AuthorCategoryAdapter(List<Category> items, Activity activity) {
        this.items = items;
        this.activity = activity;
        this.originalItems = items;
    }

    /**
     * Reads id and title from items, so after filtering the position refers to the filtered list
     * and not the original one.
     */
    private void openCategory(int position, View view) {
        Intent intent = new Intent(this.activity.getApplicationContext(), CategoryAuthorActivity.class);
        intent.putExtra("type", "1");
        intent.putExtra("id", this.items.get(position).getId());
        intent.putExtra("title", this.items.get(position).getTitle());
        this.activity.startActivity(intent);
        // Called after startActivity so that the enter and exit animations apply to this
        // transition.
        this.activity.overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    /**
     * Built on the first call and returned on every later call, so all searches share one
     * CategoryFilter.
     */
    public Filter getFilter() {
        if (filter == null) {
            filter = new CategoryFilter();
        }
        return filter;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry reports type 2 and any other entry type 1. onCreateViewHolder ignores the
        // type and always builds the same holder.
        return this.items.get(position) == null ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AuthorCategoryViewHolder viewHolder = (AuthorCategoryViewHolder) holder;

        viewHolder.title.setText(this.items.get(position).getTitle());
        // The lambda captures the position passed to this bind call.
        viewHolder.card.setOnClickListener(view -> openCategory(position, view));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_author_category, null);
        return new AuthorCategoryViewHolder(view);
    }

    public static class AuthorCategoryViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;

        private final CardView card;

        AuthorCategoryViewHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.tv_author_category);
            this.card = view.findViewById(R.id.card_view_category_authar);
        }
    }


    private class CategoryFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Lowercases the query so that matching ignores case. For example, "Ab" becomes "ab",
            // which is found in the lowercased title "cabin".
            CharSequence filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            // An empty query skips the scan and publishes the whole original list.
            if (filterString.toString().length() > 0) {
                ArrayList<Category> filteredItems = new ArrayList<>();
                int count = originalItems.size();

                for (int i = 0; i < count; i++) {
                    if (originalItems.get(i).getTitle().toLowerCase().contains(filterString)) {
                        filteredItems.add(originalItems.get(i));
                    }

                }
                results.count = filteredItems.size();
                results.values = filteredItems;
            } else {
                synchronized (this) {
                    results.values = originalItems;
                    results.count = originalItems.size();
                }
            }

            return results;
        }

        @Override
        @SuppressLint("NotifyDataSetChanged")
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
            // Replaces the visible list with the published values. For an empty query this is
            // originalItems itself.
            items = (ArrayList<Category>) results.values;
            notifyDataSetChanged();
        }
    }


}
