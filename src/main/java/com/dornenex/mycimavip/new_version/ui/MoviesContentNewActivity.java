/*
 * Shows one movie's detail screen. onCreate runs MultiTaskCallable on the io scheduler with the
 * intent's "url" and "web" extras, and ContentObserver2 passes the result into ContentViewModel2,
 * whose content, title, loading and error LiveData each feed an observer class built with this
 * activity. Links also arrive through ContentViewModel's LiveData and through off-screen WebViews,
 * whose clients collect or intercept URLs into mp4, multilink, the bottom sheets or the external
 * player. The static helpers take the activity as a parameter and change its public fields
 * directly, so they need it alive. The ad SDKs start only once App.config is present, because
 * their IDs come from it.
 */
package com.dornenex.mycimavip.new_version.ui;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.orhanobut.hawk.Hawk;
import com.dornenex.mycimavip.App;
import com.dornenex.mycimavip.R;
import com.dornenex.mycimavip.new_version.ui.dataBase.HistorieDataBase;
import com.dornenex.scraping.model.ConfigApp;
import com.dornenex.scraping.model.ContentMovies;
import com.dornenex.scraping.model.Espo;
import com.dornenex.scraping.model.Info;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.vungle.warren.Vungle;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.handlers.WebViewInitObserver;
import app.handlers.ContentUrlObserver;
import app.handlers.UrlHttpObserver;
import app.handlers.LoadErrorObserver;
import app.handlers.DownloadButtonClickListener;
import app.handlers.ServerButtonClickListener;
import app.handlers.DownloadLinkReadyCallback;
import app.handlers.MoviesDataObserver;
import app.handlers.InterstitialAdListener;
import app.handlers.StartAppAdListener;
import app.handlers.DismissDialogClickListener;
import app.handlers.DialogDownloadListener;
import app.handlers.NoLinkFoundAction;
import app.handlers.WatchButtonClickListener;
import app.handlers.TrailerButtonClickListener;
import app.handlers.LoadingObserver;

import app.ui.adapter.InfoAdapter;
import app.ui.adapter.ButtonAdapter;
import app.ui.adapter.MovieAdapter;
import app.ui.adapter.WatchAdapter;

import app.media.store.SeriesTask;
import app.media.store.FavoriteViewModel;
import app.media.store.HistoryInsertTask;
import app.media.store.HistoryInsertObserver;
import app.media.store.HistoryViewModel;

import app.movies.ContentViewModel;
import app.movies.ConfigViewModel;
import app.movies.ContentViewModel2;
import app.movies.MultiTaskCallable;
import app.movies.ContentObserver2;

import app.sites.SiteRouter;

import com.dornenex.domain.Browser.BrowserWebViewClient;
import download.UrlCallback;
import filters.RetryFunction;
import functions.LimitFunction;

/**
 * Handler, listener and observer objects below are constructed with this activity and share its
 * state through these public fields rather than through accessors.
 */
public class MoviesContentNewActivity extends AppCompatActivity {

    public ImageView moviesImage, imageView2;

    /**
     * Static, so one list is shared by every instance of this activity and outlives any single one
     * of them.
     */
    public static ArrayList<Espo> espoList = new ArrayList<>();

    public MaterialButton playButton,
            rateButton;
    public RecyclerView typesRecyclerView, recyclerVew, recyclervewSession, movies;
    public ContentViewModel linkViewModel;
    public ContentViewModel2 viewModel2;
    public Dialog dialog;
    public ButtonAdapter sessionAdapter, tybesAdapter
            , adapter;
    public BottomSheetDialog bottomSheetDialog;
    public ShimmerFrameLayout loading;
    public WatchAdapter adapter2;
    public InfoAdapter bottomSheetAdapter;
    public MaterialButton download, i3lane;
    public MovieAdapter adapter22;
    public TextView title;
    public TextView espoText;
    public TextView sessionText, textView;
    public SweetAlertDialog pDialog;
    public LinearLayout linear;
    public ContentMovies contentMovies;
    public FavoriteViewModel favoriteViewModel;
    public boolean isFav = false;
    /** Set once the link sheet has been shown by the polling, so it is shown only once. */
    public boolean adsInitialized = false;



    /**
     * Both are built during field initialization with this activity. initAds later loads the first
     * as a rewarded video and the second as a default interstitial, and playVideo and
     * showLinkSheet check their isReady together with isLoadAdcoSuc.
     */
    public StartAppAd startAppAd = new StartAppAd(this);
    public StartAppAd startAppInterstitialAd = new StartAppAd(this);
    public HistoryViewModel historyViewModel;
    public long delay = 30L;


