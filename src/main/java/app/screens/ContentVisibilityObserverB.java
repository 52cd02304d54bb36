/*
 * Reacts to a loaded flag for the home screen's movie sections: true hides the loading animation,
 * clears isFirstLoad and reveals one section chosen by currentPage; false shows the animation and
 * sets isFirstLoad.
 */
package app.screens;

import android.view.View;

import androidx.lifecycle.Observer;

public final class ContentVisibilityObserverB implements Observer {
    public final HomeFragment fragment;

    public ContentVisibilityObserverB(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        HomeFragment homeFragment = this.fragment;
        if (((Boolean) obj).booleanValue()) {
            homeFragment.loadingAnimation.setVisibility(View.GONE);
            homeFragment.isFirstLoad = false;
            // currentPage 1 reveals sectionTitle4 with lastMoviesArabicList, 3 sectionTitle5 with
            // lastMoviesUsaList, 7 sectionTitle6 with lastWweList; other values leave every
            // section as it was.
            int page = homeFragment.currentPage;
            if (page != 1) {
                if (page != 3) {
                    if (page == 7) {
                        homeFragment.sectionTitle6.setVisibility(View.VISIBLE);
                        homeFragment.lastWweList.setVisibility(View.VISIBLE);
                    }
                } else {
                    homeFragment.sectionTitle5.setVisibility(View.VISIBLE);
                    homeFragment.lastMoviesUsaList.setVisibility(View.VISIBLE);
                }
            } else {
                homeFragment.sectionTitle4.setVisibility(View.VISIBLE);
                homeFragment.lastMoviesArabicList.setVisibility(View.VISIBLE);
            }
        } else {
            // False only restores the animation; sections already shown stay visible.
            homeFragment.loadingAnimation.setVisibility(View.VISIBLE);
            homeFragment.isFirstLoad = true;
        }
    }
}
