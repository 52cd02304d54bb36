package app.screens;

import android.view.View;

import com.dornenex.mycimavip.R;

/**
 * The home screen's "all" tile: shows SeriesFragment in the fragment container.
 */
public final class OpenSeriesClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public OpenSeriesClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, new SeriesFragment()).commit();
    }
}
