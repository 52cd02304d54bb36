package app.listeners;

import android.view.View;

import com.dornenex.mycimavip.View.HtyatiActivity;

public final class HtyatiLoadingObserver implements androidx.lifecycle.Observer {
    public final HtyatiActivity activity;

    public HtyatiLoadingObserver(HtyatiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object obj) {
        // true hides the bar and false shows it. A null value would throw
        // on unboxing.
        if (((Boolean) obj).booleanValue()) {
            this.activity.progressBar.setVisibility(View.GONE);
        } else {
            this.activity.progressBar.setVisibility(View.VISIBLE);
        }
    }
}
