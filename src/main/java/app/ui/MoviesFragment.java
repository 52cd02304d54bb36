/*
 * Shows one site's catalogue as a three-column grid with a tab for each section. On creation it
 * resolves the current site and base URL, fetches the tab list in the background and observes
 * three LiveData of MovieListViewModel: infos rebuilds the tabs, movies replaces the grid and
 * relatedMovies appends a further page. TabSelectedListener clears the grid and loads the chosen
 * section, and LoadMoreScrollListener fetches the next page. pageUrl and webSite are shared state:
 * both result observers refresh them from the first movie, and the scroll listener reads them for
 * its request.
 */
package app.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.dornenex.mycimavip.DoubleClick.GridLayoutManagerWarp;
import com.dornenex.mycimavip.R;
import com.dornenex.scraping.model.Info;
import com.dornenex.scraping.model.Movie;

import java.util.ArrayList;

import app.movies.FilterListObserver;
import app.movies.MovieListViewModel;
import app.movies.MultiTaskCallable;
import app.scraper.ScraperSet;
import app.sites.SiteRouter;
import app.ui.adapter.MovieAdapter;

public class MoviesFragment extends Fragment{

    public static final int INITIAL_TAB = 0 ;
    /**
     * Written by LoadMoreScrollListener on every scroll and compared there to detect the end of
     * the list.
     */
    public int firstVisibleItem, visibleItemCount, totalItemCount;

    /**
     * Set on a user drag and cleared as soon as a next-page fetch starts.
     */
    public boolean isLoadingMore = false ;

    /**
     * Starts as the stored server number; each non-empty result overwrites it with that result's
     * site.
     */
    public int webSite = 0 ;

    /**
     * Null until the first non-empty result arrives.
     */
    public String pageUrl;
    /**
     * Base URL of the current site; used here only for the tab-list fetch.
     */
    public String baseUrl;

    public TabLayout tabLayout ;


    public View rootView;
    public LottieAnimationView loadingAnimation;
    public SiteRouter serverHelper;
    public RecyclerView moviesList;
    public MovieAdapter adapter;
    public MovieListViewModel viewModel;

    public GridLayoutManagerWarp layoutManager;

    public RelativeLayout loadMoreLayout;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_movies3 , container , false);

        serverHelper = new SiteRouter();

        webSite = serverHelper.getServerPort(getActivity());

        Log.d("TAG", "onCreateView: ");
        baseUrl = serverHelper.getServerUrl(webSite, getActivity());


        moviesList = (RecyclerView) rootView.findViewById(R.id.movies);
        tabLayout = rootView.findViewById(R.id.tabLayout);
        loadingAnimation = rootView.findViewById(R.id.animationView);
        loadMoreLayout = rootView.findViewById(R.id.relative_layout_load_more_movies_fragment);


        adapter = new MovieAdapter(new MoviesFragmentClickListener(this));
        moviesList.setHasFixedSize(true);
        // Kept in a field because the scroll listener queries it for item positions.
        moviesList.setLayoutManager(layoutManager = new GridLayoutManagerWarp(getActivity(), 3));
        moviesList.setAdapter(adapter);


        // Activity-scoped, so this view model is shared with other fragments of the same activity.
        viewModel = ViewModelProviders.of(getActivity()).get(MovieListViewModel.class);
        // load the tab infos of the current site in the background
        ScraperSet scraperSet = new ScraperSet();
        // Fetches the section list off the main thread; the 2 is passed as-is, and
        // FilterListObserver receives the result on the main thread together with the view model.
        MultiTaskCallable filtersCallable = new MultiTaskCallable(scraperSet, baseUrl, webSite, 2);
        io.reactivex.rxjava3.core.Observable.fromCallable(filtersCallable).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new FilterListObserver(viewModel));

        viewModel.infos.observe(getViewLifecycleOwner(), new Observer<ArrayList<Info>>() {
            @Override
            public void onChanged(ArrayList<Info> infos) {
                // Removing listeners first means rebuilding the tabs cannot fire the old listener,
                // which holds the previous infos list.
                tabLayout.clearOnTabSelectedListeners();
                tabLayout.removeAllTabs();
                for (int i = 0 ; i < infos.size() ; i++){
                    // Tabs are added unselected, and the listener is attached before the explicit
                    // select below, so onTabSelected runs for tab 0 and loads the first section.
                    tabLayout.addTab(tabLayout.newTab().setText(infos.get(i).getName()), i, false);
                }
                tabLayout.addOnTabSelectedListener(new TabSelectedListener(MoviesFragment.this , infos));
                // With an empty infos list there is no tab to select, so nothing is loaded.
                if (tabLayout.getTabCount() > INITIAL_TAB) {
                    tabLayout.getTabAt(INITIAL_TAB).select();
                }

            }
        });
        viewModel.movies.observe(getViewLifecycleOwner(), new Observer<ArrayList<Movie>>() {
            @Override
            public void onChanged(ArrayList<Movie> movies) {
                // Hides the loading animation on the first result, even an empty one.
                loadingAnimation.setVisibility(View.GONE);
                adapter.setMovies(movies);
                if (movies.size() != 0){
                    // An empty result keeps the previous pageUrl and webSite, so the next scroll
                    // fetch reuses them.
                    pageUrl = movies.get(0).getUrlpage();
                    webSite = movies.get(0).getWebSite();
                }
            }
        });
        viewModel.relatedMovies.observe(getViewLifecycleOwner(), new Observer<ArrayList<Movie>>() {
            @Override
            public void onChanged(ArrayList<Movie> movies) {
                // Hides the load-more row shown by LoadMoreScrollListener.
                loadMoreLayout.setVisibility(View.GONE);
                adapter.addMovies(movies);
                if (movies.size() != 0){
                    pageUrl = movies.get(0).getUrlpage();
                    webSite = movies.get(0).getWebSite();
                }
            }
        });

        // load more movies when the user scrolls to the end of the list
        Log.d("TAG", "loadingMovies: ");
        moviesList.addOnScrollListener(new LoadMoreScrollListener(this));


        return rootView ;
    }




}
