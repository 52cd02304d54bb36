/*
 * Restarts the home slider's auto-advance timer whenever a page is selected.
 */
package app.ui;

import androidx.viewpager2.widget.ViewPager2;

public final class MainFragmentPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final HomeFragment fragment;
    public final Runnable slideRunnable;

    public MainFragmentPageChangeCallback(final HomeFragment fragment, Runnable slideRunnable) {
        this.fragment = fragment;
        this.slideRunnable = slideRunnable;
    }

    @Override
    public final void onPageSelected(int position) {
        // Removing first leaves only one pending run, so a page picked 2 seconds in pushes the
        // next slide to 3 seconds after that pick.
        fragment.handler.removeCallbacks(slideRunnable);
        fragment.handler.postDelayed(slideRunnable, 3000);
    }
}
