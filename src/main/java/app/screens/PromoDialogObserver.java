/*
 * Shows HomeFragment's dialog when a non-null ConfigApp2 arrives whose version differs from 11. It
 * wires the dialog's two buttons: one to an UpdateClickListener carrying the config's urlApp, the
 * other to a DismissOnClickListener.
 */
package app.screens;

import android.widget.Button;
import android.widget.TextView;

import com.dornenex.mycimavip.R;

import app.model.ConfigApp2;

// Update dialog observer
public final class PromoDialogObserver implements androidx.lifecycle.Observer {
    public final HomeFragment fragment;
    public PromoDialogObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onChanged(Object value) {
        ConfigApp2 config = (ConfigApp2) value;
        if (config == null || config.version == 11) return;
        // Show the update dialog.
        fragment.dialog.setCancelable(false);
        fragment.dialog.show();
        // Looked up after show(), which makes sure the dialog's content has been created.
        Button appCompatButton = fragment.dialog.findViewById(R.id.appCompatButton);
        Button appCompatButton2 = fragment.dialog.findViewById(R.id.appCompatButton2);
        TextView textView = fragment.dialog.findViewById(R.id.textView);
        final String urlApp = config.urlApp;
        appCompatButton2.setText("\u0627\u063a\u0644\u0627\u0642");
        textView.setText("\u0644\u0644\u0627\u0633\u062a\u0645\u062a\u0627\u0639 \u0628\u0627\u0644\u0645\u0632\u064a\u062f \u0645\u0646 \u0627\u0644\u0645\u0645\u064a\u0632\u0627\u062a \u0648 \u062d\u0644 \u0628\u0639\u0636 \u0627\u0644\u0645\u0634\u0627\u0643\u0644 \u064a\u0631\u062c\u0649 \u062a\u062d\u062f\u064a\u062b \u0627\u0644\u062a\u0637\u0628\u064a\u0642");
        // Each new config value runs this again, showing the dialog and replacing both click
        // listeners.
        appCompatButton.setOnClickListener(new app.listeners.UpdateClickListener(fragment.getActivity(), urlApp));
        appCompatButton2.setOnClickListener(new DismissOnClickListener(fragment));
    }
}
