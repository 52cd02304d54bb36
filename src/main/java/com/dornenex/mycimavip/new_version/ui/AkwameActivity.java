/*
 * Shows a list backed by the list that MoviesContentNewActivity holds in its static espoList
 * field, and reacts to four streams of ContentViewModel data. Watch info and download info each
 * open a new bottom sheet that lists the entries through WatchAdapter or InfoAdapter. The
 * callbacks of those adapters receive this activity. A download link goes to launchOtherApp, which
 * starts an external player activity or, when the player is not installed, offers to download it.
 * A plain link goes through UrlSchemeListener to UrlCallback.
 */
package com.dornenex.mycimavip.new_version.ui;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.dornenex.mycimavip.App;
import com.dornenex.mycimavip.R;
import com.startapp.sdk.adsbase.StartAppAd;

import app.ui.adapter.EspoAdapter;
import app.ui.adapter.InfoAdapter;
import app.ui.adapter.WatchAdapter;
import download.UrlCallback;
import app.handlers.AdListener;
import app.handlers.AkwameDownloadCallback;
import app.handlers.AkwameInfoCallback;
import app.handlers.DialogDownloadListener;
import app.handlers.DismissClickListener;
import app.movies.ContentViewModel;

public class AkwameActivity extends AppCompatActivity {

    public WatchAdapter       downloadAdapter;
    public InfoAdapter        serverAdapter;
    public EspoAdapter        adapter;
    public ContentViewModel   viewModel;
    /**
     * Holds whichever bottom sheet was built last; the watch observer and the download observer
     * both overwrite it on every emission.
     */
    public BottomSheetDialog  bottomSheet;
    public RecyclerView       recyclerView;
    public static final int INITIAL_INDEX = 0;
    /**
     * Two ad instances exist; launchOtherApp opens the player whether or not either one has
     * finished loading.
     */
    public StartAppAd rewardedAd    = new StartAppAd(AkwameActivity.this);
    public StartAppAd interstitialAd = new StartAppAd(AkwameActivity.this);

    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_akwame);

        // Scoped to this activity, so the same ContentViewModel instance comes back after a
        // configuration change and its LiveData keeps the last values it held.
        viewModel = new ViewModelProvider(this).get(ContentViewModel.class);



        recyclerView = findViewById(R.id.espo);
        //---------- show ads when open video
        rewardedAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO,new AdListener());
        interstitialAd.loadAd();
        App.getInstance();
         adapter= new EspoAdapter(new AkwameActivityListener(this) {
         });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Assigns the very list object held statically by MoviesContentNewActivity, not a copy, so
        // rows show at start only if that list is filled before onCreate, and later changes appear
        // only after another notifyDataSetChanged.
        adapter.items = MoviesContentNewActivity.espoList;
        adapter.notifyDataSetChanged();

        // LiveData delivers only while this activity is at least started and removes the observer
        // on destroy. Each delivered value builds a fresh sheet and adapter from a layout inflated
        // without a parent.
        viewModel.watchInfo.observe(this, info -> {

            @SuppressLint("InflateParams") View view = LayoutInflater.from(getApplicationContext())
                    .inflate(R.layout.bottomsheet, null);
            bottomSheet = new BottomSheetDialog(this);
            bottomSheet.setContentView(view);

            downloadAdapter = new WatchAdapter(new AkwameInfoCallback(AkwameActivity.this));
            downloadAdapter.items = info;
            downloadAdapter.notifyDataSetChanged();
            // This local shadows the recyclerView field: it is the list inside the sheet, while
            // the field still points at the main list.
            RecyclerView recyclerView = view.findViewById(R.id.item_download);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(downloadAdapter);
            bottomSheet.show();
        });
        // Same steps as the watch sheet, except that rows go through InfoAdapter with an
        // AkwameDownloadCallback.
        viewModel.downloadInfo.observe(this, info -> {

            @SuppressLint("InflateParams") View view = LayoutInflater.from(getApplicationContext())
                    .inflate(R.layout.bottomsheet, null);
            bottomSheet = new BottomSheetDialog(this);
            bottomSheet.setContentView(view);

            serverAdapter = new InfoAdapter(new AkwameDownloadCallback(AkwameActivity.this));
            serverAdapter.items = info;
            serverAdapter.notifyDataSetChanged();
            RecyclerView recyclerView = view.findViewById(R.id.item_download);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(serverAdapter);
            bottomSheet.show();
        });

        // Each emitted download URL is passed straight to launchOtherApp.
        viewModel.downloadLinkData.observe(this, this::launchOtherApp);

        UrlCallback urlCallback = new UrlCallback(this);
        // Links take a separate route: UrlSchemeListener casts each value to String and hands it
        // to this UrlCallback.
        viewModel.linkData.observe(this, new UrlSchemeListener(urlCallback));
    }

    private void launchOtherApp(String url) {
        Log.d("TAG", "launchOtherApp: " + url);
        Intent intent = new Intent();
        PackageManager pm=getPackageManager();
        // The launch intent only checks that the player package is installed; the intent actually
        // started names the player's activity explicitly through setComponent.
        Intent launchIntent = pm.getLaunchIntentForPackage("com.example.xmplayer");
        intent.setComponent(new ComponentName("com.example.xmplayer","com.example.xmplayer.View.VideoPlayerActivity"));
        if(launchIntent!=null){
            // The key for the URL extra is read from App.config, while the title extra uses a
            // fixed key.
            intent.putExtra(App.config.getUrl_xmplayer(), url);
            intent.putExtra("title_movies","mycima vip");

            // parseInt throws NumberFormatException if getShowAds is not numeric. When it is 1 and
            // neither ad is ready, the player is still started.
            if (Integer.parseInt(App.config.getShowAds()) == 1) {

                if (rewardedAd.isReady() || interstitialAd.isReady()) {
                    startActivity(intent);
                } else {
                    startActivity(intent);
                }
            } else {
                startActivity(intent);
            }

        }else {

            // Reached when the package manager returns no launch intent for the player. The dialog
            // cannot be cancelled from outside, so the user must choose download, handled by
            // DialogDownloadListener, or the dismiss button.
            MaterialAlertDialogBuilder alert = new MaterialAlertDialogBuilder(AkwameActivity.this, R.style.MaterialAlertDialogText)
                    .setTitle("تنبيه!!")
                    .setMessage("لتشغبل الفيديو تحتاج تحميل البلاير")
                    .setCancelable(false)
                    .setPositiveButton("تحميل", new DialogDownloadListener(AkwameActivity.this))
                    .setNegativeButton("الفاء", new DismissClickListener());



            alert.create();
            alert.show();

        }



    }



}
