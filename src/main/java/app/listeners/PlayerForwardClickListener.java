/*
 * Click handler that adds 15 to the player's seekSeconds and writes the new value into the label
 * it was given.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import com.dornenex.mycimavip.View.PlayerActivity;

public final class PlayerForwardClickListener implements View.OnClickListener {
    public final PlayerActivity activity;
    public final TextView label;

    public PlayerForwardClickListener(PlayerActivity playerActivity, TextView textView) {
        this.activity = playerActivity;
        this.label = textView;
    }

    @Override
    public final void onClick(View view) {
        // The field is shared with the rewind handler and has no upper bound here; from 0, one
        // click stores 15 and the label reads 15minute.
        this.activity.seekSeconds += 15;
        this.label.setText(this.activity.seekSeconds + "minute");
    }
}
