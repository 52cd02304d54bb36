/*
 * Recolors an episode card by focus: one color while the row has focus, another when it loses
 * focus, logging the focused position.
 */
package app.adapter;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

public final class FocusHighlightListener
implements View.OnFocusChangeListener {

    public final FocusableEpisodeAdapter.FocusableViewHolder holder;
    public final int position;

    public FocusHighlightListener(FocusableEpisodeAdapter.FocusableViewHolder holder, 
	int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            holder.card.setCardBackgroundColor(Color.parseColor("#ED0C10"));
            Log.d("TAG", "onFocusChange: "+position);
        } else {
            // Losing focus applies this fixed color, not whatever color the card had before.
            holder.card.setCardBackgroundColor(Color.parseColor("#e3bf59"));
        }
    }
}
