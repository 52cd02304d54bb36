package app.screens;

import androidx.lifecycle.Observer;

/**
 * Shows one home series section once loading finishes. currentPage decides which one.
 */
public final class ContentVisibilityObserver implements Observer {
    public final HomeFragment fragment;

    public ContentVisibilityObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        HomeFragment homeFragment = this.fragment;
        if (((Boolean) obj).booleanValue()) {
            homeFragment.loadingAnimation.setVisibility(8);
            homeFragment.isFirstLoad = false;
            // 2 shows sectionTitle7 and arabicSeriesList, 4 sectionTitle8 and usaSeriesList, 5
            // sectionTitle10 and turkeySeriesList, 6 sectionTitle9 and showsSeriesList. Any other
            // page only hides the animation.
            int page = homeFragment.currentPage;
            if (page != 2) {
                if (page != 4) {
                    if (page != 5) {
                        if (page == 6) {
                            homeFragment.sectionTitle9.setVisibility(0);
                            homeFragment.showsSeriesList.setVisibility(0);
                        }
                    } else {
                        homeFragment.sectionTitle10.setVisibility(0);
                        homeFragment.turkeySeriesList.setVisibility(0);
                    }
                } else {
                    homeFragment.sectionTitle8.setVisibility(0);
                    homeFragment.usaSeriesList.setVisibility(0);
                }
            } else {
                homeFragment.sectionTitle7.setVisibility(0);
                homeFragment.arabicSeriesList.setVisibility(0);
            }
        } else {
            // While loading, the animation shows again, but sections already shown stay visible.
            homeFragment.loadingAnimation.setVisibility(0);
            homeFragment.isFirstLoad = true;
        }
    }
}
