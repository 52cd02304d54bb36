/*
 * Click handler for the movie screen's favourite button. It saves the title, img and url extras
 * from the activity's intent as a favourite of kind 1 through the activity-scoped
 * ViewModelMoviesFav, then shows a toast.
 */
package app.listeners;

import android.widget.Toast;

import app.model.FavoriteItem;

import com.dornenex.mycimavip.View.MoviesActivity;

import com.dornenex.mycimavip.Database.ViewModelMoviesFav;

/**
 * زر المفضلة في صفحة الفيلم.
 */
public final class MoviesFavoriteListener implements android.view.View.OnClickListener {

    public final MoviesActivity activity;

    public MoviesFavoriteListener(MoviesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
        com.dornenex.mycimavip.View.MoviesActivity movieActivity = this.activity;
        ViewModelMoviesFav viewModel = new androidx.lifecycle.ViewModelProvider(movieActivity).get(ViewModelMoviesFav.class);
        FavoriteItem item = new FavoriteItem(movieActivity.getIntent().getStringExtra("title"),
                movieActivity.getIntent().getStringExtra("img").split("/", 4)[3],
                movieActivity.getIntent().getStringExtra("url").split("/", 4)[3], 1);
        viewModel.insertMovies(item, movieActivity);
        Toast.makeText(movieActivity, "\u062a\u0645\u062a \u0627\u0644\u0627\u0636\u0627\u0641\u0629 ", Toast.LENGTH_SHORT).show();
    }
}
