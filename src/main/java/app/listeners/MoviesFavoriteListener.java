package app.listeners;

import android.widget.Toast;

import app.model.FavoriteItem;

import com.dornenex.mycimavip.View.MoviesActivity;

import viewmodel.FavoriteViewModel;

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
        FavoriteViewModel viewModel = androidx.lifecycle.j0_2.b(movieActivity).a(FavoriteViewModel.class);
        FavoriteItem item = new FavoriteItem(movieActivity.getIntent().getStringExtra("title"),
                movieActivity.getIntent().getStringExtra("img").split("/", 4)[3],
                movieActivity.getIntent().getStringExtra("url").split("/", 4)[3], 1);
        FavoriteViewModel.addFavorite(item, movieActivity);
        Toast.makeText(movieActivity, "\u062a\u0645\u062a \u0627\u0644\u0627\u0636\u0627\u0641\u0629 ", 0).show();
    }
}
