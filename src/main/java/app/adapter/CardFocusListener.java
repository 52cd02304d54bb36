/*
 * Paints a quality card's background one fixed color while its item view holds focus, and another
 * once focus leaves. It logs the bound position each time focus arrives. QualityAdapter attaches
 * one of these on every bind.
 */
package app.adapter;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

public final class CardFocusListener implements View.OnFocusChangeListener{

    public final QualityAdapter.QualityViewHolder holder;
    public final int position;

    public CardFocusListener(QualityAdapter.QualityViewHolder holder, int position) {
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
