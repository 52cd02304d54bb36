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
        // Builds a new DetailsFragment on each click for R.id.fragmentContainer. The fragment must
        // be attached, because getActivity() is used.
        DetailsFragment detailsFragment = new DetailsFragment();
        Log.d("TAG", "onBackPressed: 1");
        androidx.fragment.app.c0_2 fm = fragment.getActivity().B();
        androidx.fragment.app.a_2 fragmentTransaction = new androidx.fragment.app.a_2(fm);
        fragmentTransaction.d(detailsFragment, R.id.fragmentContainer);
        fragmentTransaction.f();
    }
}
