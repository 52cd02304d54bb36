/*
 * Series screen with a three-column grid, category tabs and a loading animation. onCreateView
 * loads the first page through an activity-scoped SeriesViewModel, scrapes the category list on an
 * IO thread, and routes genres, results and loading into the tab, list and visibility observers.
 * PaginationScrollListener then fetches later pages through categoryPath and currentPage, which it
 * shares with this fragment.
 */
package app.screens;

import android.content.Context;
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

import app.adapter.SerieAllAdapter;
import app.listeners.ActionCallback;
import app.main.EpisodeListObserver;
import app.main.MenuScrapeTask;
import app.main.SeriesViewModel;

public class SeriesFragment extends Fragment implements ActionCallback{

    public RecyclerView moviesList;
    public SerieAllAdapter adapter;
    public SeriesViewModel viewModel;

    public boolean isFirstLoad = true;
    /**
     * Set by a user drag in PaginationScrollListener and cleared after each next-page request.
     */
    public boolean isLoadingMore = false;
    /**
     * Scratch counts rewritten on every scroll by PaginationScrollListener.
     */
    public int firstVisibleItem, visibleItemCount, totalItemCount;

    /**
     * Page number for the next request: the first load fetches the unpaged category, so paging
     * begins at 2, and LoadingVisibilityObserver toggles visibility only while this is still 2.
     */
    public int currentPage = 2;
    public GridLayoutManagerWarp layoutManager;
    /**
     * Relative at first; onCreateView prefixes the saved base URL after the initial load.
     */
    public String categoryPath = "category/%d9%85%d8%b3%d9%84%d8%b3%d9%84%d8%a7%d8%aa/";

    public LottieAnimationView loadingAnimation;
    public TabLayout tabLayout;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_serie, container, false);
        tabLayout = view.findViewById(R.id.tabLayout);
        moviesList = view.findViewById(R.id.movies);
        loadingAnimation = view.findViewById(R.id.animationView);

        getActivity();
        layoutManager = new GridLayoutManagerWarp(getActivity(), 3);
        moviesList.setHasFixedSize(true);
        moviesList.setLayoutManager(layoutManager);

        adapter = new SerieAllAdapter(new SerieOpenListener(this));
        moviesList.setAdapter(adapter);

        // Scoped to the activity, so the view model and its LiveData outlive this fragment's view.
        viewModel = new androidx.lifecycle.ViewModelProvider(getActivity()).get(SeriesViewModel.class);
        viewModel.loadSeries(getSavedUrl() + categoryPath);
        // Must follow the initial load, since that call adds the base URL itself; pagination then
        // appends "/page/N/" to this absolute path.
        categoryPath = getSavedUrl() + "category/%d9%85%d8%b3%d9%84%d8%b3%d9%84%d8%a7%d8%aa/";

        // Fetch the series categories shown as tabs.
        SeriesViewModel seriesViewModel = viewModel;
        String genresUrl = getSavedUrl() + "category/%d9%85%d8%b3%d9%84%d8%b3%d9%84%d8%a7%d8%aa/";
        app.client.HttpClient holder = new app.client.HttpClient();
        MenuScrapeTask scrapeTask = new MenuScrapeTask(holder, genresUrl, 1);
        // The scrape runs on Schedulers.io(); its result reaches EpisodeListObserver, built with
        // the view model, on the main thread.
        io.reactivex.rxjava3.core.Observable.fromCallable(scrapeTask).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new EpisodeListObserver(seriesViewModel));
        viewModel.genres.observe(getViewLifecycleOwner(), new CategoryTabsObserver(this));
        viewModel.results.observe(getViewLifecycleOwner(), new CategoryListObserver(this));

        viewModel.loading.observe(getViewLifecycleOwner(), new LoadingVisibilityObserver(this));
        moviesList.addOnScrollListener(new PaginationScrollListener(this));
        return view;
    }



    public final String getSavedUrl() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
        return sharedPreferences.getString("url", "");
    }



    @Override
    public final void perform() {
        HomeFragment fragment = new HomeFragment();
        Log.d("TAG", "onBackPressed: 1");
        androidx.fragment.app.FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragmentContainer, fragment);
        transaction.commit();
    }
}
