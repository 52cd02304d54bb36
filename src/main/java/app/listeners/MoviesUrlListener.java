/*
 * Text-list click handler in MoviesActivity that opens MainActivity for the clicked Info2 entry.
 */
package app.listeners;

import android.content.Intent;

import com.dornenex.mycimavip.View.MainActivity;
import com.dornenex.mycimavip.View.MoviesActivity;

import app.adapter.TextListAdapter;
import app.model.Info2;

public final class MoviesUrlListener implements TextListAdapter.OnTextItemClickListener {
    public final MoviesActivity activity;

    public MoviesUrlListener(MoviesActivity moviesActivity) {
        this.activity = moviesActivity;
    }

    @Override
    public final void onItemClick(Info2 info2) {
        String str = info2.url;
        // A null url makes the click do nothing; otherwise the url and the name are sent as the
        // url_from_m and url_from_name extras.
        if (str != null) {
            Intent intent = new Intent(this.activity, MainActivity.class);
            intent.putExtra("url_from_m", str);
            intent.putExtra("url_from_name", info2.name);
            this.activity.startActivity(intent);
        }
    }
}
