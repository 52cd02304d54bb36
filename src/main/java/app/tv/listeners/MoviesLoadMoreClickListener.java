/*
 * Loads the next page of the current movie category when the load-more button is clicked. Setting
 * isLoading makes MoviesTvResultsObserver append this page instead of replacing the grid.
 */
package app.tv.listeners;

import android.util.Log;
import android.view.View;

import com.dornenex.mycimavip.Tv.MoviesTvActivity;

public final class MoviesLoadMoreClickListener implements View.OnClickListener {
    public final MoviesTvActivity activity;

    public MoviesLoadMoreClickListener(MoviesTvActivity moviesTvActivity) {
        this.activity = moviesTvActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.isLoading=true;
        Log.d("TAG", "loadingMovies: " + activity.categoryUrl);
        // The spinner replaces the button until MoviesTvResultsObserver swaps them back.
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.loadButton.setVisibility(View.GONE);
        // The request uses page and then advances it. For example, page 2 requests
        // categoryUrl/page/2/ and leaves page at 3.
        activity.viewModel.loadMovies(activity.categoryUrl+"/page/"+activity.page+"/");
        activity.page++;
    }
}
