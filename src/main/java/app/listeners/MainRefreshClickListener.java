/*
 * Click handler bound to a MainActivity that slides the drawer in from the START edge. That edge
 * is the left in left-to-right layouts and the right in right-to-left ones.
 */
package app.listeners;

import android.view.View;

import com.dornenex.mycimavip.View.MainActivity;

/**
 * Despite its name, this click only opens the activity's drawer.
 */
public final class MainRefreshClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainRefreshClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.drawerLayout.openDrawer(androidx.core.view.GravityCompat.START);
    }
}
