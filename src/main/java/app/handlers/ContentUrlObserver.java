/*
 * Watches a LiveData of links and hands each new value, cast to String, to the content activity's
 * static playVideo along with that activity.
 */
package app.handlers;

import androidx.lifecycle.Observer;

import com.dornenex.mycimavip.new_version.ui.MoviesContentNewActivity;

public final class ContentUrlObserver implements Observer {
    public final MoviesContentNewActivity activity;

    public ContentUrlObserver(MoviesContentNewActivity activity) {
        this.activity = activity;
    }

    @Override public final void onChanged(Object o) {
        String link = (String) o;
        MoviesContentNewActivity.playVideo(activity, link);
    }
}
