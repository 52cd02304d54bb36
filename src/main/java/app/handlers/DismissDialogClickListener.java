package app.handlers;

import android.content.DialogInterface;

/**
 * Dismisses the dialog when its button is clicked.
 */
public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Every button dismisses the dialog; which one was pressed is ignored.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
