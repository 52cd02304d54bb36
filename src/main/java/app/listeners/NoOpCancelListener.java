/*
 * Dialog cancel listener whose onCancel does nothing, leaving all state untouched.
 */
package app.listeners;

import android.content.DialogInterface;

public final class NoOpCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public void onCancel(DialogInterface dialogInterface) {
    }
}
