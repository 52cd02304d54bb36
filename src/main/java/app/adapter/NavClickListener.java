/*
 * Dispatches a row click by type to one of five adapters, each cast from the stored adapter and
 * indexed by the bound position at click time. Type 0 serves focusable episodes, and type 1 starts
 * the player for a downloaded item. Types 2 and 3 report quality and watch choices, and any other
 * type reports an info item. A type that does not match the adapter's class throws
 * ClassCastException.
 */
package app.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.mycimavip.View.PlayerActivity;

import app.model.ApiConfig;
import app.screens.DownloadsAdapterListener;
import app.ui.adapter.InfoAdapter;

public final class NavClickListener implements View.OnClickListener {
 
    public final int type;
    public final int position;
    public final RecyclerView.Adapter<?> adapter;

    public NavClickListener(RecyclerView.Adapter<?> adapter, int position, int type) {
        this.type = type;
		this.adapter=adapter;
		this.position=position;
    }

   
    @Override
    public void onClick(View view) {		
		switch(type) {
            case 0:
			{
                    FocusableEpisodeAdapter eps = (FocusableEpisodeAdapter) adapter;
                    int pos = position;
                    eps.listener.onItemClick(eps.items.get(pos));
                    return;
                }
            case 1: 
			{
                    DownloadAdapter download = (DownloadAdapter) adapter;
				    int pos = position;
				    // The download adapter's listener must be a DownloadsAdapterListener; its
				    // fragment provides the activity for the intent and starts it.
				    DownloadsAdapterListener listener = (DownloadsAdapterListener)download.listener;
                    ApiConfig item = download.items.get(pos);
				    Intent intent = new Intent(listener.fragment.getActivity(), PlayerActivity.class);
                    // The player receives the item's url and title under the urlLocale and
                    // nameLocale keys.
                    intent.putExtra("urlLocale", item.url);
                    intent.putExtra("nameLocale", item.title);
                    Log.d("TAG", "onItemClick: "+item.url);
				    listener.fragment.startActivity(intent);

                    return;
                }
            case 2: {
                    QualityAdapter quality = (QualityAdapter)adapter;
                    int pos = position;
                    quality.listener.onQualityClick(quality.items.get(pos));
                    return;
                }
            case 3:
			{
                    WatchAdapter watch = (WatchAdapter)adapter;
                    int pos = position;
                    watch.listener.onWatchClick(watch.items.get(pos));
                    return;
                }
            default: {
                    InfoAdapter info = (InfoAdapter)adapter;
                    int pos = position;
                    info.listener.onInfoClick(info.items.get(pos));
                    return;
                }
        }
    }
}
