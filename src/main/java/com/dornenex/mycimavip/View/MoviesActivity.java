/*
 * Shows one movie's details screen. It reads a "url" extra, asks MoviesViewModel2 to load that
 * movie, and lets observer classes drive the shimmer placeholder and the detail views from the
 * view model's loading and movieDetails live data. Two horizontal lists use MovieAdapter and
 * TextListAdapter, whose listeners receive this activity. The activity is also the AppLovin MAX
 * rewarded-ad listener: the ad loads at startup and reloads after failures with growing delays.
 * When the user earns the reward, a bottom sheet lists the entries of mylist, and tapping one
 * loads its URL in a new WebView whose next navigation request hides the sheet.
 */
package com.dornenex.mycimavip.View;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.dornenex.mycimavip.R;
import com.dornenex.mycimavip.R.id;

import app.adapter.MovieAdapter;
import app.adapter.TextItemAdapter;
import app.adapter.TextListAdapter;
import app.adapter.WatchAdapter;

import androidx.appcompat.app.AppCompatActivity;

import app.tv.listeners.InstallPlayerListener;
import app.listeners.MoviesAdClickListener;
import app.listeners.MoviesDataObserver;
import app.listeners.MoviesDownloadClickListener;
import app.listeners.MoviesItemListener;
import app.listeners.MoviesUrlListener;
import app.listeners.CloseDialogListener;
import app.listeners.ShimmerVisibilityObserver;

import app.main.MoviesViewModel2;

import app.model.Info2;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Registers itself as the rewarded-ad listener, so every ad callback below runs against this
 * activity's fields.
 */
public class MoviesActivity extends AppCompatActivity implements MaxRewardedAdListener {
    public RecyclerView moviesRecycler, alltypeRecycle, downloadRecycler;
    public MovieAdapter adapter_movie;
    public TextView nameMovies, storyMovies;
    public MaterialButton download, like, share;
    public Button btn_play;
    public MoviesViewModel2 mViewModel;
    public WatchAdapter moviesHelper;
    public ImageView imageviewMovies1, imagView2;
    public TextListAdapter alltypeAdabter;
    public ShimmerFrameLayout shimmerFrameLayout;
    public LinearLayout layout_info;
    public BottomSheetDialog bottomSheetDialog, secondBottomSheetDialog;
    public TextItemAdapter downloadAdapter;
    /**
     * showsheet hands this same list object to the download adapter, so the sheet shows whatever
     * the list holds at that moment.
     */
    public ArrayList<Info2> mylist = new ArrayList<>();
    public com.applovin.mediation.ads.MaxRewardedAd rewardedAd;
    /**
     * Counts consecutive failed ad loads; onAdLoaded resets it to 0 and onAdLoadFailed uses it as
     * the exponent of the retry delay.
     */
    public int retryAttempt = 0;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the activity; onDestroy clears its pending retries.
     */
    private final Handler retryHandler = new Handler();
    /**
     * Holds the latest WebView made from a sheet tap, so it can be destroyed when the next tap
     * replaces it or when the activity ends.
     */
    private WebView sheetWebView;

    /**
     * @noinspection deprecation
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movies);

        storyMovies = findViewById(id.story);
        LottieAnimationView loadsheet = findViewById(id.startDwonload);
        layout_info = findViewById(id.info);
        shimmerFrameLayout = findViewById(id.shimmershow);
        imageviewMovies1 = findViewById(id.imageMovies_1);
        imagView2 = findViewById(id.imageMovies_2);
        nameMovies = findViewById(id.nameMovies);
        download = findViewById(id.download);
        like = findViewById(id.like);
        share = findViewById(id.share);
        btn_play = findViewById(id.btn_play);
        moviesRecycler = findViewById(id.movies);
        alltypeRecycle = findViewById(id.alltype);

        // Both lists scroll sideways, and setHasFixedSize tells RecyclerView that adapter changes
        // won't alter the list's own size.
        moviesRecycler.setHasFixedSize(true);
        moviesRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        alltypeRecycle.setHasFixedSize(true);
        alltypeRecycle.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        // Each listener receives the activity, so item taps can reach its public fields and
        // methods.
        adapter_movie = new MovieAdapter(new MoviesItemListener(this));
        alltypeAdabter = new TextListAdapter(new MoviesUrlListener(this));

        moviesRecycler.setAdapter(adapter_movie);
        alltypeRecycle.setAdapter(alltypeAdabter);
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");

        mViewModel = new ViewModelProvider(this).get(MoviesViewModel2.class);
        // The load starts before the observers are attached; LiveData hands its latest value to an
        // observer once it becomes active, so an early result is not lost.
        mViewModel.loadMovie(url);
        String[] urlpathsegments = url.split("/", 4);
        Log.d("TAG", "initViewModel:show  " + urlpathsegments[3]);
        // Both observers are tied to this activity's lifecycle, so they stop receiving updates
        // once it is destroyed.
        mViewModel.loading.observe(this, new ShimmerVisibilityObserver(this));
        mViewModel.movieDetails.observe(this, new MoviesDataObserver(this));
        // السماح بامتداد التخطيط خارج حدود الشاشة
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);


        // Both click listeners get the activity, which gives them access to rewardedAd and the
        // public views.
        download.setOnClickListener(new MoviesAdClickListener(this));

        btn_play.setOnClickListener(new MoviesDownloadClickListener(this));

        // The listener is set before loadAd so that the first load result reaches onAdLoaded or
        // onAdLoadFailed.
        rewardedAd = MaxRewardedAd.getInstance("YOUR_AD_UNIT_ID", this);
        rewardedAd.setListener(this);
        rewardedAd.loadAd();


    }


    @Override
    public void onAdLoaded(final MaxAd MaxAd) {
        // After retryAttempt is cleared below, a later failure starts again at a 2-second wait.
        Log.d("TAG", "onAdLoaded: ");
        // Rewarded ad is ready to be shown. rewardedAd.isReady() will now return 'true'

        // Reset retry attempt
        retryAttempt = 0;
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {

        Log.d("TAG", "onAdLoaded:fild " + error.getMessage());
        // Rewarded ad failed to load 
        // We recommend retrying with exponentially higher delays up to a maximum delay (in this case 64 seconds)

        retryAttempt++;
        // The delay is 2^min(6, attempt) seconds: attempt 1 waits 2 s, attempt 3 waits 8 s, and
        // from attempt 6 on it stays at 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

        // The reload is posted on retryHandler so that onDestroy can cancel it before the activity
        // is gone.
        retryHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                rewardedAd.loadAd();
            }
        }, delayMillis);
    }


    @Override
    public void onAdDisplayFailed(final MaxAd maxAd, final MaxError error) {
        Log.d("TAG", "onAdDisplayFailed: " + error.getMessage());
        // Requests a new ad at once, without the backoff used for load failures.
        rewardedAd.loadAd();
    }

    @Override
    protected void onDestroy() {
        // Pending retries are dropped and the listener is detached before teardown, so no ad
        // callback reaches a destroyed activity; the sheet's WebView is destroyed to free its
        // resources.
        retryHandler.removeCallbacksAndMessages(null);
        if (rewardedAd != null) rewardedAd.setListener(null);
        if (sheetWebView != null) sheetWebView.destroy();
        super.onDestroy();
    }

    @Override public void onAdDisplayed(final MaxAd ad) {}
    @Override public void onAdClicked(final MaxAd ad) {}

    @Override
    public void onAdHidden(final MaxAd ad)
    {
        // rewarded ad is hidden. Pre-load the next ad.
        rewardedAd.loadAd();
    }

    /**
     * Earning the reward opens the download sheet that showsheet builds.
     */
    @Override
    public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
        // Rewarded ad was displayed and user should receive the reward

