/*
 * Search screen that shows results in a three-column grid from an activity-scoped SearchViewModel.
 * With arguments, it loads the "url_from_m" link at once, hides the text input and shows the info
 * layout. Without arguments, it waits for the search input's editor action. The static currentTab
 * is reset to 1 on each view creation and read by the item, tab and scroll listeners. The loading
 * flag decides whether a result set replaces the adapter items or is appended as a further page.
 */
package app.screens;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.dornenex.mycimavip.DoubleClick.GridLayoutManagerWarp;
import com.dornenex.mycimavip.R;

import java.util.ArrayList;

import app.adapter.MovieAllAdapter;
import app.listeners.ActionCallback;
import app.main.SearchViewModel;

public class SearchFragment extends Fragment implements ActionCallback {

    /**
     * Static, so the listener classes read it without a fragment reference. The values 1, 2 and 3
     * match SearchTabListener positions 0, 1 and 2.
     */
    public static int currentTab = 1;
    public GridLayoutManagerWarp layoutManager;
    public LottieAnimationView loadingView, notFoundView;
    public MovieAllAdapter adapter;
    public RecyclerView recyclerView;
    public EditText searchInput;
    public RelativeLayout infoLayout;
    public TabLayout tabLayout;
    public SearchViewModel viewModel;
    public boolean loading = false, scrolled = false;
    /**
     * SearchScrollListener fills firstVisible, totalItems and visibleCount. The page counters
     * start at 2, the next page after the first set, and SearchTabListener resets all three to 2.
     */
    public int firstVisible, totalItems, visibleCount, moviesPage = 2, seriesPage = 2, animePage = 2;

    /**
     * Static with an explicit fragment, so the listener classes can call it. It returns an empty
     * string when no url is stored and needs the fragment attached.
     */
    public static String getBaseUrl(SearchFragment fragment) {
        SharedPreferences sharedPref =
                fragment.getActivity().getSharedPreferences("MySharedPref", 0);
        return sharedPref.getString("url", "");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_search, container, false);
        // Reset here because the static value would otherwise keep the tab of an earlier
        // SearchFragment.
        currentTab = 1;

        //init view in layout
        initView(root);

        layoutManager = new GridLayoutManagerWarp(getActivity(), 3);

        //setup RecyclerView for showing results
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MovieAllAdapter(new ItemClickListener(this));
        recyclerView.setAdapter(adapter);

        //check if this fragment was opened with arguments
        if (getArguments() != null) {

            //init and start observing live data related to search results
            observeViewModel();

            //load results for the passed url
            if (getArguments().getString("url_from_m") != null) {
                // Type 1 matches currentTab 1. Later pages come from SearchScrollListener
                // appending "/page/N/" to the same link.
                viewModel.search(1, getArguments().getString("url_from_m"));
            }

            //handle state change of tab indicator
            tabLayout.addOnTabSelectedListener(new SearchTabListener(this));

            //hide the search input and show info
            searchInput.setVisibility(View.GONE);
            infoLayout.setVisibility(View.VISIBLE);
        } else searchInput.setOnEditorActionListener(new SearchEditorListener(this));

        //listen to RecyclerView's scroll events to load more content when needed
        recyclerView.addOnScrollListener(new SearchScrollListener(this));

        return root;
    }

    /**
     * Must run once the view exists, because getViewLifecycleOwner() throws before onCreateView
     * has created it.
     */
    public final void observeViewModel() {

        //set adapter
        recyclerView.setAdapter(adapter);

        //init the viewModel
        viewModel = new androidx.lifecycle.ViewModelProvider(getActivity())
                .get(SearchViewModel.class);

        //observe loading and error states to show and hide content, information, and loading animation
        viewModel.loading.observe(
                getViewLifecycleOwner(),
                aBoolean -> {
                    // True shows the grid and hides the animation. False hides the grid only for a
                    // fresh search (loading false), so rows already shown stay visible while a
                    // further page is fetched.
                    if ((Boolean) aBoolean) {
                        recyclerView.setVisibility(View.VISIBLE);
                        loadingView.setVisibility(View.GONE);
                    } else {
                        if (!loading) recyclerView.setVisibility(View.GONE);
                        //hide the not found animation
                        notFoundView.setVisibility(View.GONE);
                        loadingView.setVisibility(View.VISIBLE);
                    }
                });
        viewModel.done.observe(
                getViewLifecycleOwner(),
                aBoolean -> {
                    if ((Boolean) aBoolean) {
                        //show the not found animation only if this isn't a load triggered by scrolling
                        if (!loading) {
                            notFoundView.setVisibility(View.VISIBLE);
                            loading = false;
                        }
                    } else {
                        // False clears loading, so the next results replace the adapter items
                        // instead of being appended.
                        notFoundView.setVisibility(View.GONE);
                        loading = false;
                    }
                });

        //load results into the adapter, appending them when more pages are loading
        viewModel.series.observe(
                getViewLifecycleOwner(),
                seriesData -> {
                    // All three result streams follow one rule: append through addItems while
                    // loading is true, otherwise replace items and redraw.
                    if (loading) adapter.addItems((ArrayList) seriesData);
                    else {
                        adapter.items = (ArrayList) seriesData;
                        adapter.notifyDataSetChanged();
                    }
                });
        viewModel.results.observe(
                getViewLifecycleOwner(),
                seriesData -> {
                    if (loading) adapter.addItems((ArrayList) seriesData);
                    else {
                        adapter.items = (ArrayList) seriesData;
                        adapter.notifyDataSetChanged();
                    }
                });
        viewModel.genres.observe(
                getViewLifecycleOwner(),
                seriesData -> {
                    if (loading) adapter.addItems((ArrayList) seriesData);
                    else {
                        adapter.items = (ArrayList) seriesData;
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Must run before any of these views is used.
     */
    private void initView(View root) {
        tabLayout = root.findViewById(R.id.tabLayout);
        recyclerView = root.findViewById(R.id.recyclerView);
        searchInput = root.findViewById(R.id.search);
        infoLayout = root.findViewById(R.id.info);
        loadingView = root.findViewById(R.id.animationView);
        notFoundView = root.findViewById(R.id.animationView_not_found);
    }

    @Override
    public final void perform() {
        // Not added to the back stack, and getActivity() requires the fragment to be attached.
        HomeFragment homeFragment = new HomeFragment();
        Log.d("TAG", "onBackPressed: 1");
        androidx.fragment.app.FragmentManager fm = getActivity().getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(R.id.fragmentContainer, homeFragment);
        fragmentTransaction.commit();
    }
}
