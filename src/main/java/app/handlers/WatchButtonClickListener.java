/*
 * Decides what the watch button shows, from the "web" extra (default 4) and the links collected so
 * far. Values 5 and 1 use the title's own links, and 5 first tries the episode list in
 * AkwameActivity. Values 1 and 7 show the DialogFactory dialog when the url is not a watch page or
 * is a series page. Every other case uses multilink; while multilink is still empty, it starts
 * pollLinks and a loading dialog instead.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import app.dialogs.DialogFactory;

import com.dornenex.mycimavip.new_version.ui.AkwameActivity;
import com.dornenex.mycimavip.new_version.ui.MoviesContentNewActivity;

/**
 * Handles the watch button click in MoviesContentNewActivity.
 */
public final class WatchButtonClickListener implements View.OnClickListener {

    private final MoviesContentNewActivity activity;

    public WatchButtonClickListener(MoviesContentNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.getIntent().getIntExtra("web", 4) == 5) {
            if (activity.contentMovies.getEspoAkwam() != null && activity.contentMovies.getEspoAkwam().size() != 0) {
                MoviesContentNewActivity.espoList =
                        activity.contentMovies.getEspoAkwam();
                activity.startActivity(
                        new Intent(activity, AkwameActivity.class));
            } else {
                activity.showLinkSheet(activity.contentMovies.getLinks());
            }
        } else if (activity.getIntent().getIntExtra("web", 4) == 1) {
            // getStringExtra returns null when the intent has no "url" extra, and contains would
            // then throw NullPointerException. A url without "watch" gets the dialog instead of
            // the sheet.
            if (!activity.getIntent().getStringExtra("url").contains("watch")) {
                DialogFactory.create(activity).show();
            } else {
                activity.showLinkSheet(activity.contentMovies.getLinks());
            }
        } else if (activity.getIntent().getIntExtra("web", 4) == 7) {
            if (activity.getIntent().getStringExtra("url").contains("/series/")) {
                DialogFactory.create(activity).show();
            } else if (activity.multilink.size() != 0) {
                activity.showLinkSheet(activity.multilink);
            } else {
                // For 7, polling starts before the loading dialog appears; in the final fallback
                // branch the two calls run in the reverse order.
                MoviesContentNewActivity.pollLinks(activity);
                MoviesContentNewActivity.showLoadingDialog(activity);
            }
        } else {
            if (activity.multilink.size() != 0) {
                activity.showLinkSheet(activity.multilink);
            } else {
                MoviesContentNewActivity.showLoadingDialog(activity);
                MoviesContentNewActivity.pollLinks(activity);
            }
        }
    }
}