        showsheet();


    }

    @Override public void onRewardedVideoStarted(final MaxAd ad) {}
    @Override public void onRewardedVideoCompleted(final MaxAd ad) {}


    /**
     * Each call builds a new dialog and adapter and overwrites bottomSheetDialog, so
     * SheetDismissWebViewClient always hides the sheet built most recently.
     */
    public void showsheet() {
        // Inflated without a parent; the dialog's setContentView supplies the container.
        View sheet = LayoutInflater.from(getApplicationContext()).inflate(R.layout.bottomsheet, null);

        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(sheet);

        downloadAdapter = new TextItemAdapter(new TextItemAdapter.TextItemListener() {

            @Override
            public void onItemClick(Info2 item) {
                // داخل MoviesActivity.this
                WebView webView = new WebView(MoviesActivity.this);
                // The previous WebView is destroyed before the new one takes its place, so only
                // one from the sheet is kept at a time.
                if (sheetWebView != null) sheetWebView.destroy();
                sheetWebView = webView;

                // ✅ تفعيل الدعم الكامل
                WebSettings settings = webView.getSettings();
                settings.setJavaScriptEnabled(true); // ضروري
                settings.setSupportMultipleWindows(true); // ✅ دعم window.open
                settings.setJavaScriptCanOpenWindowsAutomatically(true); // ✅ فتح تلقائي
                // This client hides the sheet on the page's next navigation request and returns
                // true, so the WebView does not follow that request itself.
                webView.setWebViewClient(new SheetDismissWebViewClient());

                // تحميل الرابط
                webView.loadUrl(item.url);
            }

        });


        downloadRecycler = sheet.findViewById(id.item_download);
        downloadRecycler.setHasFixedSize(true);
        downloadRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter gets the list reference itself, so later changes to mylist show up after
        // another notify.
        downloadAdapter.items = mylist;
        downloadAdapter.notifyDataSetChanged();
        downloadRecycler.setAdapter(downloadAdapter);
        bottomSheetDialog.show();
    }

    /**
     * Reads the activity's bottomSheetDialog at call time. hide() keeps the dialog object instead
     * of dismissing it.
     */
    public final class SheetDismissWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // ✅ إخفاء الـ bottomSheetDialog عند الضغط
            bottomSheetDialog.hide();

            // Returning true cancels the navigation inside the WebView.
            return true;
        }
    }

    /**
     * Starts an explicit activity in another package, passing the video URL and this screen's
     * "title" extra. If that package has no launch intent, it shows a non-cancelable dialog whose
     * positive button goes to InstallPlayerListener.
     */
    private void openInExternalPlayer(String url) {
        Intent intent = new Intent();
        String packages = "com.example.xmplayer"; // ✅ تأكد من الاسم الصحيح
        intent.setComponent(new ComponentName(packages, "com.example.xmplayer.View.VideoPlayerActivity"));

        // getLaunchIntentForPackage returns null when the package isn't installed or has no
        // launcher activity, and a null here leads to the install prompt.
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(packages);
        if (launchIntent != null) {
            intent.putExtra("url", url);
            intent.putExtra("title_movies", getIntent().getStringExtra("title"));
            startActivity(intent);
        } else {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialogText)
                    .setTitle("تنبيه!!")
                    .setMessage("لتشغبل الفيديو تحتاج تحميل البلاير")
                    .setCancelable(false)
                    .setPositiveButton("تحميل", new InstallPlayerListener(this))
                    .setNegativeButton("الفاء", new CloseDialogListener());
            builder.create();
            builder.show();
        }
    }

    /**
     * Passes every URL a page navigates to into openInExternalPlayer and returns true, so the
     * WebView stays on its current page.
     */
    public final class ExternalPlayerWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            openInExternalPlayer(url);
            return true;
        }
    }


}
