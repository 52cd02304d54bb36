package app.ui;

import android.widget.CompoundButton;

import app.prefs.PrefStore;

/**
 * Stores the switch state under the "notification" key on every toggle.
 */
public final class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Boolean value = isChecked;
        PrefStore.instance.put(value, "notification");
    }
}
