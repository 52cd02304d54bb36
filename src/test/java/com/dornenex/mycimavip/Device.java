package com.dornenex.mycimavip;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * The device's side: the companion player apps installed in Robolectric's package manager, as on
 * a phone that has them. Their version and signing certificate are those the stand-in config page
 * asks for (stubs/server/catalog.txt: version_xmplayer 5, key = hash of this certificate).
 */
public final class Device {
    public static final String PLAYER = "com.dornenex.xmplayer";
    public static final String OTHER_PLAYER = "com.example.xmplayer";
    public static final int PLAYER_VERSION = 5;
    public static final String PLAYER_CERTIFICATE = "7374616e64696e2d706c61796572";

    private Device() {
    }

    /**
     * The device as the program starts on it: the stand-in sites up, both players installed, on a TV
     * (television ui mode and the leanback feature) if asked, and the image library's provider, which a
     * device creates at start (Robolectric does not).
     */
    public static void start(boolean tv) {
        stubs.server.StandInServer.start();
        installPlayers();
        if (tv) {
            RuntimeEnvironment.setQualifiers("+television");
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature("android.software.leanback", true);
        }
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
    }

    /** No network: the device reports no active connection. */
    public static void offline() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    /** Installs both players with the stand-in's version and certificate. */
    public static void installPlayers() {
        installPlayers(PLAYER_VERSION, PLAYER_CERTIFICATE);
    }

    public static void installPlayers(int versionCode, String certificateHex) {
        install(PLAYER, versionCode, certificateHex, ".View.VideoPlayerActivity");
        install(OTHER_PLAYER, versionCode, certificateHex, ".View.VideoPlayerActivity", ".Tv.PlayerTvActivity");
    }

    private static void install(String pkg, int versionCode, String certificateHex, String... activities) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.setLongVersionCode(versionCode);
        info.versionName = String.valueOf(versionCode);
        info.signatures = new Signature[] {new Signature(certificateHex)};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.name = pkg;
        pm.installPackage(info);
        for (String activity : activities) {
            ComponentName name = new ComponentName(pkg, pkg + activity);
            pm.addActivityIfNotPresent(name);
            IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
            view.addCategory(Intent.CATEGORY_DEFAULT);
            pm.addIntentFilterForActivity(name, view);
        }
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(new ComponentName(pkg, pkg + activities[0]), launcher);
    }
}
