package app.adapter;

import android.graphics.Color;
import android.view.View;

/**
 * Marks the focused item by painting the holder's lineLayout white while the item has focus and
 * transparent when it loses focus.
 */
public final class BackgroundFocusListener implements View.OnFocusChangeListener{

    public final MovieListAdapter.MovieListViewHolder holder;

    public BackgroundFocusListener(MovieListAdapter.MovieListViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            holder.lineLayout.setBackgroundColor(Color.WHITE); // عند التركيز، قم بتغيير خلفية LinearLayout
        } else {
            holder.lineLayout.setBackgroundColor(Color.TRANSPARENT); // عند إزالة التركيز، أعد خلفية LinearLayout إلى اللون الشفاف
        }
    }
}
