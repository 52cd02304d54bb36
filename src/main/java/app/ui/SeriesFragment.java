/*
 * Shows a site's categories as tabs over a three-column movie grid and loads more pages as the
 * user scrolls. onCreateView gets the site id and base URL from SiteRouter and fetches the
 * categories on an I/O thread for the activity-scoped CategoryViewModel. It rebuilds the tabs
 * whenever infoData changes, and a selected tab asks the view model for that category.
 * downloadMovies replaces the grid and watchMovies appends to it. Both record pageUrl and
 * websiteId from the first movie, which SeriesScrollListener reads for the next page.
 */
package app.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.dornenex.mycimavip.DoubleClick.GridLayoutManagerWarp;
import com.dornenex.mycimavip.R;
import com.dornenex.scraping.model.Info;
import com.dornenex.scraping.model.Movie;

import app.movies.CategoryViewModel;
import app.movies.FetchCallable;
import app.movies.ShowObserver;
import app.scraper.ScraperSet;
import app.sites.SiteRouter;
import app.ui.adapter.MovieAdapter;

import java.util.ArrayList;

public class SeriesFragment extends Fragment {

    public View rootView;
    public RecyclerView recyclerView;
    public TabLayout tabLayout;
    public String baseUrl;

    public MovieAdapter adapter;

    public CategoryViewModel viewModel;
    public String pageUrl;
    /**
     * Scroll figures written by SeriesScrollListener: firstVisibleItem holds the layout's child
     * count, visibleItemCount the first visible position and totalItemCount the adapter's item
     * count.
     */
    public int firstVisibleItem, visibleItemCount, totalItemCount;
    public GridLayoutManagerWarp gridLayoutManager;
    public LottieAnimationView loadingAnimation;
    /**
     * Set when the user starts dragging and cleared once a next-page request is sent, so each drag
     * can trigger at most one request.
     */
    public boolean isLoadingMore = false;
    public SiteRouter helper;
    /**
     * Starts as the port from SiteRouter and is then replaced by the site value of the first movie
     * in each non-empty list.
     */
    public int websiteId = 0; // Default value
    public RelativeLayout loadMoreLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_series2, container, false);
        helper=new SiteRouter();
        // The site id has to be known before baseUrl because getServerUrl takes it.
        websiteId=helper.getServerPort(getActivity());
        Log.d("TAG", "onCreateView: ");

        baseUrl=helper.getServerUrl(websiteId,getActivity());

        // Initialize views
        recyclerView = rootView.findViewById(R.id.movies);
        tabLayout = rootView.findViewById(R.id.tabLayout);
        loadingAnimation = rootView.findViewById(R.id.animationView);
        loadMoreLayout=rootView.findViewById(R.id.relative_layout_load_more_movies_fragment);
        // Set up MovieAdapter with a listener for item clicks
        adapter = new MovieAdapter(
                new SeriesFragmentMovieClickListener(this)
        );
        recyclerView.setHasFixedSize(true);
        gridLayoutManager = new GridLayoutManagerWarp(getActivity(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);

        // Initialize ViewModel
        viewModel = new androidx.lifecycle.ViewModelProvider(getActivity()).get(CategoryViewModel.class);

        // Load the categories of the current site
        ScraperSet scraperSet = new ScraperSet();
        FetchCallable fetchCallable = new FetchCallable(scraperSet, baseUrl, websiteId, 2);
        // The category fetch runs on an I/O thread, and its result reaches ShowObserver, built on
        // the view model, on the main thread.
        io.reactivex.rxjava3.core.Observable.fromCallable(fetchCallable).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ShowObserver(viewModel));

        // Set up observers for LiveData
        viewModel.infoData.observe(getViewLifecycleOwner(), new Observer<ArrayList<Info>>() {
            @Override
            public void onChanged(ArrayList<Info> infos) {
                // Removing the old listener before clearing the tabs keeps the earlier category
                // list from being used while the tabs are rebuilt.
                tabLayout.clearOnTabSelectedListeners();
                tabLayout.removeAllTabs();
                for (int i = 0; i < infos.size(); i++) {
                    TabLayout.Tab tab = tabLayout.newTab();
                    tab.setText(infos.get(i).getName());
                    // Tabs are added unselected, so no load starts before the listener is
                    // attached.
                    tabLayout.addTab(tab, i, false);
                }
                tabLayout.addOnTabSelectedListener(new SeriesTabSelectListener(SeriesFragment.this, infos));
                if (tabLayout.getTabCount() > 0) {
                    // Selecting the first tab after the listener is attached is what starts the
                    // first category load.
                    tabLayout.getTabAt(0).select();
                }
            }
        });
        viewModel.downloadMovies.observe(getViewLifecycleOwner(), new Observer<ArrayList<Movie>>() {
            @Override
            public void onChanged(ArrayList<Movie> movies) {
                loadingAnimation.setVisibility(View.GONE);
                // setMovies replaces the grid's list, while the watchMovies observer below
                // appends.
                adapter.setMovies(movies);
                // The first movie supplies the next page URL and the site id that
                // SeriesScrollListener uses; an empty list keeps the previous values.
                if (movies.size() != 0) {
                    pageUrl = movies.get(0).getUrlpage();
                    websiteId = movies.get(0).getWebSite();
                }
            }
        });
        viewModel.watchMovies.observe(getViewLifecycleOwner(), new Observer<ArrayList<Movie>>() {
            @Override
            public void onChanged(ArrayList<Movie> movies) {
                // Hides the load-more indicator that SeriesScrollListener showed, then appends the
                // next page.
                loadMoreLayout.setVisibility(View.GONE);
                adapter.addMovies(movies);
                if (movies.size() != 0) {
                    pageUrl = movies.get(0).getUrlpage();
                    websiteId = movies.get(0).getWebSite();
                }
            }
        });

        Log.d("TAG", "loadingMovies: ");
        recyclerView.addOnScrollListener(new SeriesScrollListener(this));

        return rootView;
    }
}
