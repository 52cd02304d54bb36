/*
 * Series counterpart of the movie favourite button. It reads the title, img and url extras from
 * the activity's intent, stores them as a favourite of kind 2 through ViewModelMoviesFav, and
 * shows a toast.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.model.FavoriteItem;

import com.dornenex.mycimavip.View.SerieContentActivity;

import com.dornenex.mycimavip.Database.ViewModelMoviesFav;

public final class SerieFavoriteListener implements View.OnClickListener {
    public final SerieContentActivity activity;

    public SerieFavoriteListener(SerieContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SerieContentActivity serieActivity = this.activity;
        ViewModelMoviesFav viewModel = new androidx.lifecycle.ViewModelProvider(serieActivity).get(ViewModelMoviesFav.class);
        FavoriteItem item = new FavoriteItem(serieActivity.getIntent().getStringExtra("title"),
                serieActivity.getIntent().getStringExtra("img").split("/", 4)[3],
                serieActivity.getIntent().getStringExtra("url").split("/", 4)[3], 2);
        viewModel.insertMovies(item, serieActivity);
        Toast.makeText(serieActivity, "\u062a\u0645\u062a \u0627\u0644\u0627\u0636\u0627\u0641\u0629 ", Toast.LENGTH_SHORT).show();
    }
}
