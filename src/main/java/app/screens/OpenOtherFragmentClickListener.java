/*
 * On click, replaces the content of fragmentContainer, in the host activity of the given
 * HomeFragment, with a new SeriesFragment.
 */
package app.screens;

import android.util.Log;
import android.view.View;

import com.dornenex.mycimavip.R;

public final class OpenOtherFragmentClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public OpenOtherFragmentClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View v) {
        // A fresh SeriesFragment is built on each click. The transaction skips the back stack, and
        // getActivity() requires the HomeFragment to be attached.
        SeriesFragment seriesFragment = new SeriesFragment();
        Log.d("TAG", "onBackPressed: 1");
        androidx.fragment.app.FragmentManager fm = fragment.getActivity().getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(R.id.fragmentContainer, seriesFragment);
        fragmentTransaction.commit();
    }
}
