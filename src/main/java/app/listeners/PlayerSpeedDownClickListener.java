/*
 * Click handler that calls PlayerActivity.adjustSpeed with false, then shows the activity's
 * resulting playbackSpeed in the label.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import com.dornenex.mycimavip.View.PlayerActivity;

import java.text.DecimalFormat;

public final class PlayerSpeedDownClickListener implements View.OnClickListener {
    public final PlayerActivity activity;
    public final TextView label;

    public PlayerSpeedDownClickListener(PlayerActivity playerActivity, TextView textView) {
        this.activity = playerActivity;
        this.label = textView;
    }

    @Override
    public final void onClick(View view) {
        // The label is written after the adjustment, so it shows the speed as adjustSpeed left it.
        PlayerActivity.adjustSpeed(this.activity, false);
        TextView textView = this.label;
        // The #.## pattern keeps at most two decimals, drops trailing zeros and uses the default
        // locale's separator: 0.75 shows as 0.75X and 1.0 as 1X.
        textView.setText(new DecimalFormat("#.##").format((double) this.activity.playbackSpeed) + "X");
    }
}
