/*
 * Hosts the main screens in one fragment container, choosing the first screen from network state
 * and the launch intent. The drawer, bottom navigation, menu and search buttons are wired to
 * listener objects that receive this activity. The toolbar title is held in a static field that
 * any class can reach, and onResume and onDestroy keep it pointing at a live activity's view. Back
 * presses go first to the current fragment if it implements ActionCallback. Storage permission
 * results are handled here: the app asks again or sends the user to app settings, and a shown
 * downloads list is rebuilt once a permission is granted.
 */
package com.dornenex.mycimavip.View;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.dornenex.mycimavip.R;

import app.screens.DownloadsFragment;
import app.screens.HomeFragment;
import app.screens.SearchFragment;

import app.listeners.ActionCallback;
import app.listeners.MainDrawerListener;
import app.listeners.MainNavigationListener;
import app.listeners.MainRefreshClickListener;
import app.listeners.MainSearchOpenListener;

import androidx.core.app.ActivityCompat;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

        public NavigationView navigationView;
        public DrawerLayout drawerLayout;
        public ImageView search,menubtn;
        /**
         * Static, so every instance shares it; it holds a view, so onDestroy clears it to keep a
         * finished activity's layout from staying reachable.
         */
        public static TextView titel;

        public BottomNavigationView bottomNavigation;
        public Toolbar toolbar;
    /**
     * Any exception, such as a missing network-state permission, is logged and shown as a toast,
     * and counts as no connection.
     */
    public final boolean isNetworkAvailable() {
        try {
            ConnectivityManager connMgr = (ConnectivityManager) getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when there is no default network, which is why
            // null is checked before the other two checks.
            return (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected());
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
            Toast.makeText(this, "no connection", Toast.LENGTH_SHORT).show();
        }
        return false;
    }
      @Override
    public final void onBackPressed() {
                Fragment current = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
              // A fragment that implements ActionCallback takes over the back press entirely:
              // super is not called and the title is not reset.
              if (current instanceof ActionCallback) {
          ((ActionCallback) current).perform();
              } else {
          super.onBackPressed();
                        // The title is reset to the home text after normal back handling, even
                        // when that back press finishes the activity.
                        titel.setText( getString(R.string.home_en));
                 }
     }
        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_main);

            navigationView = findViewById(R.id.navigationbar);
            drawerLayout = findViewById(R.id.draw);
            search = findViewById(R.id.search);
            titel=findViewById(R.id.titeltool);
             bottomNavigation = findViewById(R.id.bottomNavigation);
            toolbar = findViewById(R.id.toolbar);
            menubtn=findViewById(R.id.imageView7);
            // The toolbar becomes the action bar, but its built-in title is hidden; titel shows
            // the title instead.
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            // bringToFront raises the navigation view above its siblings in the parent, so it
            // draws on top and receives touches first.
            navigationView.bringToFront();


            navigationView.setCheckedItem(R.id.home);
            navigationView.setNavigationItemSelectedListener(new MainDrawerListener(this));
            menubtn.setOnClickListener(new MainRefreshClickListener(this));
            search.setOnClickListener(new MainSearchOpenListener(this));

            // The starting fragment depends on connectivity: online with a "url_from_m" extra
            // opens SearchFragment with that value as its argument and "url_from_name" as the
            // title; online without it opens HomeFragment; offline opens DownloadsFragment. Each
            // onCreate replaces whatever fragment the container held, including one restored after
            // recreation.
            if (isNetworkAvailable()) {

                Log.d("TAG", "onNavigationItemSelected: coonect");
                if (getIntent().getStringExtra("url_from_m")!=null){
                    Fragment homeFragment =new SearchFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("url_from_m",this.getIntent().getStringExtra("url_from_m"));
                    titel.setText(getIntent().getStringExtra("url_from_name"));
                    homeFragment.setArguments(bundle);
                    FragmentManager infanager = getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction fragmentTransaction = infanager.beginTransaction();
                    fragmentTransaction.replace(R.id.fragmentContainer, homeFragment);
                    fragmentTransaction.commit();
                }else {
                    FragmentManager infanager = getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction fragmentTransaction = infanager.beginTransaction();
                    fragmentTransaction.replace(R.id.fragmentContainer, new HomeFragment());
                    fragmentTransaction.commit();
                }

            }else {
                Log.d("TAG", "onNavigationItemSelected: coonect not");
                FragmentManager infanager = getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction fragmentTransaction = infanager.beginTransaction();
                fragmentTransaction.replace(R.id.fragmentContainer, new DownloadsFragment());
                fragmentTransaction.commit();
            }

        bottomNavigation.setOnNavigationItemSelectedListener(new MainNavigationListener(this));
        }

    @Override
    protected void onResume() {
        super.onResume();
        // Points the static title at this activity's view, so the instance resumed most recently
        // owns it.
        titel = findViewById(R.id.titeltool);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The title is cleared only if it still points at this activity's view; if another
        // instance has reassigned it, that reference is kept.
        if (titel == findViewById(R.id.titeltool)) {
            titel = null;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled, and each permission in the result is checked in turn.
        if (requestCode==1){
            for (int i =0; i<permissions.length;i++){
                String permission=permissions[i];
                if (grantResults[i]==PackageManager.PERMISSION_DENIED){
                    // Denied with no rationale to show, as after "don't ask again": a dialog
                    // offers the app's system settings page, opened with request code 12.
                    if (!shouldShowRequestPermissionRationale(permission)){
                        new AlertDialog.Builder(this).setTitle("App premetion")
                                .setMessage("regngr rjzgj gzg iozeff")
                                .setPositiveButton("OPEN SETTING", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent=new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri= Uri.fromParts("package",MainActivity.this.getPackageName(),null);
                                        intent.setData(uri);
                                        MainActivity.this.startActivityForResult(intent,12);
                                    }
                                }).create().show();
                        //go setting
                    }else {
                        // Denied but a rationale is allowed: the app asks again for
                        // WRITE_EXTERNAL_STORAGE under code 1, whichever permission was denied,
                        // and that request's result comes back into this method.
                        ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1);

                    }
                }else {
                    Toast.makeText(getApplicationContext(), "prametion is good", Toast.LENGTH_LONG).show();
                    // The downloads list loads only as it is made, so a shown one is made again.
                    if (getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof DownloadsFragment) {
                        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, new DownloadsFragment()).commit();
                    }
                }
            }
        }
    }
}
