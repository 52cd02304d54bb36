/*
 * Click handler that calls PlayerActivity.adjustSpeed with true, then shows the activity's
 * resulting playbackSpeed in the label.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import com.dornenex.mycimavip.View.PlayerActivity;

import java.text.DecimalFormat;

public final class PlayerSpeedUpClickListener implements View.OnClickListener {
    public final PlayerActivity activity;
    public final TextView label;

    public PlayerSpeedUpClickListener(PlayerActivity playerActivity, TextView textView) {
        this.activity = playerActivity;
        this.label = textView;
    }

    @Override
    public final void onClick(View view) {
        // The adjustment must come first, or the label would show the speed from before this
        // click.
        PlayerActivity.adjustSpeed(this.activity, true);
        TextView textView = this.label;
        // Formatting keeps up to two decimals without trailing zeros: 1.5 shows as 1.5X, 2.0 as 2X
        // and 1.333 as 1.33X.
        textView.setText(new DecimalFormat("#.##").format((double) this.activity.playbackSpeed) + "X");
    }
}
