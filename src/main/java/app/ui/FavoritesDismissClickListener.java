/*
 * Closes the favorite dialog held in FavoritesFragment's dialog field and leaves the saved
 * favorite untouched.
 */
package app.ui;

import android.view.View;

public final class FavoritesDismissClickListener implements View.OnClickListener {
    public final FavoritesFragment fragment;

    public FavoritesDismissClickListener(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.dialog.dismiss();
    }
}
