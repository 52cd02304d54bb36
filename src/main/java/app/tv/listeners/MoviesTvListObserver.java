/*
 * Replaces the category list of the movies browsing screen with each list a LiveData emits, then
 * redraws it in full. Nothing from the previous list is kept.
 */
package app.tv.listeners;

import androidx.lifecycle.Observer;

import com.dornenex.mycimavip.Tv.MoviesTvActivity;

import java.util.ArrayList;

public final class MoviesTvListObserver implements Observer {
    public final MoviesTvActivity activity;

    public MoviesTvListObserver(MoviesTvActivity moviesTvActivity) {
        this.activity = moviesTvActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ArrayList it = (ArrayList) obj;
        activity.typesAdapter.items = it;
        activity.typesAdapter.notifyDataSetChanged();
    }
}
