package app.listeners;

import android.content.DialogInterface;

import com.dornenex.mycimavip.View.PlayerActivity;

import java.util.ArrayList;

import tracks.PlayerSettings;

public final class LanguageSelectListener implements DialogInterface.OnClickListener {
    public final PlayerActivity activity;
    public final ArrayList languages;

    public LanguageSelectListener(PlayerActivity playerActivity, ArrayList languages) {
        this.activity = playerActivity;
        this.languages = languages;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        PlayerActivity activity = this.activity;
        PlayerSettings trackSelectionToggler = activity.trackSelector;
        PlayerSettings.Host host = trackSelectionToggler.hostRef.get();
        PlayerSettings.Builder builder = new PlayerSettings.Builder(host);
        // i is the clicked item index, and the items were built in the same order as languages.
        String localTag = (String) this.languages.get(i);
        // A null entry clears the preferred languages with an empty array. Otherwise exactly one
        // tag is set.
        if (localTag == null) {
            builder.setLanguages(new String[0]);
        } else {
            builder.setLanguages(new String[]{localTag});
        }
        // The settings are applied before the dialog is dismissed and the player UI is restored.
        trackSelectionToggler.apply(builder.build());
        dialogInterface.dismiss();
        activity.restoreUi();
    }
}
