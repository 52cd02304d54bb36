/*
 * Gives a Chip's view the outline of its ChipDrawable background, so the view's outline follows
 * the drawable's shape.
 */
package ui.chip;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

/**
 * ViewOutlineProvider exists only from API 21.
 */
@TargetApi(21)
public final class ChipOutlineProvider extends ViewOutlineProvider {

    public final Chip chip;

    public ChipOutlineProvider(final Chip chip) {
        this.chip = chip;
    }

    @Override
    public void getOutline(final View view, final Outline outline) {
        // Without a drawable, the outline gets zero alpha, so it casts no visible shadow.
        final ChipDrawable background = (ChipDrawable) chip.getChipDrawable();
        if (background != null) {
            background.getOutline(outline);
        } else {
            outline.setAlpha(0.0F);
        }
    }
}
