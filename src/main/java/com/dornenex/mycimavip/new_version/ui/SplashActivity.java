/*
 * Acts as the launch gate. It checks network connectivity, asks ConfigViewModel for the remote
 * ConfigApp, and runs the result through a chain of checks before moving on to HomeActivity. The
 * configData observer stores the config in App.config, then checks the app version, whether the
 * companion player package is installed, its version code, and, when the config's requere value is
 * 1, that package's signing-certificate hash. Any failed check stops at a warning dialog. Passing
 * every check saves each site base URL through SiteRouter and picks a server. checkServer then
 * probes that server off the main thread and starts HomeActivity with an extra telling whether the
 * probe returned 200.
 */
package com.dornenex.mycimavip.new_version.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.messaging.FirebaseMessaging;
import com.dornenex.mycimavip.App;
import com.dornenex.mycimavip.R;
import com.dornenex.scraping.model.ConfigApp;
import com.startapp.sdk.adsbase.StartAppAd;

import app.handlers.ConnectionCheckTask;
import app.handlers.SplashExitClickListener;
import handlers.SplashRetryClickListener;

import app.movies.ConfigViewModel;

import app.sites.SiteRouter;

public class SplashActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Obtained from ViewModelProvider, so it outlives configuration changes, and its configData
     * keeps the last config that was loaded.
     */
    public ConfigViewModel configViewModel;
    public Dialog updateDialog;
    public static final int defaultCode = 0;
    /**
     * Holds each pending server probe started by checkServer. onDestroy clears it, so a probe that
     * finishes after the activity is gone never starts HomeActivity or calls finish.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable serverChecks = new io.reactivex.rxjava3.disposables.CompositeDisposable();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        SiteRouter sr = new SiteRouter();
        updateDialog = new Dialog(this);
        StartAppAd.disableSplash();
        updateDialog.setContentView(R.layout.dialog_layout_update);
        MaterialButton btnUpdate = updateDialog.findViewById(R.id.appCompatButton);
        TextView txtUpdateMessage = updateDialog.findViewById(R.id.textView);
        ((TextView) findViewById(R.id.version)).setText("version 2.0.4");

        configViewModel = new ViewModelProvider(this).get(ConfigViewModel.class);
        // Ends true only when an active network exists and reports both available and connected. A
        // null active network, or any exception while querying, leaves it false.
        boolean be = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) this.getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            if (activeNetwork != null) {
                if (activeNetwork.isAvailable() && activeNetwork.isConnected()) {
                    be = true;
                }
            }
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
            Toast.makeText(this, "no connection", Toast.LENGTH_SHORT).show();
        }
        // Config is requested only when a network is connected. Without one, nothing in this
        // method leaves the splash unless configData already holds a value.
        if (be) {
            // The topic subscription and loadConfig run only on this connected path. Any loaded
            // config reaches the rest of this method solely through configData, observed below.
            FirebaseMessaging.getInstance().subscribeToTopic("all_v6");
            configViewModel.loadConfig(this);
        } else {
            Toast.makeText(this, "يرجى الاتصال", Toast.LENGTH_SHORT).show();
        }

        // Observed with this activity as lifecycle owner, so onChanged runs on the main thread,
        // only while the activity is started, and once for each new value. Each run repeats the
        // whole check chain from the top.
        configViewModel.configData.observe(this, new Observer() {
            @Override
            public final void onChanged(Object o) {
                ConfigApp configApp = (ConfigApp) o;

                App.getInstance();
                // App.config is shared application-wide state. It must be set here because the
                // player version check below reads App.config, not configApp.
                App.config = configApp;

                // The version string must parse as an integer, otherwise parseInt throws
                // NumberFormatException. Any value other than 11 shows the update dialog with
                // SplashExitClickListener on confirm, and no later check runs.
                if (Integer.parseInt(configApp.getVersion_mycima()) != 11) {
                    new SweetAlertDialog(SplashActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("تحديث")
                            .setContentText("يرجى التحديث التطبيق")
                            .setConfirmText("تحديث")
                            .setConfirmClickListener(new SplashExitClickListener(SplashActivity.this))
                            .show();
                } else {

                    // getLaunchIntentForPackage returns null both when the package is absent and
                    // when it has no launcher entry, so either case counts as not installed.
                    boolean isInstalled = SplashActivity.this.getPackageManager().getLaunchIntentForPackage("com.dornenex.xmplayer") != null;
                    if (!isInstalled) {
                        showAlert(SplashActivity.this, "يرجى تحميل xmplayer", "تحميل");
                    } else {
                        Boolean aBoolean;
                        try {
                            // Passes when the installed version code is at least the configured
                            // minimum. For example, installed 5 against a required 4 passes, and 3
                            // against 4 fails. If the package disappears between checks,
                            // NameNotFoundException counts as a failure.
                            aBoolean = SplashActivity.this.getPackageManager().getPackageInfo("com.dornenex.xmplayer", PackageManager.GET_META_DATA).versionCode >= Integer.parseInt(App.config.getVersion_xmplayer());
                        } catch (PackageManager.NameNotFoundException e) {
                            aBoolean = false;
                        }
                        if (!aBoolean) {
                            showAlert(SplashActivity.this, "يرجى تحميل تحديث xmplayer", "تحديث");
                        } else {

                            SplashActivity splashActivity = SplashActivity.this;
                            // A requere of 1 turns on the signature comparison. Any other integer
                            // skips it and treats the signature as valid.
                            int requer = Integer.parseInt(configApp.getRequere());
                            boolean isS;
                            if (requer == 1) {
                                int signature = Integer.parseInt(configApp.getSignature());
                                // stays 1500 when the player is not installed
                                int signatureHash = 1500;
                                try {
                                    PackageInfo packageInfo = splashActivity.getPackageManager().getPackageInfo("com.dornenex.xmplayer", PackageManager.GET_SIGNATURES);
                                    Log.d("TAG", "getSugnatire: " + packageInfo.signatures[0].hashCode());
                                    // Only the first signer's hashCode is compared with the
                                    // integer parsed from the config's signature field. For
                                    // example, a config value of 12345 passes only if
                                    // signatures[0].hashCode() is exactly 12345.
                                    signatureHash = packageInfo.signatures[0].hashCode();
                                } catch (PackageManager.NameNotFoundException e) {
                                }
                                isS = signature == signatureHash;
                            } else {
                                isS = true;
                            }

                            boolean isSignatureValid = isS;

                            if (!isSignatureValid) {
                                showAlert(SplashActivity.this, "يرجى تحميل البلاير من كوكل بلاي xmplayer", "تحميل");
                            } else {


                                // Each base URL from the config goes to saveSetting under its own
                                // fixed key. All of them are saved before a server is chosen and
                                // probed.
                                sr.saveSetting(SplashActivity.this, configApp.getUrlBaseCima4u(), "CIMA4U");
                                sr.saveSetting(SplashActivity.this, configApp.getUrlBaseCimaClub(), "CIMACLUB");
                                sr.saveSetting(SplashActivity.this, configApp.getUrlBaseMyCima(), "MYCIMA");
                                sr.saveSetting(SplashActivity.this, configApp.getUrlBaseMovizland(), "MOVIELAND");
                                sr.saveSetting(SplashActivity.this, configApp.getaKwame(), "AKWAME");
                                sr.saveSetting(SplashActivity.this, configApp.getUrlBaseFasel(), "FASELHD");
                                sr.saveSetting(SplashActivity.this, configApp.getUrlCimatoktok(), "CIMATOKTOK");
                                sr.saveSetting(SplashActivity.this, configApp.getArabseed(), "ARABSEED");
                                sr.saveSetting(SplashActivity.this, configApp.getEgydead(), "EGYDEAD");
                                // A stored port of 1500 leads to writing server = 1 into
                                // MySharedPref and probing server 1. commit writes synchronously,
                                // so the value is stored before the probe starts. Any other value
                                // is shown in a toast and that server is probed unchanged.
                                if (sr.getServerPort(SplashActivity.this) == 1500) {
                                    SharedPreferences preferences = SplashActivity.this.getSharedPreferences("MySharedPref", MODE_PRIVATE);
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putInt("server", 1);
                                    editor.commit();
                                    checkServer(sr.getServerUrl(1, SplashActivity.this));
                                } else {
                                    Toast.makeText(SplashActivity.this, " سرفر الذي تشتغل به هو " + sr.getServerPort(SplashActivity.this), Toast.LENGTH_SHORT).show();
                                    checkServer(sr.getServerUrl(sr.getServerPort(SplashActivity.this), SplashActivity.this));
                                }


                            }
                        }
                    }

                }

            }
        });


    }


    /**
     * Static so the anonymous observer can call it with the activity. The title text doubles as
     * the confirm button label. setCancelable(false) stops the back key from dismissing the
     * dialog, so the user must use the SplashRetryClickListener button.
     */
    public static void showAlert(SplashActivity splashActivity, String contentText, String titleText) {
        SweetAlertDialog pDialog = new SweetAlertDialog(splashActivity, SweetAlertDialog.WARNING_TYPE).setTitleText(titleText).setContentText(contentText)
                .setConfirmText(titleText)
                .setConfirmClickListener(new SplashRetryClickListener(splashActivity))
                .setConfirmButtonBackgroundColor(splashActivity.getResources().getColor(R.color.prince_2));
        pDialog.setCancelable(false);
        pDialog.show();
    }

    /**
     * Runs ConnectionCheckTask on the io scheduler and handles its result on the main thread,
     * where the result is cast to an Integer response code. Only 200 counts as working.
     * HomeActivity always starts, with WERE set to 2 for 200, or 1 plus a toast for anything else.
     * finish removes the splash so back does not return to it.
     */
    public final void checkServer(String url) {
        serverChecks.add(io.reactivex.rxjava3.core.Observable.fromCallable(new ConnectionCheckTask(url))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.rxjava3.functions.Consumer<Object>() {
                    @Override
                    public final void accept(Object o) throws Throwable {
                        Integer responseCode = (Integer) o;
                        Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                        if (responseCode != 200) {
                            intent.putExtra("WERE", 1);
                            Toast.makeText(SplashActivity.this, "هذا السرفر لا يشتغل حاليا يمكنك تعييره الان", Toast.LENGTH_SHORT).show();
                        } else {
                            intent.putExtra("WERE", 2);
                        }

                        startActivity(intent);
                        finish();
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // clear disposes any pending probe but leaves the container reusable. It runs before
        // super.onDestroy so no callback lands on a destroyed activity.
        serverChecks.clear();
        super.onDestroy();
    }

}
