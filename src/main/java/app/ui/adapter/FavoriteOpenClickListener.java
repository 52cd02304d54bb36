package app.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.dornenex.mycimavip.new_version.ui.MoviesContentNewActivity;

import app.media.store.DownloadItem;
import app.ui.FavoritesFragmentListener;

/**
 * Opens MoviesContentNewActivity for a favorite. The adapter's listener must be a
 * FavoritesFragmentListener or the cast throws.
 */
public final class FavoriteOpenClickListener implements View.OnClickListener {
    public final FavoritesAdapter adapter;
    public final DownloadItem item;

    public FavoriteOpenClickListener(FavoritesAdapter favoritesAdapter, DownloadItem favorite) {
        this.adapter = favoritesAdapter;
        this.item = favorite;
    }

    @Override
    public final void onClick(View view) {
        FavoritesAdapter.FavoritesListener favoritesListener = this.adapter.listener;
        FavoritesFragmentListener favoritesFragmentListener = (FavoritesFragmentListener) favoritesListener;
        Intent intent = new Intent(favoritesFragmentListener.fragment.getActivity(), MoviesContentNewActivity.class);
        // The URL is the server base for item.web, a slash, then item.url. Base "b" and path "p"
        // give "b/p", and a path starting with "/" gives a double slash.
        intent.putExtra("url", favoritesFragmentListener.siteRouter.getServerUrl(item.web, favoritesFragmentListener.fragment.getActivity())+"/"+item.url);
        intent.putExtra("web", item.web);
        favoritesFragmentListener.fragment.startActivity(intent);
    }
}
