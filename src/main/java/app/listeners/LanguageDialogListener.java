package app.listeners;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.b_2;

import com.dornenex.mycimavip.View.PlayerActivity;

import dialogs.ThemedDialogBuilder;

import java.util.ArrayList;
import java.util.Locale;

public final class LanguageDialogListener implements View.OnClickListener {
    public final PlayerActivity activity;
    public final b_2 dialog;

    public LanguageDialogListener(PlayerActivity playerActivity, b_2 dialog) {
        this.activity = playerActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The options dialog is dismissed before the language dialog is built.
        this.dialog.dismiss();
        final PlayerActivity playerActivity = this.activity;
        playerActivity.restoreUi();
        final ArrayList languages = new ArrayList();
        // Keeps a group only when its first format's flags equal exactly 1. A null language on
        // that format throws.
        for (int i = 0; i < playerActivity.player.getTrackGroups().length; i++) {
            if (playerActivity.player.getTrackGroups().groups[i].formats[0].flags == 1) {
                // Locale normalises the tag, e.g. "EN" gives "en".
                languages.add(new Locale(playerActivity.player.getTrackGroups().groups[i].formats[0].language.toString()).getLanguage());
            }
        }
        ThemedDialogBuilder builder = new ThemedDialogBuilder(playerActivity, 0).setTitle("select language");
        // The items keep the list order, so the clicked index maps straight to languages.get(i) in
        // LanguageSelectListener.
        CharSequence[] items = (CharSequence[]) languages.toArray(new CharSequence[languages.size()]);
        LanguageSelectListener selectListener = new LanguageSelectListener(playerActivity, languages);
        AlertController.b_2 params = builder.params;
        params.n = items;
        params.p = selectListener;
        params.k = true;
        // Alpha 0x80 is 128 of 255, so the background is about half transparent.
        builder.background = new ColorDrawable(Color.parseColor("#803700B3"));
        builder.params.l = new PlayerSubtitleCancelListener(playerActivity);
        builder.create();
        builder.show();
    }
}
