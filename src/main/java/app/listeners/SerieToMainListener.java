/*
 * Info-list callback on the series screen. For entries that have a url, it opens MainActivity
 * carrying that url and the entry's name as the url_from_m and url_from_name extras.
 */
package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import app.adapter.TextListAdapter;

import app.model.Info2;

import com.dornenex.mycimavip.View.MainActivity;
import com.dornenex.mycimavip.View.SerieContentActivity;

public final class SerieToMainListener implements TextListAdapter.OnTextItemClickListener {
    public final SerieContentActivity activity;

    public SerieToMainListener(SerieContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Info2 info) {
        // Entries with a null url are ignored entirely: there is no toast and no navigation.
        if (info.url != null) {
            Intent intent = new Intent(this.activity, MainActivity.class);
            intent.putExtra("url_from_m", info.url);
            intent.putExtra("url_from_name", info.name);
            Toast.makeText(this.activity, "click", Toast.LENGTH_SHORT).show();
            this.activity.startActivity(intent);
        }
    }
}
