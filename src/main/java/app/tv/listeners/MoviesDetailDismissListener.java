/*
 * Closes the movie detail screen's quality dialog when the view is clicked. qualityDialog must
 * already be set on the activity, or this call throws NullPointerException.
 */
package app.tv.listeners;

import android.view.View;

import com.dornenex.mycimavip.Tv.MoviesDetaileActivity;

public final class MoviesDetailDismissListener implements View.OnClickListener {
    public final MoviesDetaileActivity activity;

    public MoviesDetailDismissListener(MoviesDetaileActivity moviesDetaileActivity) {
        this.activity = moviesDetaileActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.qualityDialog.dismiss();
    }
}
