/*
 * Dialog button handler on the splash screen: it opens the URL from the app config in an external
 * viewer, then closes every activity in the task and ends the process.
 */
package app.handlers;

import android.content.Intent;
import android.net.Uri;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.dornenex.mycimavip.App;
import com.dornenex.mycimavip.new_version.ui.SplashActivity;

public final class SplashExitClickListener implements SweetAlertDialog.OnSweetClickListener {
    public final SplashActivity activity;

    public SplashExitClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        SplashActivity splacktAc = activity;
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(App.config.getUrl_mycima()));
        // The view intent has to be started before finishAffinity and System.exit(0); no code
        // after the exit call runs.
        splacktAc.startActivity(intent);
        splacktAc.finishAffinity();
        System.exit(0);

    }
}
