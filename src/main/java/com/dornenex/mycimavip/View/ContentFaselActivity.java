/*
 * Shows one title's details from the intent's "url" extra and launches playback in an external
 * player. The same URL is opened in a WebView created in code, set up for scripts, DOM storage and
 * a custom user agent, with a ContentWebViewClient that holds this activity. A ContentFetchTask
 * also fetches it on an RxJava IO thread, and the result goes to DetailsObserver on the main
 * thread. When the view model's movie value changes, the observer fills the related-items,
 * quality, session and episode lists and the artwork. The play button uses the first entry of
 * urls, a public list that other objects given this activity can fill.
 */
package com.dornenex.mycimavip.View;

import com.bumptech.glide.Glide;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.dornenex.mycimavip.R;

import app.adapter.ButtonListAdapter;
import app.adapter.MovieAdapter2;

import java.util.ArrayList;

import app.movie.ContentMovie;

import app.listeners.CloseDialogListener;
import app.listeners.ContentWebViewClient;
import app.tv.listeners.InstallPlayerListener;
import app.listeners.FaselContentClickListener;
import app.listeners.FaselItemClickListener;
import app.listeners.NoOpItemCallback;
import app.listeners.NoOpItemListener;

import app.main.ContentFetchTask;
import app.main.DetailsObserver;
import app.main.MoviesViewModel;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.bumptech.glide.request.RequestOptions;

import androidx.appcompat.app.AppCompatActivity;

