package app.listeners;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectRunnable implements Runnable {
    public final TabLayout.Tab tab;

    public TabSelectRunnable(TabLayout.Tab tab) {
        this.tab = tab;
    }

    /**
     * Selects the tab whenever this runnable is executed.
     */
    @Override
    public void run() {
        this.tab.select();
    }
}
