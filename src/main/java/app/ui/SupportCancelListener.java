package app.ui;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.orhanobut.hawk.Hawk;

/** Decline button of the home screen's one-time message: remembers its id so it shows once. */
public final class SupportCancelListener implements SweetAlertDialog.OnSweetClickListener {
    public final int id;

    public SupportCancelListener(int id) {
        this.id = id;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        Hawk.put("id", id);
        dialog.dismissWithAnimation();
    }
}
