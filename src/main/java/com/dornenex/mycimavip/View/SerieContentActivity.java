/*
 * Shows a series details screen. onCreate reads the page URL from the launching intent and asks
 * DetailsViewModel to load it, and three observers then drive the shimmer, details and episode
 * views. A rewarded ad is preloaded, and when the user earns its reward the activity opens a
 * bottom sheet listing itemList. Tapping an entry loads its URL in a WebView that is never put on
 * screen, and the page's next navigation becomes a launch of an external player activity, or an
 * install prompt if that package is missing. Every failed ad load schedules a retry with
 * exponential backoff until the activity is destroyed.
 */
package com.dornenex.mycimavip.View;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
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
import com.google.android.material.tabs.TabLayout;
import com.dornenex.mycimavip.R;

import app.adapter.EpisodeAdapter;
import app.adapter.TextItemAdapter;
import app.adapter.TextListAdapter;
import app.adapter.WatchAdapter;

import app.listeners.DismissDialogListener;
import app.tv.listeners.InstallPlayerListener;
import app.listeners.SerieAdClickListener;
import app.listeners.SerieCallback;
import app.listeners.SerieDataObserver;
import app.listeners.SerieDownloadClickListener;
import app.listeners.SerieEpisodesObserver;
import app.listeners.SerieShareListener;
import app.listeners.SerieToMainListener;
import app.listeners.ShimmerLoadingObserver;

import app.main.DetailsViewModel;

import app.model.Info2;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The activity is its own rewarded-ad listener, so the ad callbacks below run against this
 * instance and are detached in onDestroy.
 */
public class SerieContentActivity extends androidx.appcompat.app.AppCompatActivity implements MaxRewardedAdListener {
    public ShimmerFrameLayout shimmerLayout;
    public DetailsViewModel viewModel;
    public TextView nameText, storyText, storyTitleText;
    public ImageView moviesImage1, moviesImage2;
    public LinearLayout infoLayout;
    public RecyclerView allTypeList;
    public MaxRewardedAd rewardedAd;

    public TabLayout tabLayout;
    public RecyclerView downloadList;
    public TextItemAdapter downloadAdapter;
    public BottomSheetDialog firstBottomSheet;

    public RecyclerView espList;
    public EpisodeAdapter espAdapter;

    public TextListAdapter allTypeAdapter;
    public Button playButton;

    public BottomSheetDialog secondBottomSheet;

    public WatchAdapter extraAdapter;
    /**
     * Backing list for the download sheet; showDownloadSheet hands this same reference to its
     * adapter, so the sheet shows whatever the list holds when it opens, and it starts empty.
     */
    public ArrayList<Info2> itemList = new ArrayList<>();

