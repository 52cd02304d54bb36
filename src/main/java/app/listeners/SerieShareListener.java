/*
 * Share button handler for the series screen that sends the same sharetext and linkApp message as
 * the movie screen through the system chooser.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.dornenex.mycimavip.R;
import com.dornenex.mycimavip.View.SerieContentActivity;

public final class SerieShareListener implements View.OnClickListener {
    public final SerieContentActivity activity;

    public SerieShareListener(SerieContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SerieContentActivity serieActivity = this.activity;
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType("text/plain");
        // The two resource strings are joined with a newline into EXTRA_TEXT of a text/plain
        // ACTION_SEND intent.
        intent.putExtra("android.intent.extra.TEXT",
                serieActivity.getResources().getString(R.string.sharetext) + "\n" + serieActivity.getResources().getString(R.string.linkApp));
        serieActivity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
