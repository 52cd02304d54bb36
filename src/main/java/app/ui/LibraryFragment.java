/*
 * Builds the library screen: a tabbed pager whose tab labels come from the titles array. The
 * activity's shared toolbar is hidden while this view exists. Both onDestroyView and onDestroy
 * show the toolbar again.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dornenex.mycimavip.R;
import com.dornenex.mycimavip.new_version.ui.HomeActivity;

import app.ui.adapter.MainPagerAdapter;

public class LibraryFragment extends Fragment {

    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    /**
     * These are the tab labels by position. The mediator asks for one label per pager page, so the
     * array needs at least as many entries as MainPagerAdapter has pages, or titles[position]
     * throws.
     */
    public String[] titles = {"افلام", "مسلسلات"};

    /**
     * Android needs a public no-argument constructor so the framework can recreate the fragment.
     */
    public LibraryFragment() {}

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_library, container, false);

        // The shared toolbar is hidden here and shown again in onDestroyView; keep the two calls
        // paired.
        HomeActivity.toolBar.setVisibility(View.GONE);

        tabLayout = rootView.findViewById(R.id.tabLayout);
        viewPager = rootView.findViewById(R.id.view_pager);

        MainPagerAdapter fr = new MainPagerAdapter(getActivity());
        viewPager.setAdapter(fr);

        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(titles[position]);
            }
        });

        // Attach the tabs to the pager
        mediator.attach();
        // Syncs the tab indicator with the pager's current page at offset 0, so the selected tab
        // matches the page that is shown.
        tabLayout.setScrollPosition(viewPager.getCurrentItem(), 0.0F, true, true);

        return rootView;
    }


    @Override
    public final void onDestroyView() {
        // Shows the toolbar that onCreateView hid, before the view is torn down.
        HomeActivity.toolBar.setVisibility(View.VISIBLE);
        super.onDestroyView();
    }

    @Override
    public final void onDestroy() {
        // onDestroy repeats this call, so the toolbar is visible again whichever of the two
        // callbacks runs. Setting VISIBLE twice has the same effect as setting it once.
        HomeActivity.toolBar.setVisibility(View.VISIBLE);
        super.onDestroy();
    }
}
