/*
 * Moves the home fragment's slider pager one page forward every time it runs.
 */
package app.ui;

public final class AutoScrollRunnable implements Runnable {
    public final HomeFragment fragment;

    public AutoScrollRunnable(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override
    public final void run() {
        fragment.sliderPager.setCurrentItem(fragment.sliderPager.getCurrentItem() + 1);
    }
}
