/*
 * Opens a tapped episode button in a new MoviesContentNewActivity for that episode's url, carrying
 * over the current "web" extra (default 4) so the new screen uses the same site value. It then
 * finishes the current activity, so the new screen replaces this one rather than stacking on top
 * of it.
 */
package app.handlers;

import android.content.Intent;
import android.util.Log;

import app.ui.adapter.ButtonAdapter;

import com.dornenex.mycimavip.new_version.ui.MoviesContentNewActivity;
import com.dornenex.scraping.model.Info;

/**
 * Opens an episode result in a new MoviesContentNewActivity.
 */
public final class EspoItemClickListener implements ButtonAdapter.OnButtonClickListener {

    private final MoviesContentNewActivity activity;

    public EspoItemClickListener(MoviesContentNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onButtonClick(Info info) {
        Intent intent = new Intent(activity, MoviesContentNewActivity.class);
        intent.putExtra("url", info.getUrl());
        Log.d("TAG", "onItemClick: " + info.getUrl());
        intent.putExtra("web", activity.getIntent().getIntExtra("web", 4));
        activity.startActivity(intent);
        activity.finish();
    }
}