public class ContentFaselActivity extends AppCompatActivity {
    public ImageView imageView,imageView2;
    public TextView title, textView,text_seies;
    public MaterialButton playbtn;
    public RecyclerView recycler,quality,recyclersesion,eps;
    public WebView webView;
    public ArrayList<String> urls=new ArrayList<>();
    public MovieAdapter2 adapter;
    public MoviesViewModel viewModel;
    public ButtonListAdapter quietyAdapter ,seaionAdapter, epsadaper;

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @Override
    protected void onDestroy() {
        // The WebView is created in code, so it is stopped and destroyed here before super;
        // nulling the field stops a second pass from touching a destroyed view.
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * Shared setup for the four horizontal lists; each caller sets the adapter separately.
     */
    public final void setupList(RecyclerView recyclerView){
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }
    @SuppressLint({"SetJavaScriptEnabled"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_fasel);

        viewModel= new ViewModelProvider(this).get(MoviesViewModel.class);
        // Remote WebView debugging is turned on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webView=new WebView(this);
        String pageUrl = getIntent().getStringExtra("url");
        // Only http(s) URLs are loaded, and any other value or a missing extra leaves the page
        // blank; the fetch task below still receives the raw value.
        if (isWebUrl(pageUrl)) {
            webView.loadUrl(pageUrl);
        }
        // The client receives this activity as both of its constructor arguments.
        webView.setWebViewClient(new ContentWebViewClient(this,this));
        WebSettings web_settings = webView.getSettings();
        web_settings.setLoadWithOverviewMode(true);
        web_settings.setSupportZoom(true);
        web_settings.setBuiltInZoomControls(true);
        web_settings.setDisplayZoomControls(true);
        web_settings.setUseWideViewPort(false);
        web_settings.setJavaScriptEnabled(true);
        web_settings.setDomStorageEnabled(true);
        // The user agent comes from the user_agent string resource instead of the WebView default.
        web_settings.setUserAgentString(getResources().getString(R.string.user_agent));
        // Media may start playing without a user tap.
        web_settings.setMediaPlaybackRequiresUserGesture(false);
        // Compatibility mode lets an https page load some http content, such as images or media.
        web_settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // A scale of 0 keeps the WebView's default scaling.
        webView.setInitialScale(0);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        // clearCache(true) also deletes disk-cached files; the cache is shared by every WebView in
        // the app, so this affects them all.
        webView.clearCache(true);
        webView.clearHistory();

        // load the content for this url into the view model
        String url = getIntent().getStringExtra("url");
        ContentFetchTask task = new ContentFetchTask(viewModel, url, 0);
        // fromCallable runs the task once per subscription on the IO scheduler and delivers its
        // value or error to DetailsObserver on the main thread.
        io.reactivex.rxjava3.core.Observable.fromCallable(task).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new DetailsObserver(viewModel));


        imageView=findViewById(R.id.imageMovies_1);
        imageView2=findViewById(R.id.imageView2);
        title=findViewById(R.id.title);
        textView=findViewById(R.id.textView);
        playbtn=findViewById(R.id.playbtn);
        recycler =findViewById(R.id.recycler);
        quality=findViewById(R.id.quality);
        recyclersesion=findViewById(R.id.recyclersesion);
        eps=findViewById(R.id.eps);
        text_seies=findViewById(R.id.text_seies);

        setupList(recycler);
        setupList(recyclersesion); setupList(eps); setupList(quality);
        adapter = new MovieAdapter2(new FaselContentClickListener(this));
        recycler.setAdapter(adapter);

        // The quality and session listeners are built without this activity, so they hold no
        // reference to it; episode taps go to FaselItemClickListener, which does hold the
        // activity.
        quietyAdapter = new ButtonListAdapter(new NoOpItemListener());
        quality.setAdapter(quietyAdapter);

        epsadaper = new ButtonListAdapter(new FaselItemClickListener(this));
        eps.setAdapter(epsadaper);

        seaionAdapter = new ButtonListAdapter(new NoOpItemCallback());
        recyclersesion.setAdapter(seaionAdapter);

        playbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // urls stays empty until something else fills it, so a tap before then only shows
                // a toast asking the user to wait; only the first URL is ever played.
                if (urls.size()!=0) {
                    String url=urls.get(0);
                    Intent it = new Intent();
                    // A null result here means the player package is not installed or has no
                    // launcher entry; the explicit VideoPlayerActivity component is what gets
                    // launched.
                    Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.example.xmplayer");
                    ComponentName nn = new ComponentName("com.example.xmplayer", "com.example.xmplayer.View.VideoPlayerActivity");
                    it.setComponent(nn);
                    if (launchIntent != null) {
                        it.putExtra("url", url);
                        // The title extra is a fixed string, not the movie's name.
                        it.putExtra("title_movies", "mycima vip");
                        startActivity(it);
                    } else {
                        MaterialAlertDialogBuilder b = new MaterialAlertDialogBuilder(ContentFaselActivity.this, R.style.MaterialAlertDialogText)
                                .setTitle("تنبيه!!");
                        // message and non-cancelable flag are set on the builder
                        b.setMessage("لتشغبل الفيديو تحتاج تحميل البلاير");
                        // Non-cancelable: the dialog closes only through its two buttons.
                        b.setCancelable(false);
                        b.setPositiveButton("تحميل", new InstallPlayerListener(ContentFaselActivity.this));
                        b.setNegativeButton("الفاء", new CloseDialogListener());
                        b.create();
                        b.show();
                    }
                }else {
                    Toast.makeText(ContentFaselActivity.this, "انتظر لثانية "  , Toast.LENGTH_SHORT).show();

                }



            }



        });
        // This is a raw Observer, so the value is cast, and any value that is not a ContentMovie
        // throws ClassCastException.
        viewModel.movie.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                ContentMovie movie = (ContentMovie) o;
                title.setText(movie.name);
                textView.setText(movie.story);


                // Each app.movie.Movie is copied into a new Movie2 built from its name, url and
                // image, all in a fresh list.
                adapter.items = new ArrayList<>(); for (app.movie.Movie m : movie.movies) adapter.items.add(new app.model.Movie2(m.name, m.url, m.image));
                adapter.notifyDataSetChanged();
                // These three adapters take the view model's lists directly rather than copies.
                quietyAdapter.items = movie.typeMoviesAll.allTypes;
                quietyAdapter.notifyDataSetChanged();
                seaionAdapter.items = movie.sessions;
                seaionAdapter.notifyDataSetChanged();
                epsadaper.items = movie.esp;
                epsadaper.notifyDataSetChanged();
                Glide.with(ContentFaselActivity.this).load(movie.img).apply(RequestOptions.bitmapTransform(new BlurTransformation(3))).into(imageView)
                ;
                Glide.with(ContentFaselActivity.this).load(movie.img).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(20, 1))).into(imageView2)
                ;
                // With no episodes the series label is hidden; with one or more, the related list
                // is hidden. Views are only hidden here, so a later value cannot bring either one
                // back.
                if (movie.esp.size()==0) {
                    text_seies.setVisibility(View.GONE);
                }else {
                    recycler.setVisibility(View.GONE);
                }

            }
        });


    }
    
    
}
