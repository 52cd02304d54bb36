/*
 * Shows or hides the search screen's progress bar from each Boolean a LiveData emits. The if
 * statement unboxes the value, so a null emission throws NullPointerException.
 */
package app.tv.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.dornenex.mycimavip.Tv.SearchTvActivity;

public final class SearchProgressObserver implements Observer {
    public final SearchTvActivity activity;

    public SearchProgressObserver(SearchTvActivity searchTvActivity) {
        this.activity = searchTvActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean it = (Boolean) obj;
        // true hides the spinner and false shows it.
        if (it) {
            this.activity.progressBar.setVisibility(View.GONE);
        } else {
            this.activity.progressBar.setVisibility(View.VISIBLE);
        }

    }
}
