/*
 * Runs ExploreFragment's filtered search when the filter panel's search text is tapped. It closes
 * the panel, shows the shimmer and fetches in the background using the selected series, year and
 * genre. The result is delivered on the main thread to MoviesSetObserver with the shared
 * SearchViewModel.
 */
package app.ui;

import android.view.View;

import com.dornenex.scraping.model.Item;

import androidx.fragment.app.FragmentActivity;

import app.movies.FilterMoviesCallable;
import app.movies.MoviesSetObserver;
import app.movies.SearchViewModel;
import app.sites.SiteRouter;

public final class SearchClickListener2 implements android.view.View.OnClickListener {
    public final ExploreFragment fragment;

    public SearchClickListener2(ExploreFragment exploreFragment) {
        fragment = exploreFragment;
    }

    public final void onClick(View view) {
        fragment.shimmerLayout.setVisibility(View.VISIBLE);
        fragment.filterLayout.setVisibility(View.GONE);
        fragment.filterButtonLayout.setVisibility(View.VISIBLE);
        SearchViewModel searchViewModel = fragment.viewModel;
        // The selections are copied on the main thread before the background task, so later
        // spinner changes do not affect a running search.
        Item series = fragment.selectedSeries;
        Item year = fragment.selectedYear;
        Item genre = fragment.selectedGenre;
        boolean firstPage = fragment.firstPage;
        FragmentActivity activity = fragment.getActivity();
        int serverId = fragment.serverId;
        // run the filtered search in the background
        SiteRouter siteRouter = new SiteRouter();
        // Uses the serverId cached when the screen opened, unlike the keyboard search, which reads
        // it again.
        FilterMoviesCallable filterCallable = new FilterMoviesCallable(serverId, siteRouter, series, year, genre, firstPage, activity);
        io.reactivex.rxjava3.core.Observable.fromCallable(filterCallable).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new MoviesSetObserver(searchViewModel));
    }
}
