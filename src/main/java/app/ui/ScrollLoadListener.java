/*
 * Watches the home screen's NestedScrollView and, each time it reaches the bottom, reveals and
 * loads one more movie row on the HomeFragment. Progress is kept in the fragment's scrollCount, so
 * the first four bottom hits reveal rows five to eight in order, and later hits only raise the
 * count. Each reveal shows the row's shimmer and title, creates its adapter and list, asks
 * HomeViewModel for that section, and observes the LiveData that section fills.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.adapter.MovieAdapter;

import com.dornenex.mycimavip.R;

/**
 * Handles scroll-based load more trigger
 */
public final class ScrollLoadListener implements NestedScrollView.OnScrollChangeListener {

    /**
     * Progress is read from and written to this fragment's scrollCount, so this listener holds no
     * count of its own.
     */
    public final HomeFragment fragment;
    public final View rootView;

    public ScrollLoadListener(HomeFragment fragment, View rootView) {
        this.fragment = fragment;
        this.rootView = rootView;
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int x, int scrollY, int oldX, int oldScrollY) {

        // The direction and top checks only log and change no state.
        if (scrollY > oldScrollY) {
            Log.i("nested_sync", "Scroll DOWN");
        }
        if (scrollY < oldScrollY) {
            Log.i("nested_sync", "Scroll UP");
        }

        if (scrollY == 0) {
            Log.i("nested_sync", "TOP SCROLL");
        }

        View view = nestedScrollView.getChildAt(0);
        // The largest possible scroll offset is the content height minus the viewport height. For
        // example, 3000 minus 1800 gives 1200, so a scrollY of 1200 means the bottom.
        int diff = (view.getMeasuredHeight() - nestedScrollView.getMeasuredHeight());

        // Only an exact match counts as the bottom, and each match advances the count by one.
        if (scrollY == diff) {
            Log.i("nested_sync", "BOTTOM SCROLL");

            Log.d("nested_sync", "onScrollChange:BOTTOM " + fragment.scrollCount);

            fragment.scrollCount++;

            // Each time the bottom is reached, one more section is shown and loaded
            if (fragment.scrollCount == 1) {


                Log.d("TAG", "showMoreRecyclerView: 1");

                // Row five: the shimmer and title appear before any data arrives. Section 5 loads
                // the Arabic series URL, and HomeYearObserver renders the genres LiveData.
                fragment.shimmerPlaceholder5.setVisibility(View.VISIBLE);
                fragment.shimmerPlaceholder5.startShimmer();
                fragment.titleContainer5.setVisibility(View.VISIBLE);

                ListMovieClickListener movieClickListener = new ListMovieClickListener(fragment);
                fragment.movieAdapter5 = new MovieAdapter(movieClickListener);
                fragment.movieList5 = rootView.findViewById(R.id.recyclerView5);
                fragment.movieList5.setLayoutManager(new LinearLayoutManager(fragment.getActivity(), LinearLayoutManager.HORIZONTAL, false));
                fragment.movieList5.setHasFixedSize(true);
                fragment.movieList5.setAdapter(fragment.movieAdapter5);

                fragment.viewModel.loadSections(fragment.categoryId, 5,  fragment.urlHelper.getArabicSeriesUrl(fragment.categoryId, fragment.getActivity()));
                fragment.viewModel.genres.observe(fragment.getViewLifecycleOwner(), new HomeYearObserver(fragment));

            } else if (fragment.scrollCount == 2) {

                Log.d("TAG", "showMoreRecyclerView: 2");
                // Row six: section 6 loads the anime URL, and ShowListObserver renders the actors
                // LiveData.
                fragment.shimmerPlaceholder6.setVisibility(View.VISIBLE);
                fragment.shimmerPlaceholder6.startShimmer();
                fragment.titleContainer6.setVisibility(View.VISIBLE);

                HomeClickListener2 movieClickListener = new HomeClickListener2(fragment);
                fragment.movieAdapter6 = new MovieAdapter(movieClickListener);
                fragment.movieList6 = rootView.findViewById(R.id.recyclerView6);
                fragment.movieList6.setLayoutManager(new LinearLayoutManager(fragment.getActivity(), LinearLayoutManager.HORIZONTAL, false));
                fragment.movieList6.setHasFixedSize(true);
                fragment.movieList6.setAdapter(fragment.movieAdapter6);

                fragment.viewModel.loadSections(fragment.categoryId, 6,  fragment.urlHelper.getAnimeUrl(fragment.categoryId, fragment.getActivity()));
                fragment.viewModel.actors.observe(fragment.getViewLifecycleOwner(), new ShowListObserver(fragment));

            } else if (fragment.scrollCount == 3) {
                Log.d("TAG", "showMoreRecyclerView: 3");
                // Row seven: section 7 loads the Turkish series URL, and ListLoadedObserver
                // renders the studios LiveData.
                fragment.shimmerPlaceholder7.setVisibility(View.VISIBLE);
                fragment.shimmerPlaceholder7.startShimmer();
                fragment.titleContainer7.setVisibility(View.VISIBLE);

                HomeMovieClickListener movieClickListener = new HomeMovieClickListener(fragment);
                fragment.movieAdapter7 = new MovieAdapter(movieClickListener);
                fragment.movieList7 = rootView.findViewById(R.id.recyclerView7);
                fragment.movieList7.setLayoutManager(new LinearLayoutManager(fragment.getActivity(), LinearLayoutManager.HORIZONTAL, false));
                fragment.movieList7.setHasFixedSize(true);
                fragment.movieList7.setAdapter(fragment.movieAdapter7);

                fragment.viewModel.loadSections(fragment.categoryId, 7,  fragment.urlHelper.getTurkishSeriesUrl(fragment.categoryId, fragment.getActivity()));
                fragment.viewModel.studios.observe(fragment.getViewLifecycleOwner(), new ListLoadedObserver(fragment));

            } else if (fragment.scrollCount == 4) {

                Log.d("TAG", "showMoreRecyclerView: 4");
                // Row eight is the last one. A fifth or later bottom hit matches no branch and
                // only raises the count.
                fragment.shimmerPlaceholder8.setVisibility(View.VISIBLE);
                fragment.shimmerPlaceholder8.startShimmer();
                fragment.titleContainer8.setVisibility(View.VISIBLE);

                HomeClickListener movieClickListener = new HomeClickListener(fragment);
                fragment.movieAdapter8 = new MovieAdapter(movieClickListener);
                fragment.movieList8 = rootView.findViewById(R.id.recyclerView8);
                fragment.movieList8.setLayoutManager(new LinearLayoutManager(fragment.getActivity(), LinearLayoutManager.HORIZONTAL, false));
                fragment.movieList8.setHasFixedSize(true);
                fragment.movieList8.setAdapter(fragment.movieAdapter8);

                fragment.viewModel.loadSections(fragment.categoryId, 8,  fragment.urlHelper.getIndianSeriesUrl(fragment.categoryId, fragment.getActivity()));
                fragment.viewModel.recommended.observe(fragment.getViewLifecycleOwner(), new ListUpdatedObserver(fragment));

            }

        }
    }
}
