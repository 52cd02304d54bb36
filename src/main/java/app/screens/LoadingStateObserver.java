/*
 * Reacts to AnimeFragment's seasonLoading values by switching between the loading animation and
 * the movies grid, using the fragment's public currentTab and views.
 */
package app.screens;

import android.util.Log;
import android.view.View;

// Loading state observer
public final class LoadingStateObserver implements androidx.lifecycle.Observer {
    public final AnimeFragment owner;
    public LoadingStateObserver(AnimeFragment owner) {
        this.owner = owner;
    }
    @Override
    public final void onChanged(Object value) {
        // Unboxing a null value throws NullPointerException, so the LiveData must only carry
        // non-null Booleans.
        boolean isLoading = (Boolean) value;
        Log.d("TAG", "onChanged: " + owner.currentTab);
        // Only toggle the movies list while tab 2 is active.
        if (owner.currentTab == 2) {
            if (isLoading) {
                owner.loadingView.setVisibility(View.GONE);
                owner.moviesRecycler.setVisibility(View.VISIBLE);
            } else {
                owner.loadingView.setVisibility(View.VISIBLE);
                owner.moviesRecycler.setVisibility(View.GONE);
            }
        }
    }
}
