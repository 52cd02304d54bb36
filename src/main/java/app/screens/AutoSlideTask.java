/*
 * Advances the home fragment's imageSlider by one page from its current item each time the task
 * runs.
 */
package app.screens;

public final class AutoSlideTask implements Runnable {
    public final HomeFragment fragment;

    public AutoSlideTask(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void run() {
        this.fragment.imageSlider.setCurrentItem(this.fragment.imageSlider.getCurrentItem() + 1);
    }
}
