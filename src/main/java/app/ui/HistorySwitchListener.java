/*
 * Stores each new switch state under the Hawk key "history", so the latest toggle wins.
 */
package app.ui;

import android.widget.CompoundButton;

import com.orhanobut.hawk.Hawk;

public final class HistorySwitchListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Hawk.put("history", isChecked);
    }
}
