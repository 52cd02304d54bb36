/*
 * On a long press of a favorite, opens a confirmation dialog built from the deletefavorite_dialog
 * layout on the favorites fragment. The fragment is reached by casting the adapter's listener to
 * FavoritesFragmentListener, and the new Dialog is stored in the fragment's dialog field. The
 * delete view gets a FavoritesClearClickListener for the captured DownloadItem, and the cancel
 * icon gets a FavoritesDismissClickListener.
 */
package app.ui.adapter;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dornenex.mycimavip.R;

import app.media.store.DownloadItem;
import app.ui.FavoritesClearClickListener;
import app.ui.FavoritesDismissClickListener;
import app.ui.FavoritesFragment;
import app.ui.FavoritesFragmentListener;

public final class FavoriteLongClickListener implements View.OnLongClickListener {
    public final FavoritesAdapter adapter;
    public final DownloadItem item;

    public FavoriteLongClickListener(FavoritesAdapter favoritesAdapter, DownloadItem item) {
        this.adapter = favoritesAdapter;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        FavoritesAdapter.FavoritesListener favoritesListener = this.adapter.listener;
        FavoritesFragment favoritesFragment = ((FavoritesFragmentListener) favoritesListener).fragment;

        // Each long press builds a new Dialog and overwrites the field, so the fragment holds only
        // the latest one. Both button listeners receive the fragment, not the Dialog.
        favoritesFragment.dialog = new Dialog(favoritesFragment.getActivity());
        favoritesFragment.dialog.setContentView(R.layout.deletefavorite_dialog);
        TextView deleteBtn = favoritesFragment.dialog.findViewById(R.id.button_upgrade);
        ImageView cancelBtn = favoritesFragment.dialog.findViewById(R.id.image_view_cancel);
        deleteBtn.setOnClickListener(new FavoritesClearClickListener(favoritesFragment, item));
        cancelBtn.setOnClickListener(new FavoritesDismissClickListener(favoritesFragment));
        favoritesFragment.dialog.show();
        // Returning true consumes the long press, so the view does not also run its click
        // listener on release.
        return true;
    }
}
