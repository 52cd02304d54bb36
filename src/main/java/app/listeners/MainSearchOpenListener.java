/*
 * Click handler that swaps a new SearchFragment into MainActivity's fragmentContainer. Unlike the
 * navigation handlers, it skips the network check and leaves the title unchanged.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.dornenex.mycimavip.R;
import com.dornenex.mycimavip.View.MainActivity;

import app.screens.SearchFragment;

public final class MainSearchOpenListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainSearchOpenListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        SearchFragment searchFragment = new SearchFragment();
        FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // No addToBackStack call is made, so Back does not bring back the fragment this one
        // replaced.
        transaction.replace(R.id.fragmentContainer, searchFragment);
        transaction.commit();
    }
}
