/*
 * Shows one series: the intent's "url" extra starts a detail load in a DetailsViewModel, and its
 * details and downloadItems values are handed to observer objects built with this activity. The
 * "img" extra is drawn twice as artwork. The public fields are what those listener and observer
 * objects, each given a reference to this activity, can reach: the views, adapters, seriesData and
 * qualityDialog. The play button needs seriesData with at least one link before it opens a quality
 * picker. VideoLinkWebClient sends any URL a WebView tries to open to an external player app, or
 * offers to install that app.
 */
package com.dornenex.mycimavip.Tv;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.dornenex.mycimavip.R;

import app.adapter.FocusableEpisodeAdapter;
import app.adapter.QualityAdapter;

import app.model.SeriesContent;

import app.main.DetailsViewModel;

import app.tv.listeners.DialogCancelListener;
import app.tv.listeners.InstallPlayerListener;
import app.tv.listeners.SeriesDetailDismissListener;
import app.tv.listeners.SeriesDetailEpisodeClickListener;
import app.tv.listeners.SeriesDetailLinkListener;
import app.tv.listeners.SeriesDetailObserver;
import app.tv.listeners.SeriesDetailWebLoader;
import app.tv.listeners.SeriesEpisodesObserver;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class SeriesDeteilActivity extends AppCompatActivity {

    public static final int flags = 0;
    public ImageView coverView;
    public ImageView posterView;
    public TextView titleView;
    public TextView descriptionView;
    public MaterialButton playButton;
    public RecyclerView episodesList;
    public RecyclerView sessionsList;
    public DetailsViewModel viewModel;
    /**
     * Stays null until something outside onCreate assigns it; the play button treats null the same
     * as an empty links list.
     */
    public SeriesContent seriesData;
    /**
     * Rebuilt on each successful play click, so it always refers to the most recently shown
     * quality picker.
     */
    public Dialog qualityDialog;
    public FocusableEpisodeAdapter episodesAdapter;
    public FocusableEpisodeAdapter sessionsAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(  R.layout.activity_series_deteil);
        coverView = findViewById(R.id.imageView2);
        posterView = findViewById(R.id.imageMovies_1);
        titleView = findViewById(R.id.title);
        descriptionView = findViewById(R.id.textView);
        playButton = findViewById(R.id.playbtn);
        episodesList = findViewById(R.id.recycler);
        sessionsList = findViewById(R.id.recyclersesion);

        // setHasFixedSize tells RecyclerView that adapter changes do not alter the list's own
        // size, so it can skip re-measuring on updates.
        episodesList.setHasFixedSize(true);
        episodesList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        sessionsList.setHasFixedSize(true);
        sessionsList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        // Episode taps and session taps get different listener types, and each listener holds this
        // activity.
        episodesAdapter = new FocusableEpisodeAdapter(new SeriesDetailEpisodeClickListener(this));
        sessionsAdapter = new FocusableEpisodeAdapter(new SeriesDetailLinkListener(this));
        sessionsList.setAdapter(sessionsAdapter);

        viewModel = new ViewModelProvider(this).get(DetailsViewModel.class);
        // The ViewModel survives configuration changes, yet loadDetails runs again on every
        // onCreate with the same extra; if the extra is missing, null is passed.
        viewModel.loadDetails(getIntent().getStringExtra("url"));
        // Observers are bound to this activity's lifecycle and are removed when it is destroyed;
        // registering after loadDetails loses nothing, because the latest value is delivered on
        // subscription.
        viewModel.details.observe(this,new SeriesDetailObserver(this));
        viewModel.downloadItems.observe(this,new SeriesEpisodesObserver(this));

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // If no series has been set yet, or the series has no links, a short toast is
                // shown instead of opening an empty picker.
                if (seriesData == null || seriesData.links.size() ==0){
                    Toast.makeText(SeriesDeteilActivity.this, "اختر حلقة", Toast.LENGTH_SHORT).show();
                }else {
                    // A new Dialog is built on every click rather than reused.
                    qualityDialog=new Dialog(SeriesDeteilActivity.this);
                    qualityDialog.setContentView(R.layout.dialog_layout_qualti);
                    RecyclerView list=qualityDialog.findViewById(R.id.quality);
                    MaterialButton close=qualityDialog.findViewById(R.id.close);
                    QualityAdapter adapter=new QualityAdapter(new SeriesDetailWebLoader(SeriesDeteilActivity.this));
                    close.setOnClickListener(new SeriesDetailDismissListener(SeriesDeteilActivity.this));
                    list.setHasFixedSize(true);
                    list.setLayoutManager(new LinearLayoutManager(SeriesDeteilActivity.this, RecyclerView.HORIZONTAL, false));
                    list.setAdapter(adapter);
                    // The links are handed to the adapter before show, and notifyDataSetChanged
                    // makes it bind them; for example, three links give three horizontal items.
                    adapter.items = seriesData.links;
                    adapter.notifyDataSetChanged();
                    // Back presses and outside taps do not close the picker, so it stays open
                    // until it is dismissed in code.
                    qualityDialog.setCancelable(false);
                    qualityDialog.show();
                }
            }
        });


        // Both loads read the same "img" extra: posterView gets a blurred copy (blur radius 3),
        // and coverView gets a copy with corners rounded by 20 pixels and a margin of 1.
        com.bumptech.glide.Glide.with(this).load(getIntent().getStringExtra("img")).apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new BlurTransformation(3))).into(posterView)
        ;
        com.bumptech.glide.Glide.with(this).load(getIntent().getStringExtra("img")).apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new RoundedCornersTransformation(20, 1))).into(coverView)
        ;

    }


    /**
     * An inner class, so it can use the activity's package manager, intent and startActivity.
     */
    public final class VideoLinkWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Intent it = new Intent();
            // getLaunchIntentForPackage returns null when the player package is not installed or
            // has no launcher entry; it serves only as that check, while the explicit component
            // below is what gets started.
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.example.xmplayer");
            ComponentName nn = new ComponentName("com.example.xmplayer", "com.example.xmplayer.Tv.PlayerTvActivity");
            it.setComponent(nn);
            if (launchIntent != null) {
                it.putExtra("url", url);
                // The title passed on comes from this activity's own "title" extra, not from the
                // page.
                it.putExtra("title_movies", getIntent().getStringExtra("title"));
                startActivity(it);
            } else {
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(SeriesDeteilActivity.this, 0)
                        .setTitle("install player");
                // message and non-cancelable flag are set on the builder
                builder.setMessage("لتشغبل الفيديو تحتاج تحميل البلاير");
                // The dialog is non-cancelable, so the user has to pick install or cancel.
                builder.setCancelable(false);
                builder.setPositiveButton("install", new InstallPlayerListener(SeriesDeteilActivity.this));
                builder.setNegativeButton("cancel", new DialogCancelListener());
                builder.create();
                builder.show();
            }
            // Returning true stops the WebView from loading the URL itself in both branches,
            // whether or not a player was found.
            return true;
        }
    }
}
