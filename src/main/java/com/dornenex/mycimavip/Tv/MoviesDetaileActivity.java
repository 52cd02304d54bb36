/*
 * Detail screen for one title: it loads the page named by the "url" extra, shows poster, backdrop,
 * title, description and a horizontal related list, and offers quality choices on play. The view
 * model's raw page LiveData goes to a PageParser and its parsed details to MoviesDetailObserver.
 * The play button opens a non-cancelable dialog whose adapter shows the qualities list and loads a
 * picked entry through MoviesDetailWebLoader. PlayerLaunchClient takes URLs from a web view and
 * passes them to an external player activity, or asks the user to install the player.
 */
package com.dornenex.mycimavip.Tv;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.dornenex.mycimavip.R;

import app.adapter.MovieListAdapter;
import app.adapter.QualityAdapter;

import app.parser.PageParser;

import java.util.ArrayList;

import app.model.Info2;

import app.tv.listeners.MoviesDetailWebLoader;
import app.tv.listeners.MoviesDetailDismissListener;
import app.tv.listeners.DialogDismissListener;
import app.tv.listeners.InstallPlayerListener;
import app.tv.listeners.MoviesDetailObserver;
import app.tv.listeners.MoviesDetailItemClickListener;

import app.main.MoviesViewModel2;

public class MoviesDetaileActivity extends androidx.appcompat.app.AppCompatActivity {
    public ImageView backdropImage, posterImage;
    public MoviesViewModel2 detailsViewModel;
    public TextView titleText, descriptionText;
    public RecyclerView recyclerView;
    public MovieListAdapter adapter;
    public MaterialButton playButton;
    public Dialog qualityDialog;

    /**
     * Shared with the quality dialog: the adapter is given this same list object, so entries added
     * here appear the next time that adapter is notified.
     */
    public ArrayList<Info2> qualities = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movies_detaile);
        posterImage = findViewById(R.id.imageView2);
        backdropImage = findViewById(R.id.imageMovies_1);
        playButton = findViewById(R.id.playbtn);
        titleText = findViewById(R.id.title);
        descriptionText = findViewById(R.id.textView);
        recyclerView = findViewById(R.id.recycler);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        adapter = new MovieListAdapter(new MoviesDetailItemClickListener(this));
        recyclerView.setAdapter(adapter);

        // A null extra is passed straight to loadDetails.
        String url = getIntent().getStringExtra("url");
        detailsViewModel = new ViewModelProvider(this).get(MoviesViewModel2.class);
        detailsViewModel.loadDetails(url);
        // PageParser holds no reference to this activity, unlike the details observer.
        detailsViewModel.pageLiveData.observe( this, new PageParser());
        detailsViewModel.detailsLiveData.observe( this, new MoviesDetailObserver(this));



        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {

                // A fresh dialog is built on every click, and qualityDialog is overwritten with
                // it, so any earlier dialog's reference is replaced.
                qualityDialog = new Dialog(MoviesDetaileActivity.this);
                qualityDialog.setContentView(R.layout.dialog_layout_qualti);
                RecyclerView qualityList = qualityDialog.findViewById(R.id.quality);
                MaterialButton close = qualityDialog.findViewById(R.id.close);
                QualityAdapter qualityAdapter = new QualityAdapter(new MoviesDetailWebLoader(MoviesDetaileActivity.this));

                // The dismiss listener gets the activity rather than the dialog, so it has to
                // reach the dialog through qualityDialog.
                close.setOnClickListener(new MoviesDetailDismissListener(MoviesDetaileActivity.this));

                qualityList.setHasFixedSize(true);
                qualityList.setLayoutManager(new LinearLayoutManager(MoviesDetaileActivity.this, RecyclerView.HORIZONTAL, false));
                qualityList.setAdapter(qualityAdapter);

                // Assigns the list reference itself, then notifies so the dialog shows the current
                // qualities right away.
                qualityAdapter.items = qualities;
                qualityAdapter.notifyDataSetChanged();
                // Back presses and taps outside don't close this dialog; the close button above is
                // the route out.
                qualityDialog.setCancelable(false);
                qualityDialog.show();

            }
        });

    }

    /**
     * Inner class, so it uses this activity's package manager, its intent extras and its context
     * for the dialog.
     */
    public final class PlayerLaunchClient extends WebViewClient {
        @Override
        public final boolean shouldOverrideUrlLoading(WebView webviews, String url) {
            Intent i = new Intent();
            PackageManager packageManager = getPackageManager();
            // The launch intent only serves as an installed check; the activity actually started
            // is the explicit component set below.
            Intent appIntent = packageManager.getLaunchIntentForPackage("com.example.xmplayer");

            ComponentName name = new ComponentName("com.example.xmplayer", "com.example.xmplayer.Tv.PlayerTvActivity");
            i.setComponent(name);

            if (appIntent != null) {
                i.putExtra("url", url);
                // The title shown by the player comes from this activity's own "title" extra.
                i.putExtra("title_movies",getIntent().getStringExtra("title"));
                startActivity(i);
            } else {
                // A theme id of 0 makes the builder use the context's default alert dialog theme.
                com.google.android.material.dialog.MaterialAlertDialogBuilder dialog = new com.google.android.material.dialog.MaterialAlertDialogBuilder(MoviesDetaileActivity.this, 0)
                        .setTitle("install player");
                // dialog message
                dialog.setMessage("لتشغبل الفيديو تحتاج تحميل البلاير");
                // not cancelable
                dialog.setCancelable(false);
                dialog.setPositiveButton("install", new InstallPlayerListener(MoviesDetaileActivity.this));
                dialog.setNegativeButton("cancel", new DialogDismissListener());

                dialog.create();
                dialog.show();
            }

            // Always true, so the web view never loads the URL itself, whether the player launched
            // or the install prompt appeared.
            return true;
        }
    }
}
