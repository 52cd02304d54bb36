/*
 * Player menu handler that closes the settings dialog, restores the player UI, then builds a
 * language picker from the player's current track groups. Each entry is a language code. Picking
 * one passes its index to LanguageSelectListener, which shares the same list. Cancelling restores
 * the UI through PlayerSubtitleCancelListener.
 */
package app.listeners;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dornenex.mycimavip.View.PlayerActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.Locale;

public final class LanguageDialogListener implements View.OnClickListener {
    public final PlayerActivity activity;
    public final AlertDialog dialog;

    public LanguageDialogListener(PlayerActivity playerActivity, AlertDialog dialog) {
        this.activity = playerActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        final PlayerActivity playerActivity = this.activity;
        playerActivity.restoreUi();
        final ArrayList languages = new ArrayList();
        for (int i = 0; i < playerActivity.player.getCurrentTrackGroups().length; i++) {
            // Only groups whose first format carries selection flag 1, ExoPlayer's
            // default-selection flag, are listed; other formats in a group are not inspected.
            if (playerActivity.player.getCurrentTrackGroups().get(i).getFormat(0).selectionFlags == 1) {
                // Passing the track's language through Locale and getLanguage gives a normalized
                // code, so for example "EN" becomes "en".
                languages.add(new Locale(playerActivity.player.getCurrentTrackGroups().get(i).getFormat(0).language.toString()).getLanguage());
            }
        }
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(playerActivity, 0).setTitle("select language");
        CharSequence[] items = (CharSequence[]) languages.toArray(new CharSequence[languages.size()]);
        LanguageSelectListener selectListener = new LanguageSelectListener(playerActivity, languages);
        builder.setItems(items, selectListener);
        builder.setCancelable(true);
        builder.setBackground(new ColorDrawable(Color.parseColor("#803700B3")));
        builder.setOnCancelListener(new PlayerSubtitleCancelListener(playerActivity));
        builder.create();
        builder.show();
    }
}
