/*
 * Shows favorite quotes in a ViewPager with two text tabs that switch pages and follow the current
 * page. onCreateView reads the favorites once from FavoritesStore. When there are none, it cuts
 * the pager to one page and hides the ll_fav layout, and it does this before the adapter is
 * created, because the adapter's count reads pageCount. Each page is a FavoriteQuotesFragment
 * built for its position. Tab clicks and swipes both go through updateTabStyles, so the
 * highlighted tab follows the visible page.
 */
package branelix.com.riddles_on_off.online.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.quotes.FavoriteQuotesFragment;
import app.quotes.data.FavoritesStore;
import data.QuotesApi;

import java.util.ArrayList;
import java.util.List;

import model.Quote;

import branelix.com.riddles_on_off.R;

public class Fragment2Fav extends Fragment {

   ViewPager viewPager;
    FavPagerAdapter pagerAdapter;
    LinearLayout emptyLayout;
    QuotesApi apiHelper;
    TextView imageTab,textTab;

    /**
     * Read by getCount. It starts at 2 and drops to 1 when there are no favorites, so it must be
     * settled before setAdapter.
     */
    private int pageCount = 2;


    public class FavPagerAdapter extends FragmentStatePagerAdapter {

        FavPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);

        }


        @Override
        public Fragment getItem(int position) {
            // newInstance is called on a fresh instance with the page position. Page 0 belongs to
            // the image tab and page 1 to the text tab.
            return new FavoriteQuotesFragment().newInstance(position);        }

        @Override
        public int getCount() {
            return pageCount;
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_fav, parent, false);



        apiHelper = new QuotesApi(getActivity());
        LinearLayout linearLayout = rootView.findViewById(R.id.ll_fav);

       List<Quote> list= new FavoritesStore(getActivity()).getFavorites();
        // A null result from the store is treated as an empty list, so the size check below never
        // sees null.
        List<Quote> items = (list== null ? new ArrayList<Quote>() : list);
        // Only the empty case has work to do: the pager gets a single page and the ll_fav layout
        // is hidden.
        if (items.size() != 0) {
        } else {
            pageCount=1;
            linearLayout.setVisibility(View.GONE);
        }
        viewPager = rootView.findViewById(R.id.viewpager);
        // A limit of 3 is more than the two pages the pager can hold, so the off-screen page is
        // kept alive while swiping.
        viewPager.setOffscreenPageLimit(3);

        imageTab = rootView.findViewById(R.id.tv_tab_image);
        textTab = rootView.findViewById(R.id.tv_tab_text);
        emptyLayout = rootView.findViewById(R.id.ll_empty);



        // These run whether or not favorites exist, so this fragment never shows ll_empty.
        emptyLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageSelected(int position) {
                // Keeps the tab highlight in step when the page changes by swiping rather than by
                // a tab click.
                updateTabStyles(position);
            }

            public void onPageScrollStateChanged(int state) {
            }
        });


        pagerAdapter = new FavPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        imageTab.setOnClickListener(view -> onImageTabClick(view));
        textTab.setOnClickListener(view -> onTextTabClick(view));


        return rootView;
    }




    /**
     * The style is applied before the pager moves to page 1, so the text tab highlights at once.
     */
    private void onTextTabClick(View view) {

        updateTabStyles(1);
        viewPager.setCurrentItem(1);

    }

    private void onImageTabClick(View view) {
        updateTabStyles(0);
        viewPager.setCurrentItem(0);
    }

    /**
     * Any position other than 0 selects the text tab. The selected tab gets gradient_color_1 text
     * and the selected background, and the other tab gets white text and the unselected
     * background.
     */
    private void updateTabStyles(int position) {
        TextView selectedTab;
        TextView unselectedTab;
        if (position == 0) {
            selectedTab = imageTab;
            unselectedTab = textTab;
            imageTab.setTextColor(ContextCompat.getColor(requireActivity(), R.color.gradient_color_1));
            textTab.setTextColor(ContextCompat.getColor(requireActivity(),R.color.white));
        } else {
            selectedTab = textTab;
            unselectedTab = imageTab;
            textTab.setTextColor(ContextCompat.getColor(requireActivity(),R.color.gradient_color_1));
            imageTab.setTextColor(ContextCompat.getColor(requireActivity(),R.color.white));
        }
        selectedTab.setBackgroundResource(R.drawable.bg_tab_cat_selected);
        unselectedTab.setBackgroundResource(R.drawable.bg_tab_cat_unselected);
    }
}
