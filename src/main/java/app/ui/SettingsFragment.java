/*
 * Builds the settings screen from stored values. Hawk supplies both switches, defaulting to on,
 * and the shared preferences supply the server. The spinner keeps selectedOption in step with the
 * user's pick. Save writes that number under "server" and restarts the app flow at the splash
 * screen. selectedOption is the one piece of state shared between the spinner and the save button.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import com.dornenex.mycimavip.R;
import com.dornenex.mycimavip.new_version.ui.SplashActivity;
import com.orhanobut.hawk.Hawk;

import app.sites.SiteRouter;

/**
 * Settings: the history and notification switches (stored by their listeners) and the server
 * choice; saving writes the chosen server and starts again from the splash, which probes it.
 */
public class SettingsFragment extends Fragment {
    /** The server number (1 to 9) picked in the spinner. */
    public int selectedOption;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_settings, container, false);
        // Hawk must be initialised before the Hawk.get calls below read the switch values.
        Hawk.init(getActivity()).build();

        CompoundButton history = rootView.findViewById(R.id.switch_history);
        history.setChecked(Hawk.get("history", true));
        history.setOnCheckedChangeListener(new HistorySwitchListener());
        CompoundButton notification = rootView.findViewById(R.id.switch_notification);
        notification.setChecked(Hawk.get("notification", true));
        notification.setOnCheckedChangeListener(new NotificationSwitchListener());

        // Spinner position i holds the label for server i + 1, so position 0 is server 1.
        String[] servers = new String[9];
        for (int i = 0; i < 9; i++) {
            servers[i] = "سيرفر" + (i + 1);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_layout, R.id.textView, servers);
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        AppCompatSpinner server = rootView.findViewById(R.id.spinner_settings_server);
        server.setAdapter(adapter);
        selectedOption = SiteRouter.getServerPort(getActivity());
        // A stored server of 3 selects position 2. A value outside 1 to 9 leaves the spinner at
        // position 0, while selectedOption keeps the out-of-range value until the user picks one.
        if (selectedOption >= 1 && selectedOption <= 9) {
            server.setSelection(selectedOption - 1);
        }
        server.setOnItemSelectedListener(new HistoryTypeSpinnerListener(this));

        rootView.findViewById(R.id.button_settings_save).setOnClickListener(v -> {
            // commit writes synchronously, so the value is stored before the splash screen starts
            // and reads it.
            getActivity().getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).edit().putInt("server", selectedOption).commit();
            startActivity(new Intent(getActivity(), SplashActivity.class));
            // Finishing this activity keeps Back from returning to the old screen and its previous
            // server.
            getActivity().finish();
        });
        return rootView;
    }
}
