/*
 * Handles clicks by type: 0 opens an episode from an EpisodeAdapter, and anything else passes a
 * row to an EspAdapter's listener through onEspClick. The position is the one bound, and the item
 * is read from the adapter's list when the click happens.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.mycimavip.View.SerieContentActivity;

import app.listeners.SerieCallback;
import app.model.UrlPair;

public final class MultiClickListener implements View.OnClickListener {
    public final int type;
    public final int position;
    public final RecyclerView.Adapter<?> adapter;
  

    public MultiClickListener(RecyclerView.Adapter<?> adapter, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: 
			{
                    EpisodeAdapter eps = (EpisodeAdapter) adapter;
                    int pos = position;
                    EpisodeAdapter.EpisodeListener listener = eps.listener;
                    UrlPair item = eps.items.get(pos);
                    // Works only while the episode adapter's listener is a SerieCallback, as
                    // EpisodeAdapter's constructor sets it; its activity is the current series
                    // screen.
                    SerieCallback callback = ((SerieCallback)listener);
                    Intent i = new Intent(callback.activity, SerieContentActivity.class);
                    // Image and title are carried over from the current screen's intent, so only
                    // the url changes in the new screen.
                    i.putExtra("img", callback.activity.getIntent().getStringExtra("img"));
                    i.putExtra("url", item.url);
                    i.putExtra("title", callback.activity.getIntent().getStringExtra("title"));
                    callback.activity.startActivity(i);
                    return;
                }
            default: 
			{
                    EspAdapter server =(EspAdapter)adapter;
                    int pos = position;
                    server.listener.onEspClick(server.items.get(pos));
                    return;
                }
        }
    }
}
