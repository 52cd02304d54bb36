package app.screens;

import android.util.Log;
import android.view.View;

import com.dornenex.mycimavip.R;

public final class OpenFragmentClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public OpenFragmentClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View v) {
        // Builds a new MoviesFragment on each click for R.id.fragmentContainer. The fragment must
        // be attached, because getActivity() is used.
        MoviesFragment detailsFragment = new MoviesFragment();
        Log.d("TAG", "onBackPressed: 1");
        androidx.fragment.app.FragmentManager fm = fragment.getActivity().getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(R.id.fragmentContainer, detailsFragment);
        fragmentTransaction.commit();
    }
}
