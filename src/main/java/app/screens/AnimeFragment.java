/*
 * Shows two three-column grids, one for movies and one for series, fed from an activity-scoped
 * SeriesViewModel2. onCreateView binds the views, gives each list its adapter, starts loadSeasons
 * on the movies category URL, and registers observers for seriesItems, seasonItems and
 * seasonLoading. Each observer and listener is built with this fragment, so the public page
 * counters, flags, views and currentTab are state shared among them. Scroll listeners get the
 * stored base URL joined to a category path. perform swaps the container back to a new
 * HomeFragment.
 */
package app.screens;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.dornenex.mycimavip.DoubleClick.GridLayoutManagerWarp;
import com.dornenex.mycimavip.R;

import app.adapter.MovieAllAdapter;
import app.adapter.SerieAllAdapter;
import app.listeners.ActionCallback;
import app.main.SeriesViewModel2;

public class AnimeFragment extends Fragment implements ActionCallback {

    public LottieAnimationView loadingView;
    public RecyclerView moviesRecycler, seriesRecycler;
    public GridLayoutManagerWarp moviesLayoutManager, seriesLayoutManager;
    public MovieAllAdapter moviesAdapter;
    public SerieAllAdapter seriesAdapter;
    /**
     * Public so the observer and listener objects, which are handed this fragment, can read and
     * change them.
     */
    public boolean loading = false, scrolled = false;
    public int seriesPageCount, moviesPageCount, animePageCount;
    public int seriesPageIndex, moviesPageIndex, animePageIndex;
    public SeriesViewModel2 viewModel;
    public TabLayout tabLayout;

    /**
     * Starts at 2, and LoadingStateObserver switches the movies list's visibility only while the
     * value is 2.
     */
    public int currentTab = 2;

    public String categoryUrl = "category/%d8%a7%d9%81%d9%84%d8%a7%d9%85-%d9%83%d8%b1%d8%aa%d9%88%d9%86/";
    public String animeCategoryUrl = "category/%d9%85%d8%b3%d9%84%d8%b3%d9%84%d8%a7%d8%aa-%d9%83%d8%b1%d8%aa%d9%88%d9%86/";

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_anime, container, false);

        //init views in layout
        initView(root);

        // Each RecyclerView needs its own manager, because a layout manager cannot be attached to
        // two RecyclerViews at once.
        moviesLayoutManager = new GridLayoutManagerWarp(getActivity(), 3);
        seriesLayoutManager = new GridLayoutManagerWarp(getActivity(), 3);

        //setup RecyclerView for showing movies
        moviesRecycler.setHasFixedSize(true);
        moviesRecycler.setLayoutManager(moviesLayoutManager);
        //setup RecyclerView for showing series
        seriesRecycler.setHasFixedSize(true);
        seriesRecycler.setLayoutManager(seriesLayoutManager);
        moviesAdapter = new MovieAllAdapter(new AnimeMovieClickListener(this));
        moviesRecycler.setAdapter(moviesAdapter);
        seriesAdapter = new SerieAllAdapter(new AnimeSeriesClickListener(this));
        seriesRecycler.setAdapter(seriesAdapter);

        //init and start observing live data related to movies and seasons
        viewModel = new androidx.lifecycle.ViewModelProvider(getActivity())
                .get(SeriesViewModel2.class);
        // The view model comes from the activity, so it outlives this fragment's view and is
        // shared with other fragments of the activity. Loading starts before the observers are
        // added, but LiveData gives a later observer its latest value, so an early result still
        // reaches the grid.
        viewModel.loadSeasons(getBaseUrl() + "category/%d8%a7%d9%81%d9%84%d8%a7%d9%85-%d9%83%d8%b1%d8%aa%d9%88%d9%86/");
        // Tied to the view lifecycle, so these observers are dropped when the view is destroyed,
        // and a recreated view registers fresh ones.
        viewModel.seriesItems.observe(getViewLifecycleOwner(), new SeriesItemsObserver(this));
        viewModel.seasonItems.observe(getViewLifecycleOwner(), new SeasonItemsObserver(this));
        viewModel.seasonLoading.observe(getViewLifecycleOwner(), new LoadingStateObserver(this));

        tabLayout.addOnTabSelectedListener(new AnimeTabListener(this));

        String url = getBaseUrl() + "category/%d9%85%d8%b3%d9%84%d8%b3%d9%84%d8%a7%d8%aa-%d9%83%d8%b1%d8%aa%d9%88%d9%86/";
        seriesRecycler.addOnScrollListener(new SeriesScrollListener(this, url));
        url = getBaseUrl() + "category/%d8%a7%d9%81%d9%84%d8%a7%d9%85-%d9%83%d8%b1%d8%aa%d9%88%d9%86/";
        Log.d("TAG", "loadingMovies: " + url);
        moviesRecycler.addOnScrollListener(new MoviesScrollListener(this, url));
        return root;
    }

    private void initView(View root) {
        tabLayout = root.findViewById(R.id.tabLayout);

        moviesRecycler = root.findViewById(R.id.movies);
        seriesRecycler = root.findViewById(R.id.series);
        loadingView = root.findViewById(R.id.animationView);
    }

    /**
     * Reads "url" from the MySharedPref preferences in private mode (0) and returns an empty
     * string when no url is stored. getActivity() requires the fragment to be attached.
     */
    public final String getBaseUrl() {
        SharedPreferences sharedPref =
                getActivity().getSharedPreferences("MySharedPref", 0);
        return sharedPref.getString("url", "");
    }

@Override
public final void perform() {
    HomeFragment homeFragment = new HomeFragment();
    Log.d("TAG", "onBackPressed: 1");
    androidx.fragment.app.FragmentManager fm = getActivity().getSupportFragmentManager();
    androidx.fragment.app.FragmentTransaction fragmentTransaction = fm.beginTransaction();
    fragmentTransaction.replace(R.id.fragmentContainer, homeFragment);
    fragmentTransaction.commit();
}
}
