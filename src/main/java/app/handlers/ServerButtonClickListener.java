/*
 * Opens the download choices for the current title based on the intent's "web" extra (default 4).
 * For 5 it prefers the episode list in AkwameActivity and falls back to the title's links. For 2
 * and 1 it shows the download sheet directly. Any other value only shows a short toast.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dornenex.mycimavip.new_version.ui.AkwameActivity;
import com.dornenex.mycimavip.new_version.ui.MoviesContentNewActivity;

/**
 * Opens the download links of the current title in MoviesContentNewActivity.
 */
public final class ServerButtonClickListener implements View.OnClickListener {

    private final MoviesContentNewActivity activity;

    public ServerButtonClickListener(MoviesContentNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.getIntent().getIntExtra("web", 4) == 5) {
            if (activity.contentMovies.getEspoAkwam() != null && activity.contentMovies.getEspoAkwam().size() != 0) {
                // The list is handed over through the static espoList field, and AkwameActivity is
                // started with no extras.
                MoviesContentNewActivity.espoList = activity.contentMovies.getEspoAkwam();
                activity.startActivity(new Intent(activity, AkwameActivity.class));
            } else if (activity.contentMovies.getLinks().size() != 0) {
                // This is reached only when getEspoAkwam is null or empty. If getLinks is empty as
                // well, the click does nothing.
                MoviesContentNewActivity.showDownloadSheet(activity, activity.contentMovies.getLinks());
            }
        } else if (activity.getIntent().getIntExtra("web", 4) == 2) {
            // For web 2, the sheet uses the activity's mp4 rather than the title's own links.
            MoviesContentNewActivity.showDownloadSheet(activity, activity.mp4);
        } else if (activity.getIntent().getIntExtra("web", 4) == 1) {
            MoviesContentNewActivity.showDownloadSheet(activity, activity.contentMovies.getLinks());
        } else {
            Toast.makeText(activity, "هذا السرفر لا يدعم التحميل يرجى التغيير لسيرفر   5", Toast.LENGTH_SHORT).show();
        }
    }
}
