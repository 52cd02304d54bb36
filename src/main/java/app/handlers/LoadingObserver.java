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
            contentActivity.loadingShimmer.b();
            contentActivity.loadingShimmer.setVisibility(View.VISIBLE);
        } else {
            contentActivity.loadingShimmer.c();
            contentActivity.loadingShimmer.setVisibility(View.GONE);
        }
    }
}
