/*
 * Opens HomeActivity for a tapped genre button's url and passes along the current "web" extra
 * (default 4). It then finishes MoviesContentNewActivity, so pressing back does not return to this
 * title. It follows the same pattern as the episode and session listeners; only the target
 * activity is different.
 */
package app.handlers;

import android.content.Intent;
import android.util.Log;

import app.ui.adapter.ButtonAdapter;

import com.dornenex.mycimavip.new_version.ui.HomeActivity;
import com.dornenex.mycimavip.new_version.ui.MoviesContentNewActivity;
import com.dornenex.scraping.model.Info;

/**
 * Opens a genre result in HomeActivity.
 */
public final class HomeItemClickListener implements ButtonAdapter.OnButtonClickListener {

    private final MoviesContentNewActivity activity;

    public HomeItemClickListener(MoviesContentNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onButtonClick(Info info) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtra("url", info.getUrl());
        intent.putExtra("web", activity.getIntent().getIntExtra("web", 4));
        Log.d("TAG", "onItemClick: " + info.getUrl());
        activity.startActivity(intent);
        activity.finish();
    }
}
