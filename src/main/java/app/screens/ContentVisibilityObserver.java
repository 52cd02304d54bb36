/*
 * Reacts to a loaded flag for the home screen: true hides the loading animation, clears
 * isFirstLoad and reveals the section chosen by currentPage; false shows the animation and sets
 * isFirstLoad again.
 */
package app.screens;

import android.view.View;

import androidx.lifecycle.Observer;

public final class ContentVisibilityObserver implements Observer {
    public final HomeFragment fragment;

    public ContentVisibilityObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        HomeFragment homeFragment = this.fragment;
        if (((Boolean) obj).booleanValue()) {
            homeFragment.loadingAnimation.setVisibility(View.GONE);
            homeFragment.isFirstLoad = false;
            // currentPage 2 reveals sectionTitle7 with arabicSeriesList, 4 sectionTitle8 with
            // usaSeriesList, 5 sectionTitle10 with turkeySeriesList, 6 sectionTitle9 with
            // showsSeriesList; any other value reveals nothing.
            int page = homeFragment.currentPage;
            if (page != 2) {
                if (page != 4) {
                    if (page != 5) {
                        if (page == 6) {
                            homeFragment.sectionTitle9.setVisibility(View.VISIBLE);
                            homeFragment.showsSeriesList.setVisibility(View.VISIBLE);
                        }
                    } else {
                        homeFragment.sectionTitle10.setVisibility(View.VISIBLE);
                        homeFragment.turkeySeriesList.setVisibility(View.VISIBLE);
                    }
                } else {
                    homeFragment.sectionTitle8.setVisibility(View.VISIBLE);
                    homeFragment.usaSeriesList.setVisibility(View.VISIBLE);
                }
            } else {
                homeFragment.sectionTitle7.setVisibility(View.VISIBLE);
                homeFragment.arabicSeriesList.setVisibility(View.VISIBLE);
            }
        } else {
            // A false emission never hides sections revealed earlier; it only brings the animation
            // back.
            homeFragment.loadingAnimation.setVisibility(View.VISIBLE);
            homeFragment.isFirstLoad = true;
        }
    }
}
