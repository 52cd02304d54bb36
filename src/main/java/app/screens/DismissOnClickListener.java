/*
 * Dismisses the home fragment's dialog on any click of the view this listener is set on.
 */
package app.screens;

import android.view.View;

public final class DismissOnClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public DismissOnClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.dialog.dismiss();
    }
}
