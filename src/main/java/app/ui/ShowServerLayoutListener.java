/*
 * Hides ExploreFragment's show-change button and opens the server-change panel instead.
 */
package app.ui;

import android.view.View;

public final class ShowServerLayoutListener implements android.view.View.OnClickListener {
    public final ExploreFragment fragment;

    public ShowServerLayoutListener(ExploreFragment exploreFragment) {
        fragment = exploreFragment;
    }

    public final void onClick(View view) {
        fragment.showChangeButtonLayout.setVisibility(View.GONE);
        fragment.changeServerLayout.setVisibility(View.VISIBLE);
    }
}
