/*
 * On each page selection, cancels the pending slide task on the fragment's handler and reposts it.
 */
package app.screens;

import androidx.viewpager2.widget.ViewPager2;

public final class AutoSlidePageCallback extends ViewPager2.OnPageChangeCallback {
    public final HomeFragment fragment;
    public final Runnable task;

    public AutoSlidePageCallback(HomeFragment homeFragment, AutoSlideTask autoSlideTask) {
        this.fragment = homeFragment;
        this.task = autoSlideTask;
    }

    @Override
    public final void onPageSelected(int page) {
        // Restart the auto-slide delay whenever the page changes.
        this.fragment.handler.removeCallbacks(this.task);
        // Removing first keeps one task queued; it fires 3000 ms after the latest change.
        this.fragment.handler.postDelayed(this.task, 3000);
    }
}
