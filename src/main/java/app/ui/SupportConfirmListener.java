package app.ui;

import android.content.Intent;
import android.net.Uri;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.dornenex.mycimavip.App;
import com.orhanobut.hawk.Hawk;

/**
 * Support button of the home screen's one-time message: remembers its id and opens the config's
 * ads url.
 */
public final class SupportConfirmListener implements SweetAlertDialog.OnSweetClickListener {
    public final HomeFragment fragment;
    public final int id;

    public SupportConfirmListener(HomeFragment fragment, int id) {
        this.fragment = fragment;
        this.id = id;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        Hawk.put("id", id);
        dialog.dismissWithAnimation();
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(App.config.getUrl_ads())));
    }
}
