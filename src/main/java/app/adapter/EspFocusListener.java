/*
 * Recolors an EspAdapter card while its item view is focused and restores a second color when
 * focus leaves, logging the bound position on focus. EspAdapter creates one for each bound row.
 */
package app.adapter;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

public final class EspFocusListener implements View.OnFocusChangeListener{

    public final EspAdapter.EspViewHolder holder;
    public final int position;

    public EspFocusListener(EspAdapter.EspViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            holder.cardView.setCardBackgroundColor(Color.parseColor("#ED0C10"));
            Log.d("TAG", "onFocusChange: " + position);
        } else {
            holder.cardView.setCardBackgroundColor(Color.parseColor("#e3bf59"));
        }
    }
}
