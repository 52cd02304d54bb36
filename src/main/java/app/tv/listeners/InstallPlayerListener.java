package app.tv.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * The "install" button of the TV detail screens' player dialog: opens the store page of the
 * companion TV player app, which those screens start to play a link.
 */
public final class InstallPlayerListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public InstallPlayerListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.example.xmplayer")));
    }
}
