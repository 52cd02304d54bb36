/*
 * Opens the player's store page, through the activity that showed the dialog, when the dialog's
 * download button is pressed.
 */
package app.handlers;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * The "download" button of the player-missing dialog: opens the player's store page.
 */
public final class DialogDownloadListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public DialogDownloadListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is never read, so any button given this listener opens the same page.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dornenex.xmplayer")));
    }
}