    public MaterialButton shareButton, favoriteButton, downloadButton;
    /**
     * Counts consecutive ad load failures; it sets the backoff delay in onAdLoadFailed and is
     * reset to zero by a successful load.
     */
    public int retryCount;
    /**
     * Holds the pending ad reload retries so onDestroy can cancel them together.
     */
    private final Handler retryHandler = new Handler();
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serie_content);

        storyText = findViewById(R.id.story);
        nameText = findViewById(R.id.nameMovies);
        storyTitleText = findViewById(R.id.storyTitel);

        LottieAnimationView startDownload = findViewById(R.id.startDwonload);
        infoLayout = findViewById(R.id.info);
        shimmerLayout = findViewById(R.id.shimmershow);

        tabLayout = findViewById(R.id.tabLayout);

        moviesImage1 = findViewById(R.id.imageMovies_1);
        moviesImage2 = findViewById(R.id.imageMovies_2);
        downloadButton = findViewById(R.id.download);

        favoriteButton = findViewById(R.id.addtofavorti);
        shareButton = findViewById(R.id.share);
        playButton = findViewById(R.id.btn_play);

        espList = findViewById(R.id.esp);
        allTypeList = findViewById(R.id.alltype);

        // Episodes scroll vertically and allTypeList scrolls horizontally; setHasFixedSize tells
        // RecyclerView that adapter changes do not change the list's own size.
        espList.setHasFixedSize(true);
        espList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        allTypeList.setHasFixedSize(true);
        allTypeList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        espAdapter = new EpisodeAdapter(new SerieCallback(this));
        allTypeAdapter = new TextListAdapter(new SerieToMainListener(this));

        espList.setAdapter(espAdapter);
        allTypeList.setAdapter(allTypeAdapter);

        shareButton.setOnClickListener(new SerieShareListener(this));

        // Null if the launching intent has no "url" extra; the value is passed to loadDetails
        // unchanged.
        String url = getIntent().getStringExtra("url");

        // The provider is scoped to this activity, so the same DetailsViewModel survives a
        // configuration change, and loadDetails is called again each time onCreate reruns.
        viewModel = new ViewModelProvider(this).get(DetailsViewModel.class);
        viewModel.loadDetails(url);

        // Observers bound to this lifecycle receive updates only while the activity is started,
        // and they are removed automatically when it is destroyed.
        viewModel.detailsLoading.observe(this, new ShimmerLoadingObserver(this));
        viewModel.details.observe(this, new SerieDataObserver(this));
        viewModel.downloadItems.observe(this, new SerieEpisodesObserver(this));


        // Lets the window lay out beyond the screen bounds, for example under the system bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        rewardedAd = MaxRewardedAd.getInstance("YOUR_AD_UNIT_ID", this);
        // The listener is attached before loadAd so that the first load result reaches onAdLoaded
        // or onAdLoadFailed.
        rewardedAd.setListener(this);
        rewardedAd.loadAd();
        downloadButton.setOnClickListener(new SerieAdClickListener(this));
        playButton.setOnClickListener(new SerieDownloadClickListener(this));


    }

    /**
     * Builds a new bottom sheet and adapter on every call, both over the shared itemList, and
     * shows the sheet at once.
     */
    public final void showDownloadSheet() {
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.bottomsheet, null);

        firstBottomSheet = new BottomSheetDialog(this);
        firstBottomSheet.setContentView(view);

        downloadAdapter = new TextItemAdapter(new TextItemAdapter.TextItemListener() {
            @Override
            public void onItemClick(Info2 info) {

                // Pages may run JavaScript and open new windows. Navigations are handled by
                // PlayerRedirectClient.
                WebView webView = new WebView(SerieContentActivity.this);
                // A new WebView is created for each tap. It is never attached to the layout and
                // lives only until PlayerRedirectClient destroys it.
                WebSettings webSettings = webView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setSupportMultipleWindows(true);
                webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                // The initial loadUrl does not pass through shouldOverrideUrlLoading, so the URL
                // handed to the player is the first navigation or redirect that follows, not
                // info.url itself.
                webView.setWebViewClient(new PlayerRedirectClient());
                // Load a URL in the WebView
                webView.loadUrl(info.url);

                Log.d("TAG", "onItemClick: " + info.url);
            }
        });

        downloadList = view.findViewById(R.id.item_download);
        downloadList.setHasFixedSize(true);
        downloadList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter shares itemList rather than copying it; notifying before setAdapter means
        // its first bind already sees these items.
        downloadAdapter.items = itemList;
        downloadAdapter.notifyDataSetChanged();
        downloadList.setAdapter(downloadAdapter);
        firstBottomSheet.show();
    }

    /**
     * Logs each navigation URL and returns true, so the WebView blocks every navigation after its
     * first load.
     */
    public final class LoggingWebViewClient extends WebViewClient {
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d("TAG", "shouldOverrideUrlLoading: " + url);
            return true;
        }
    }


    /**
     * Turns the first intercepted navigation into a player launch and then discards the WebView;
     * returning true keeps the WebView from loading that URL itself.
     */
    public final class PlayerRedirectClient extends WebViewClient {
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent intent = new Intent();
                // launchIntent is only a check that the player package is installed. The intent
                // actually started names the player activity by explicit component.
                Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.dornenex.xmplayer");
                // An explicit component starts exactly this activity in that package, with no
                // intent resolution.
                ComponentName com = new ComponentName("com.dornenex.xmplayer", "com.dornenex.xmplayer.View.VideoPlayerActivity");
                intent.setComponent(com);
                // When the package is missing, a dialog offers install through
                // InstallPlayerListener or cancel through DismissDialogListener instead of
                // launching.
                if (launchIntent != null) {
                    intent.putExtra("url", url);
                    // The title is taken from this activity's own launching intent, so it is null
                    // when that intent had no "title" extra.
                    intent.putExtra("title_movies", getIntent().getStringExtra("title"));
                    startActivity(intent);
                } else {

                    MaterialAlertDialogBuilder Dialogbuilder = new MaterialAlertDialogBuilder(
                            SerieContentActivity.this,
                            R.style.MaterialAlertDialogText)
                            .setTitle("تنبيه!!");
                    Dialogbuilder.setMessage("لتشغبل الفيديو تحتاج تحميل البلاير");
                    // Back presses and taps outside cannot dismiss the dialog, so the user has to
                    // pick one of its two buttons.
                    Dialogbuilder.setCancelable(false);
                    Dialogbuilder.setPositiveButton(
                            "تحميل",
                            new InstallPlayerListener(SerieContentActivity.this));
                    Dialogbuilder.setNegativeButton(
                            "الغاء",
                            new DismissDialogListener());
                    Dialogbuilder.create();
                    Dialogbuilder.show();

                }
                // Destroy is posted instead of called here, so the WebView is torn down only after
                // this callback has returned to it; both the launch and the install-prompt
                // branches reach this line.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        view.destroy();
                    }
                });
                return true;
        }
    }
    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        Log.d("TAG", "onAdLoaded: ");
        // Resetting here makes the next run of failures start again at a two-second delay.
        retryCount = 0;
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {

    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        // Starts loading the next ad as soon as this one closes, so another is ready for the next
        // request.
        rewardedAd.loadAd();
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {

    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {

        Log.d("TAG", "onAdLoaded:fild " +error.getMessage());
        retryCount++;
        // The delay doubles with each consecutive failure and is capped at 2^6: retryCount 1 waits
        // 2 s, 3 waits 8 s, and 6 or more waits 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryCount)));

        // Retries go through retryHandler so that onDestroy can cancel any that are still pending.
        retryHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
               rewardedAd.loadAd();
            }
        }, delayMillis);
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
        Log.d("TAG", "onAdDisplayFailed: "+error.getMessage());
        // Reloads at once, with no backoff and without changing retryCount.
        rewardedAd.loadAd();

    }

    @Override
    public final void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {

        // Earning the reward opens the download sheet over the current itemList.
        showDownloadSheet();
    }

    @Override
    public final void onRewardedVideoStarted(MaxAd maxAd) {

    }

    @Override
    public final void onRewardedVideoCompleted(MaxAd maxAd) {

    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending retry, and clearing the listener stops later ad
        // callbacks from reaching this destroyed activity; both steps run before super.onDestroy.
        retryHandler.removeCallbacksAndMessages(null);
        rewardedAd.setListener(null);
        super.onDestroy();
    }
}
