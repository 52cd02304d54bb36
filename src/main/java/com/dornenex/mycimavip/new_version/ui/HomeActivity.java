/*
 * Hosts the main screen: one fragment container, a bottom navigation bar and a side drawer, whose
 * item handlers are BottomNavListener and HomeNavigationListener. onCreate picks the first
 * fragment from the launching intent's extras. The back key goes to the current fragment when that
 * fragment implements ActionCallback. Permission results for request code 1 lead either to a new
 * request or to a dialog that opens the app's system settings. The toolbar view is also published
 * through a static field, which onResume refreshes and onDestroy clears.
 */
package com.dornenex.mycimavip.new_version.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.dornenex.mycimavip.R;

import app.ui.HomeFragment;
import app.ui.MoviesListFragment;
import app.ui.SettingsFragment;
import app.handlers.BottomNavListener;
import app.handlers.HomeNavigationListener;
import app.listeners.ActionCallback;
import app.ui.ExploreFragment;
import app.sites.SiteRouter;

public class HomeActivity extends AppCompatActivity {

    public ImageView userImage;
    public BottomNavigationView bottomNavigationView;
    public NavigationView navigationView;
    public DrawerLayout drawerLayout;
    /**
     * Static, so it can be reached without an instance and outlives each HomeActivity; onResume
     * and onDestroy keep it pointing at a live activity's view.
     */
    public static RelativeLayout toolBar;

    /*    backPress    */
    @Override
    public final void onBackPressed() {

        // Only the fragment now in the container is checked. If it implements ActionCallback,
        // perform() replaces the default handling entirely, so this press does not finish the
        // activity.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);

        if (fragment instanceof ActionCallback) {

            ((ActionCallback) fragment).perform();

        } else {

            super.onBackPressed();
        }


    }


    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        navigationView = findViewById(R.id.navigationbar);
        drawerLayout = findViewById(R.id.draw);
        userImage = findViewById(R.id.image_view_activity_main_user);
        bottomNavigationView = findViewById(R.id.bottomNavigation);
        toolBar = findViewById(R.id.relativeLayout_toolBar);


        // The Resources.getColor overload that takes a Theme needs API 23 or higher.
        getWindow().setStatusBarColor(getResources().getColor(R.color.prince, getTheme()));

        // A url extra wins and opens MoviesListFragment with that url and a web value that
        // defaults to 5. Otherwise a missing WERE extra reads as 2 and opens HomeFragment, so the
        // next branch runs only when WERE is present and not 2. A WERE of 3 opens ExploreFragment,
        // and any other value, say 7, opens SettingsFragment.
        if (getIntent().getStringExtra("url") != null) {

            Fragment moviesListFragment = new MoviesListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("url", getIntent().getStringExtra("url"));
            bundle.putInt("web", getIntent().getIntExtra("web", 5));
            moviesListFragment.setArguments(bundle);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.fragmentContainer, moviesListFragment);
            fragmentTransaction.commit();

        } else if (getIntent().getIntExtra("WERE", 2) == 2) {

            loadFragment(new HomeFragment());

        }else if (getIntent().getIntExtra("WERE",3) == 3) {

            loadFragment(new ExploreFragment());

        }else {

            loadFragment(new SettingsFragment());
        }

        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavListener(this));

        // Moves the navigation view to the top of its parent's drawing order, so it draws over the
        // drawer's other children and gets touches before them.
        navigationView.bringToFront();

        navigationView.setCheckedItem(R.id.home);
        SiteRouter siteRouter = new SiteRouter();
        // The port is read once here and passed as an int by value, so the listener does not see
        // later changes.
        int port = SiteRouter.getServerPort(HomeActivity.this);
        navigationView.setNavigationItemSelectedListener(new HomeNavigationListener(this, siteRouter, port));

        userImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("TAG", "onClick: ");
                drawerLayout.open();
            }
        });

    }//end method



    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled; grantResults is read at the same index as permissions,
        // one entry per requested permission.
        if (requestCode == 1) {

            for (int i = 0; i < permissions.length; i++) {
                String per = permissions[i];
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    // A false result after a denial means the system will no longer show the
                    // request, for example after a "don't ask again" choice, so only the settings
                    // screen can grant the permission.
                    boolean showRationale = shouldShowRequestPermissionRationale(per);
                    if (!showRationale) {
                        /*-----permission denied okay do not ask again -----*/

                        AlertDialog alert = new AlertDialog.Builder(HomeActivity.this)
                                .setTitle("App premetion")
                                .setMessage("for download")
                                .setPositiveButton("OPEN SETTING", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                        intent.setData(uri);
                                        startActivityForResult(intent, 12);
                                    }
                                })
                                .create();
                        alert.show();

                    } else {

                        // Asks again with code 1, so the answer comes back into this method; the
                        // request names WRITE_EXTERNAL_STORAGE whichever permission was denied.
                        ActivityCompat.requestPermissions(HomeActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

                    }


                } else {

                    // Shown once for each granted permission in the result.
                    Toast.makeText(getApplicationContext(), "premation is good", Toast.LENGTH_LONG).show();


                }

            }

        }




    }

    @Override
    protected void onResume() {
        super.onResume();
        // Setting the field on every resume makes it point at the toolbar of whichever
        // HomeActivity resumed last.
        toolBar = findViewById(R.id.relativeLayout_toolBar);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only while the field still points at this activity's own toolbar. A newer
        // HomeActivity that has already resumed keeps its reference, and this destroyed activity's
        // view is not held.
        if (toolBar == findViewById(R.id.relativeLayout_toolBar)) {
            toolBar = null;
        }
    }

    /**
     * replace removes whatever fragment is in the container, and with no addToBackStack the back
     * key never returns to it. commit is asynchronous, so the fragment is attached after this call
     * returns.
     */
    private void loadFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragmentContainer, fragment);
        fragmentTransaction.commit();
    }


}
