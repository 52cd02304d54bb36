/*
 * Routes a row click by type: 0 sends a TextItemAdapter's Info2 at the bound position to its
 * listener, and any other type sends a WatchAdapter item to onWatchClick.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.WatchAdapter;

public final class SwitchClickListener implements View.OnClickListener {

    public final int type;
    public final int position;
    public final RecyclerView.Adapter<?> adapter;

    public  SwitchClickListener(RecyclerView.Adapter<?> adapter, int position, int type) {
        this.type = type;
        this.adapter=adapter;
        this.position=position;
    }


    @Override
    public void onClick(View view) {
        // The adapter must be the class its type names, or the cast throws ClassCastException.
        switch(type) {
            case 0:
			{
				TextItemAdapter text = (TextItemAdapter)adapter;
				int pos = position;
				text.listener.onItemClick(text.items.get(pos));
				return;
			}
            default: 
			{
				WatchAdapter watch = (WatchAdapter)adapter;
				int pos = position;
				watch.listener.onWatchClick(watch.items.get(pos));
				return;
			}
        }
    }
}
