package app.listeners;

import android.view.View;

import androidx.fragment.app.a_2;
import androidx.fragment.app.c0_2;

import com.dornenex.mycimavip.R;
import com.dornenex.mycimavip.View.MainActivity;

import app.screens.SearchFragment;

/**
 * Always opens a new SearchFragment in the fragment container.
 */
public final class MainSearchOpenListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainSearchOpenListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // Unlike the navigation handlers, this path shows the screen without checking the network.
        SearchFragment searchFragment = new SearchFragment();
        c0_2 supportFragmentManager = this.activity.B();
        a_2 transaction = new a_2(supportFragmentManager);
        transaction.d(searchFragment, R.id.fragmentContainer);
        transaction.f();
    }
}
