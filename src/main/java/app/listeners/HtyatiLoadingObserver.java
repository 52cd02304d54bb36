package app.listeners;

import com.dornenex.mycimavip.View.HtyatiActivity;

public final class HtyatiLoadingObserver implements androidx.lifecycle.Observer {
    public final HtyatiActivity activity;

    public HtyatiLoadingObserver(HtyatiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object obj) {
        // true hides the bar (8, GONE) and false shows it (0, VISIBLE). A null value would throw
        // on unboxing.
        if (((Boolean) obj).booleanValue()) {
            this.activity.progressBar.setVisibility(8);
        } else {
            this.activity.progressBar.setVisibility(0);
        }
    }
}
