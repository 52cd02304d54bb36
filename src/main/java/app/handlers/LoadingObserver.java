/*
 * Observes a Boolean and drives the activity's shimmer placeholder: false starts the shimmer and
 * shows it, true stops it and hides it.
 */
package app.handlers;

import android.view.View;

import androidx.lifecycle.Observer;

import com.dornenex.mycimavip.new_version.ui.MoviesContentNewActivity;

public final class LoadingObserver implements Observer {
    public final MoviesContentNewActivity activity;

    public LoadingObserver(MoviesContentNewActivity activity) {
        this.activity = activity;
    }

    @Override public final void onChanged(Object o) {
        Boolean isloading =(Boolean) o;
        MoviesContentNewActivity contentActivity = activity;
        if (!isloading) {
            contentActivity.loading.startShimmer();
            contentActivity.loading.setVisibility(View.VISIBLE);
        } else {
            contentActivity.loading.stopShimmer();
            // GONE rather than INVISIBLE frees the space the placeholder took in the layout.
            contentActivity.loading.setVisibility(View.GONE);
        }
    }
}
