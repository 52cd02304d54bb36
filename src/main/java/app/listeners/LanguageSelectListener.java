/*
 * Applies the language chosen in the picker as the player's preferred audio language by rebuilding
 * the track selector's current parameters, then closes the picker and restores the player UI.
 */
package app.listeners;

import android.content.DialogInterface;

import com.dornenex.mycimavip.View.PlayerActivity;

import java.util.ArrayList;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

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
        DefaultTrackSelector trackSelectionToggler = activity.playerSettings;
        DefaultTrackSelector.Parameters host = trackSelectionToggler.getParameters();
        DefaultTrackSelector.Parameters.Builder builder = host.buildUpon();
        // The clicked index maps straight into the list that LanguageDialogListener built, so both
        // must keep the same order; a null entry clears the preference with an empty array.
        String localTag = (String) this.languages.get(i);
        if (localTag == null) {
            builder.setPreferredAudioLanguages(new String[0]);
        } else {
            builder.setPreferredAudioLanguages(new String[]{localTag});
        }
        trackSelectionToggler.setParameters(builder.build());
        dialogInterface.dismiss();
        activity.restoreUi();
    }
}
