/*
 * Click handler that takes 15 off the player's seekSeconds and shows the result in the label it
 * was given.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import com.dornenex.mycimavip.View.PlayerActivity;

public final class PlayerRewindClickListener implements View.OnClickListener {
    public final PlayerActivity activity;
    public final TextView label;

    public PlayerRewindClickListener(PlayerActivity playerActivity, TextView textView) {
        this.activity = playerActivity;
        this.label = textView;
    }

    @Override
    public final void onClick(View view) {
        // The value is not held at zero, so from 0 one click stores -15 and the label reads
        // -15minute; the forward handler adds back to the same field.
        this.activity.seekSeconds -= 15;
        this.label.setText(this.activity.seekSeconds + "minute");
    }
}
