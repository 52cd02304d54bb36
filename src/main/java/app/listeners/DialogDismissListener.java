package app.listeners;

import android.view.View;

import androidx.appcompat.app.b_2;

public final class DialogDismissListener implements View.OnClickListener {
    public final b_2 dialog;

    public DialogDismissListener(b_2 dialog) {
        this.dialog = dialog;
    }

    /**
     * Any click on the view just dismisses the held dialog.
     */
    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
