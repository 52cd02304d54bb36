/*
 * Scales ViewPager2 pages vertically by their distance from the centre.
 */
package app.screens;

import android.util.Log;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class PageTransformer implements ViewPager2.PageTransformer {
    public PageTransformer() {
    }

    @Override
    public final void transformPage(View view, float position) {
        // Position 0 gives scale 0.95 and ±1 gives 0.8; at ±2 the offset turns negative, giving
        // 0.65.
        float offset = (1.0f - Math.abs(position)) * 0.15f;
        view.setScaleY(0.8f + offset);
        Log.d("TAG", "transformPage: " + (offset + 0.85f));
    }
}
