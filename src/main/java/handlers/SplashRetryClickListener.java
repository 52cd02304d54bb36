package handlers;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.dornenex.mycimavip.new_version.ui.SplashActivity;

/**
 * Confirm button of the splash's player alerts: closes the alert and runs the splash's checks
 * again, so a player installed or updated meanwhile lets the start go on.
 */
public final class SplashRetryClickListener implements SweetAlertDialog.OnSweetClickListener {
    public final SplashActivity activity;

    public SplashRetryClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismiss();
        activity.recreate();
    }
}
