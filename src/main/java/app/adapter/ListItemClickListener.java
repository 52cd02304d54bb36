/*
 * Click handler for a TextListAdapter button: it sends the Info2 at its bound position to the
 * adapter's listener.
 */
package app.adapter;

import android.view.View;

public final class ListItemClickListener implements View.OnClickListener {
    public final int position;
    public final TextListAdapter adapter;

    public ListItemClickListener(TextListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

   
    @Override
    public final void onClick(View view) {

        TextListAdapter.OnTextItemClickListener listener = adapter.listener;  

        // The Info2 is read from the adapter's current items at click time.
        listener.onItemClick(
		adapter.items.get(position));  
    }  
}
