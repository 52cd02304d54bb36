package app.dialogs;

import androidx.appcompat.app.AlertDialog;

import com.dornenex.mycimavip.R;
import com.dornenex.mycimavip.new_version.ui.MoviesContentNewActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.handlers.DismissDialogClickListener;

/**
 * The dialog the watch button shows on a series page, whose links sit on its episodes.
 */
public final class DialogFactory {
    private DialogFactory() {
    }

    public static AlertDialog create(MoviesContentNewActivity activity) {
        return new MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialogText)
                .setTitle("تنبيه!!")
                .setMessage("اختر حلقة من قائمة الحلقات للمشاهدة")
                .setPositiveButton("حسنا", new DismissDialogClickListener())
                .create();
    }
}
