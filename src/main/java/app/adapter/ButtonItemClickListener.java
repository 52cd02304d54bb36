/*
 * Click handler for one button row: it reports the Link at its bound position to the adapter's
 * listener.
 */
package app.adapter;

import android.view.View;

public final class ButtonItemClickListener 
implements View.OnClickListener {  
    public final int position;
    public final ButtonListAdapter adapter;
    
    public ButtonItemClickListener(ButtonListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

   
    @Override
    public final void onClick(View view) {  
    	
        ButtonListAdapter.OnButtonClickListener listener = adapter.listener;  

        // The Link is looked up when the click happens, so it reflects the adapter's list as it is
        // then.
        listener.onItemClick(  
		adapter.items.get(position));  
    }  
}