    /**
     * Filled by initWebView's page-finished callback. multilink receives at most one entry from
     * there, and mp4 receives that same URL only when it contains ".mp4".
     */
    public ArrayList<Info> mp4 = new ArrayList<>();
    public ArrayList<Info> multilink = new ArrayList<>();
    public WebView web_view2;
    public WebView web_view3;
    /**
     * WebViews from openInWebView and openMp4InWebView are never attached to a layout; they are
     * held here so onDestroy can destroy them.
     */
    private final ArrayList<WebView> hiddenWebViews = new ArrayList<>();
    public ConfigViewModel configViewModel;
    /**
     * True when onCreate had to request the config; initAds then waits for configData instead of
     * running at once.
     */
    public boolean isGetConfig = false;

    public AdColonyInterstitial ad;
    public InterstitialAdListener adListener;
    public AdColonyAdOptions adOptions;
    public String APP_ID = "YOUR_ADCOLONY_APP_ID";
    public String ZONE_ID = "YOUR_ADCOLONY_ZONE_ID";
    public boolean isLoadAdcoSuc = false;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_movies_content_new);

        moviesImage = findViewById(R.id.imageMovies_1);
        playButton = findViewById(R.id.playButton);
        imageView2 = findViewById(R.id.imageView2);
        title = findViewById(R.id.title);
        TextView story = findViewById(R.id.titlestory);
        espoText = findViewById(R.id.espoText);
        sessionText = findViewById(R.id.sessionText);
        textView = findViewById(R.id.textView);
        rateButton = findViewById(R.id.rate);
        recyclerVew = findViewById(R.id.recycler);
        recyclervewSession = findViewById(R.id.recyclersesion);
        typesRecyclerView = findViewById(R.id.types);
        movies = findViewById(R.id.movies);
        i3lane = findViewById(R.id.i3lane);
        loading = findViewById(R.id.loading);
        download = findViewById(R.id.download);
        linear = findViewById(R.id.linear_layout_activity_movie_my_list);

        App.getInstance();
        // An empty slider list is taken to mean App.config is not loaded yet, so a ConfigViewModel
        // load is started here.
        if(App.config.getSliderMovies().size()==0){
            configViewModel = new ViewModelProvider(this).get(ConfigViewModel.class);
            configViewModel.loadConfig(this);
            isGetConfig = true;
        }


        viewModel2 = new ViewModelProvider(this).get(ContentViewModel2.class);
        favoriteViewModel = new ViewModelProvider(this).get(FavoriteViewModel.class);
        linkViewModel = new ViewModelProvider(this).get(ContentViewModel.class);
        historyViewModel = new ViewModelProvider(this).get(HistoryViewModel.class);

        // Hawk is set up again on every creation. playVideo reads the "history" flag from it.
        Hawk.init(this).build();

        // Load the movie content in the background and deliver it on the main thread
        String url = getIntent().getStringExtra("url");
        // Defaults to 4 when the extra is absent, while the link sheet reads the same extra with a
        // default of 5 in its first check.
        int web = getIntent().getIntExtra("web",4);
        SiteRouter router = new SiteRouter();
        MultiTaskCallable task = new MultiTaskCallable(web, router, url);
        // Only the callable runs off the main thread; ContentObserver2 receives its result on the
        // main thread and hands it to viewModel2.
        Observable.fromCallable(task).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ContentObserver2(viewModel2));

        // This activity is the lifecycle owner, so LiveData delivers values only while it is
        // started and drops these observers when it is destroyed.
        viewModel2.content.observe(this, new MoviesDataObserver(this));

        viewModel2.title.observe(this, new WebViewInitObserver(this));
        // Two separate link streams exist: downloadLinkData goes to ContentUrlObserver, while
        // linkData reaches a UrlCallback through UrlHttpObserver.
        linkViewModel.downloadLinkData.observe(this,new ContentUrlObserver(this));

        UrlCallback callback = new UrlCallback(this);
        linkViewModel.linkData.observe(this,new UrlHttpObserver(callback));


        viewModel2.loading.observe(this,new LoadingObserver(this));
        viewModel2.error.observe(this,new LoadErrorObserver(this));


        // initAds reads the Vungle and StartApp IDs from App.config, so while the config is still
        // loading it runs from the configData observer instead.
        if(!isGetConfig){

            initAds();
        }else {
            configViewModel.configData.observe(this, new Observer<ConfigApp>() {
                @Override
                public void onChanged(ConfigApp s) {
                    // Replaces the global config before initAds reads it. The observer stays
                    // registered, so each new configData value runs initAds again.
                    App.config = s;
                    initAds();
                }
            });

        }

        playButton.setOnClickListener(new WatchButtonClickListener(this));

        linear.setOnClickListener(new DownloadButtonClickListener(this));
        download.setOnClickListener(new ServerButtonClickListener(this));
        i3lane.setOnClickListener(new TrailerButtonClickListener(this));

    }




    /**
     * Loads the page in a WebView that is not attached to the layout. Links collected by
     * BrowserWebViewClient are read when the page finishes.
     */
    public final void initWebView(String url){
        Log.d("TAG", "initWebView: "+url);
        // This static switch turns on remote debugging for every WebView in the app process, not
        // only this one.
        WebView.setWebContentsDebuggingEnabled(true);
        // The view has no parent and is never added to the layout. Each call replaces the field,
        // and an earlier view keeps loading.
        web_view3 = new WebView(this);

        BrowserWebViewClient client = new BrowserWebViewClient(this) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.d("TAG", "onPageFinished: " + urlvedie.size());
                // urlvedie is filled by BrowserWebViewClient while the page loads. If it is still
                // empty, the view is kept, and a later finished load such as a redirect is checked
                // again.
                if (urlvedie.size() != 0) {

                    // Only the first collected URL is used, and only while multilink is empty.
                    // Example: urlvedie [a.mp4, b] with an empty multilink adds a.mp4 to multilink
                    // and, labelled "720 p", to mp4; b is dropped.
                    if (multilink.size() == 0) {
                        multilink.add(new Info("متعددة", urlvedie.get(0)));
                        Log.d("TAG", "onPageFinished: gv" + urlvedie.get(0));
                        if (urlvedie.get(0).contains(".mp4"))
                            mp4.add(new Info("720 p", urlvedie.get(0)));
                    }


                    // Resetting urlvedie makes the next finished page start from an empty list.
                    urlvedie = new ArrayList<>();
                    // destroy is posted rather than called here, so it runs after this callback
                    // has returned to the WebView.
                    web_view3 = null;
                    view.post(view::destroy);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError er) {
                super.onReceivedError(view, request, er);

            }
        };
        web_view3.setWebViewClient(client);
        WebSettings settings = web_view3.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(true);
        settings.setUseWideViewPort(false);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUserAgentString(getResources().getString(R.string.user_agent));
        // Media can start without a tap, which no one can give to a view that is off screen.
        settings.setMediaPlaybackRequiresUserGesture(false);

        // Compatibility mode lets an https page load some http subresources, such as media.
        settings.setMixedContentMode(
                WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // A scale of 0 leaves the WebView's default scale in place.
        web_view3.setInitialScale(0);
        web_view3.setHorizontalScrollBarEnabled(false);
        web_view3.setVerticalScrollBarEnabled(false);
        // Clears the cache, disk files included, and the history before loading, so the page is
        // fetched fresh.
        web_view3.clearCache(true);
        web_view3.clearHistory();
        web_view3.loadUrl(url);

    }




    public final void initAds(){
        AdColonyAppOptions appOptions = new AdColonyAppOptions()
                .setKeepScreenOn(true);
        // AdColony is configured with APP_ID and ZONE_ID, and an interstitial is then requested
        // for that same zone with InterstitialAdListener as the receiver.
        AdColony.configure(this.getApplication(), appOptions, APP_ID, ZONE_ID);
        adListener = new InterstitialAdListener(this);
        adOptions = new AdColonyAdOptions();
        AdColony.requestInterstitial(ZONE_ID, adListener, adOptions);
        // These IDs come from App.config, so this line fails if the config has not been set.
        Vungle.init(App.config.getId_app_vungel_app(), this, new VungleInitListener());
        StartAppSDK.init(this, App.config.getId_app_start_app(), false);
        startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new StartAppAdListener());
        startAppInterstitialAd.loadAd();
    }

    @Override
    protected void onDestroy() {
        // Each hidden WebView was created with this activity as its context, so it is destroyed
        // and dropped before the activity goes away.
        for (WebView view : hiddenWebViews) {
            view.destroy();
        }
        hiddenWebViews.clear();
        // Dismissing a dialog that is still showing stops Android from reporting a leaked window
        // when the activity finishes.
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * A fixed size lets RecyclerView skip measuring itself again when adapter contents change.
     * Callers still have to set an adapter.
     */
    public final void setupHorizontalList(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
    }


    /**
     * The page loads off screen. Navigations the page starts itself are caught by
     * VideoRedirectClient and sent to playVideo, and the view stays in hiddenWebViews until
     * onDestroy.
     */
    public static void openInWebView(MoviesContentNewActivity activity, String url) {
        WebView webView = new WebView(activity);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(activity.new VideoRedirectClient());
        activity.hiddenWebViews.add(webView);
        webView.loadUrl(url);
    }

    /**
     * Works like openInWebView, except that navigations go to SheetWebViewClient, which passes
     * each URL to UrlCallback and hides the sheet.
     */
    public static void openMp4InWebView(MoviesContentNewActivity activity, String url) {
        WebView webView = new WebView(activity);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        WebViewClient client = activity.new SheetWebViewClient();
        webView.setWebViewClient(client);
        Log.d("TAG", "get_url_mp4: " + url);
        activity.hiddenWebViews.add(webView);
        webView.loadUrl(url);
    }

    public static void playVideo(MoviesContentNewActivity activity, String url) {
        Intent videoClient = new Intent();
        PackageManager manager = activity.getPackageManager();
        // A null launch intent means the player package is not installed or has no launcher
        // activity.
        Intent i = manager.getLaunchIntentForPackage("com.dornenex.xmplayer");
        // An explicit component sends the intent straight to that player activity.
        videoClient.setComponent(new ComponentName("com.dornenex.xmplayer", "com.dornenex.xmplayer.View.VideoPlayerActivity"));
        if (i == null) {
            // The external player is not installed: ask the user to download it
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialogText)
                    .setTitle("تنبيه!!");
            builder.setMessage("لتشغبل الفيديو تحتاج تحميل البلاير");
            builder.setCancelable(false);
            builder.setPositiveButton("تحميل", new DialogDownloadListener(activity));
            builder.setNegativeButton("الفاء", new DismissDialogClickListener());
            builder.create();
            builder.show();

        } else {

            // The extra key for the stream URL is taken from App.config, so the player and the
            // config must agree on it. contentMovies must already be set, or these lines throw.
            videoClient.putExtra(App.config.getUrl_xmplayer(), url);
            videoClient.putExtra("title_movies",activity.contentMovies.getName());
            videoClient.putExtra("ref", activity.contentMovies.getUrl_iframe());
            // History is on unless the Hawk "history" key holds false; a missing key counts as
            // true.
            if(Hawk.get("history", true)){
                SeriesTask entry = new SeriesTask(activity.contentMovies.getName(), activity.extractPath(activity.contentMovies.getImg()),activity.extractPath(activity.getIntent().getStringExtra("url")), activity.getIntent().getIntExtra("web",1));
                // Store the history entry in the background
                HistorieDataBase base = HistorieDataBase.getInstance(activity);
                HistoryInsertTask task = new HistoryInsertTask(base, entry);
                Completable insert = Completable.fromAction(task).subscribeOn(Schedulers.io());
                // The insert runs on the io scheduler, and its result is delivered on the main thread.
                Scheduler mainThread = AndroidSchedulers.mainThread();
                insert.observeOn(mainThread).subscribe(new HistoryInsertObserver(activity));

            }
            // Integer.parseInt throws NumberFormatException if showAds is not numeric. Whatever
            // the setting and the ad readiness, the same player intent is started.
            if(Integer.parseInt(App.config.getShowAds()) == 1){

                if(activity.startAppAd.isReady() || activity.startAppInterstitialAd.isReady() || activity.isLoadAdcoSuc ){

                    activity.startActivity(videoClient);

                } else {
                    activity.startActivity(videoClient);
                }
            }else{
                activity.startActivity(videoClient);
            }

        }
    }

    public final void showLinkSheet(ArrayList<Info> data){

        View dialog = LayoutInflater.from(getApplicationContext()).inflate(R.layout.bottomsheet, null);
        // Only one sheet is kept: the old one is dismissed before the field is replaced, so it
        // cannot stay on screen with no way to reach it.
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(dialog);

        adapter2 = new WatchAdapter(new WatchAdapter.OnWatchClickListener() {
            @Override
            public void onWatchClick(Info link) {

                // hide keeps the dialog object, and the next showLinkSheet or showDownloadSheet
                // call dismisses it.
                bottomSheetDialog.hide();
                // Every branch routes the same way: "web" 5 loads the link through linkViewModel,
                // 1 opens it in a hidden redirecting WebView, and anything else goes to playVideo.
                // A missing extra reads as 5 in the first check, so it takes loadLink.
                if(Integer.parseInt(App.config.getShowAds()) == 1){
                    if(startAppAd.isReady() || startAppInterstitialAd.isReady() || isLoadAdcoSuc ){
                        if (getIntent().getIntExtra("web",5) == 5) {
                            linkViewModel.loadLink(link.getUrl(),false);
                        } else if (getIntent().getIntExtra("web",4) == 1) {
                            openInWebView(MoviesContentNewActivity.this, link.getUrl());
                        } else {
                            playVideo(MoviesContentNewActivity.this, link.getUrl());
                        }
                    } else if (getIntent().getIntExtra("web",5) == 5) {
                        linkViewModel.loadLink(link.getUrl(),false);
                    } else if (getIntent().getIntExtra("web",4) == 1) {
                        openInWebView(MoviesContentNewActivity.this, link.getUrl());
                    } else {
                        playVideo(MoviesContentNewActivity.this, link.getUrl());
                    }

                }else{
                    if (getIntent().getIntExtra("web",5) == 5) {
                        linkViewModel.loadLink(link.getUrl(),false);
                    } else if (getIntent().getIntExtra("web",4) == 1) {
                        openInWebView(MoviesContentNewActivity.this, link.getUrl());
                    } else {
                        playVideo(MoviesContentNewActivity.this, link.getUrl());
                    }
                }

            }
        });
        // items is set directly, so notifyDataSetChanged is needed to report the new list.
        adapter2.items = data;
        adapter2.notifyDataSetChanged();
        RecyclerView recyclerView = dialog.findViewById(R.id.item_download);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter2);
        bottomSheetDialog.show();
    }
    /**
     * Handles the sheet the same way as showLinkSheet, but its rows use InfoAdapter with a
     * DownloadLinkReadyCallback, and the adapter is also kept in bottomSheetAdapter.
     */
    public static void showDownloadSheet(MoviesContentNewActivity activity, ArrayList<Info> data){

        View dialog = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.bottomsheet, null);
        if (activity.bottomSheetDialog != null) {
            activity.bottomSheetDialog.dismiss();
        }
        activity.bottomSheetDialog = new BottomSheetDialog(activity);
        activity.bottomSheetDialog.setContentView(dialog);
        InfoAdapter infoAdapter = new InfoAdapter(new DownloadLinkReadyCallback(activity));
        activity.bottomSheetAdapter = infoAdapter;
        infoAdapter.items = data;
        infoAdapter.notifyDataSetChanged();
        RecyclerView recyclerView = dialog.findViewById(R.id.item_download);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(activity.bottomSheetAdapter);
        activity.bottomSheetDialog.show();
    }



    /**
     * Each navigation the page starts is handed to UrlCallback and cancelled by returning true,
     * while the initial loadUrl does not pass through here. bottomSheetDialog must be non-null, so
     * a sheet has to have been shown first.
     */
    public final class SheetWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView myWebView, String url) {
            Log.d("TAG", "shouldOverrideUrlLoading: " + url);
            UrlCallback callback = new UrlCallback(getApplicationContext());
            callback.handleUrl(url);
            bottomSheetDialog.hide();
            return true;
        }
    }


    /**
     * Returning true stops the WebView from following the link, and the target URL is played
     * instead.
     */
    public final class VideoRedirectClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView myWebView, String url) {
            playVideo(MoviesContentNewActivity.this, url);
            return true;
        }
    }


    public final String extractPath(String input) {
        String[] temp = input.split("/",4);
        String video_server  = temp[3];
        Log.d("TAG", "getsubtitel: " + video_server);
       return video_server;
    }

    /**
     * Ticks are counted on the computation scheduler but handled on the main thread, where
     * MoviesDataObserver gets each tick. takeUntil passes a tick on and then completes once
     * RetryFunction returns true for it, and only that completion runs NoLinkFoundAction. Errors
     * go to LimitFunction.
     */
    public static void pollLinks(MoviesContentNewActivity activity) {
        // Ticks once per second, handled on the main thread
        Observable<Long> ticks = Observable.interval(1L, 1L, TimeUnit.SECONDS, Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
        Observable<Long> onTick = ticks.doOnNext(new MoviesDataObserver(activity));
        Observable<Long> checked = onTick.takeUntil(new RetryFunction(activity, 8));
        Observable<Long> onComplete = checked.doOnComplete(new NoLinkFoundAction(activity));
        onComplete.doOnError(new LimitFunction(25)).subscribe();
    }

    /**
     * Stored in pDialog, replacing any earlier one. Since the user cannot cancel it, it stays
     * until code dismisses it through that field.
     */
    public static void showLoadingDialog(MoviesContentNewActivity activity) {
        activity.pDialog = new SweetAlertDialog(activity, SweetAlertDialog.PROGRESS_TYPE);
        activity.pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        activity.pDialog.setTitleText("Loading");
        activity.pDialog.setCancelable(false);
        activity.pDialog.show();
    }

}
