/*
 * Click handler that opens the system share chooser with a plain-text message built from the app's
 * sharetext and linkApp strings.
 */
package app.listeners;

import android.content.Intent;

import com.dornenex.mycimavip.R;
import com.dornenex.mycimavip.View.MoviesActivity;

/**
 * زر المشاركة في صفحة الفيلم.
 */
public final class MoviesShareListener implements android.view.View.OnClickListener {

    public final MoviesActivity activity;

    public MoviesShareListener(MoviesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
        com.dornenex.mycimavip.View.MoviesActivity movieActivity = this.activity;
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType("text/plain");
        // The two string resources, joined by a newline, form the single EXTRA_TEXT payload of the
        // ACTION_SEND intent.
        intent.putExtra("android.intent.extra.TEXT",
                movieActivity.getResources().getString(R.string.sharetext) + "\n" + movieActivity.getResources().getString(R.string.linkApp));
        movieActivity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
