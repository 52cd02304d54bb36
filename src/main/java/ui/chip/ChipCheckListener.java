/*
 * Reacts to a Chip's checked state by first keeping its CheckedGroup in step, then passing the
 * change to the CompoundButton.OnCheckedChangeListener the chip holds, if any, with the same
 * arguments.
 */
package ui.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import checkable.ChipStateHost;
import checkable.CheckedGroup;
import checkable.CheckedGroupHolder;

public final class ChipCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final Chip chip;

    public ChipCheckListener(final Chip chip) {
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(final CompoundButton button, final boolean checked) {
        // A present CheckedListener is cast to CheckedGroupHolder to reach its group; the group
        // runs update only when canCheck or uncheck returns true.
        ChipStateHost.CheckedListener<Chip> listener = chip.l;
        if (listener != null) {
            CheckedGroupHolder holder = (CheckedGroupHolder) (Object) listener;
            if (checked) {
                if (holder.group.canCheck(chip)) {
                    holder.group.update();
                }
            } else {
                CheckedGroup group = holder.group;
                if (group.uncheck(chip, group.selectionRequired)) {
                    holder.group.update();
                }
            }
        }
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.k;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(button, checked);
        }
    }
}
