/*
 * Forwards a tap on a ButtonAdapter row to the adapter's OnButtonClickListener, passing the Info
 * at the position captured at bind time, which is looked up when the tap happens.
 */
package app.ui.adapter;

import android.view.View;

public final class InfoClickListener implements View.OnClickListener {
    public final ButtonAdapter adapter;
    public final int position;

    public InfoClickListener(ButtonAdapter buttonAdapter, int i) {
        this.adapter = buttonAdapter;
        this.position = i;
    }


    @Override
    public final void onClick(View view) {
        this.adapter.listener.onButtonClick(this.adapter.items.get(this.position));
    }
}
