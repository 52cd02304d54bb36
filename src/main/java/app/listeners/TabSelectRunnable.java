package app.listeners;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectRunnable implements Runnable {
    public final TabLayout.f_2 tab;

    public TabSelectRunnable(TabLayout.f_2 tab) {
        this.tab = tab;
    }

    /**
     * Runs tab.a() whenever this runnable is executed.
     */
    @Override
    public void run() {
        this.tab.a();
    }
}
