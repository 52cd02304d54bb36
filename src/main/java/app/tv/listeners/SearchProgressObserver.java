package app.tv.listeners;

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
        // true hides the spinner (8 is GONE) and false shows it (0 is VISIBLE).
        if (it) {
            this.activity.progressBar.setVisibility(8);
        } else {
            this.activity.progressBar.setVisibility(0);
        }

    }
}
