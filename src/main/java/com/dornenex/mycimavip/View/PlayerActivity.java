/*
 * Plays one video full screen with ExoPlayer. The source comes from intent extras: "urlLocale"
 * with "nameLocale", or else "url" with "name". onCreate wires the on-screen buttons and the
 * double-tap areas to listener classes that receive the activity and reach back into its public
 * fields, such as player, playbackSpeed and the controller views. A Runnable reposted every 300 ms
 * on the main looper copies the PlayerView controller's visibility onto the custom top and bottom
 * bars and keeps the system bars hidden. onDestroy stops that loop and releases the player.
 */
package com.dornenex.mycimavip.View;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;
import com.dornenex.mycimavip.R;
import com.dornenex.mycimavip.R.drawable;
import com.dornenex.mycimavip.R.id;
import com.dornenex.mycimavip.R.layout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.PlaybackParameters;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import androidx.core.view.GestureDetectorCompat;

import com.pedromassango.doubleclick.DoubleClick;
import java.util.Timer;

import app.listeners.BrightnessGestureListener;
import app.listeners.LockToggleClickListener;
import app.listeners.MoreFeaturesClickListener;
import app.listeners.PlayerControlClickListener;
import app.listeners.PlayerControlListener;
import app.listeners.PlayerFinishClickListener;
import app.listeners.PlayerSeekForwardListener;
import app.listeners.PlayerStateListener;
import app.listeners.PlayerStateListener2;
import app.listeners.PlayerTouchListener;
import app.listeners.PlayerTouchListener2;
import app.listeners.VolumeGestureListener;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import com.google.android.exoplayer2.util.Util;

/**
 * @noinspection ALL
 */
public class PlayerActivity extends AppCompatActivity {
    /**
     * Tracked here instead of being read back from the player; adjustSpeed changes it in steps of
     * 0.1.
     */
    public float playbackSpeed = 1.0f;
    public boolean isSeeking = false;
    /**
     * onCreate fills this with the screen-brightness step, not a playback position.
     */
    public int positionMs = 0;
    /**
     * Gates the player call in onPause. This class never sets it to true itself.
     */
    public boolean isPlayerReady = false;
    public int seekSeconds = 15;
    /**
     * onCreate sets this to the current music-stream volume, not a playback position.
     */
    public int lastPosition = 0;
    public ImageButton play_btn, more_featur, lock, back, forwardBtn, rewaiendBtn;
    public PlayerView playerView;
    public TextView video_title;
    public LinearLayout bottom_controller_, top_controller;
    public MaterialButton volum, bright;
    public FrameLayout back_forward;
    public FrameLayout rewaiend;
    public Timer hideTimer = null;
    public GestureDetectorCompat volumeGesture, brightnessGesture;
    public AudioManager audioManager;
    public DefaultTrackSelector playerSettings;
    public VolumeGestureListener gestureHelper;
    public boolean isPaused = false;
    public SimpleExoPlayer player;
    public Runnable controlsUpdater;
    /**
     * Bound to the main looper because the Runnable it runs touches views; onDestroy removes all
     * its callbacks, which ends the update loop.
     */
    private final Handler controlsHandler = new Handler(Looper.getMainLooper());
    public static final int ZERO = 0;

    /**
     * @noinspection ALL
     */
    public static void adjustSpeed(PlayerActivity activity, boolean isIncrease) {
        // Raising runs only while the speed is 2.9 or less, and lowering only while it is above
        // 0.2, so starting from 1.0 the top ends near 3.0. Float rounding of the 0.1 steps makes
        // the end values close to those numbers but not exact. The player's current pitch is
        // passed through, so only the speed changes.
        if (isIncrease) {
            if (activity.playbackSpeed <= 2.9f) {
                activity.playbackSpeed += 0.1f; // زيادة السرعة
                activity.player.setPlaybackParameters(new PlaybackParameters(activity.playbackSpeed, activity.player.getPlaybackParameters().pitch));
            }
        } else {
            if (activity.playbackSpeed > 0.2f) {
                activity.playbackSpeed -= 0.1f; // تقليل السرعة
                activity.player.setPlaybackParameters(new PlaybackParameters(activity.playbackSpeed, activity.player.getPlaybackParameters().pitch));
            }
        }
    }

    /**
     * Decides from isPlaying, which is false while buffering, so a buffering player counts as
     * stopped and is set to play. The icon then shows the other action: the play icon after
     * pausing, the pause icon after resuming.
     */
    public void togglePlayPause() {
        if (player.isPlaying()) {
            play_btn.setImageResource(R.drawable.play_icon_b);
            player.setPlayWhenReady(false);
        } else {
            play_btn.setImageResource(drawable.pauce_icon);
            player.setPlayWhenReady(true);
        }
    }

    /**
     * Called when an options dialog closes or is cancelled: playback resumes and the system bars
     * are hidden again.
     */
    public void restoreUi() {
        play_btn.setImageResource(drawable.pauce_icon);
        player.setPlayWhenReady(true);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View
                .SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * Each call builds a new Runnable and stores it in controlsUpdater. The Runnable reposts
     * controlsUpdater by field every 300 ms, so the loop keeps running until onDestroy clears
     * controlsHandler.
     */
    public void scheduleControlsUpdate() {
        controlsUpdater = new Runnable() {
            @Override
            public void run() {
                // التحقق من ظهور عناصر التحكم
                if (playerView.isControllerVisible()) {
                    // While the built-in controller shows, the custom bars and the play button
                    // show too; the seek buttons stay GONE in both branches.
                    top_controller.setVisibility(View.VISIBLE);
                    bottom_controller_.setVisibility(View.VISIBLE);
                    play_btn.setVisibility(View.VISIBLE);
                    rewaiendBtn.setVisibility(View.GONE);
                    forwardBtn.setVisibility(View.GONE);

                    // إخفاء شريط النظام سواء كان التشغيل مستمرًا أم متوقفًا
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View
                            .SYSTEM_UI_FLAG_HIDE_NAVIGATION);

                    player.isPlaying();
                } else {
                    // INVISIBLE keeps the bars' space in the layout, so nothing shifts when they
                    // reappear.
                    top_controller.setVisibility(View.INVISIBLE);
                    bottom_controller_.setVisibility(View.INVISIBLE);
                    play_btn.setVisibility(View.INVISIBLE);
                    rewaiendBtn.setVisibility(View.GONE);
                    forwardBtn.setVisibility(View.GONE);

                    // إخفاء شريط الحالة تمامًا عند إيقاف عناصر التحكم
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View
                            .SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                }

                // إعادة تشغيل التحديث للمرة القادمة
                controlsHandler.postDelayed(controlsUpdater, 300);
            }
        };

        // بدء التحديثات الأولى
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View
                .SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // A zero delay runs the first pass on a later turn of the main looper, not inside this
        // call.
        controlsHandler.postDelayed(controlsUpdater, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout.activity_player);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The swipes step from the current volume and screen brightness (0..255 as 0..30 steps).
        lastPosition = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Multiplying before dividing keeps integer precision: brightness 128 gives 128*30/255 =
        // 3840/255 = 15, while 128/255*30 would be 0. A missing setting falls back to 0.
        positionMs = android.provider.Settings.System.getInt(getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS, 0) * 30 / 255;
        playerView = findViewById(id.player_view);
        video_title = findViewById(id.video_title);
        volum = findViewById(id.volume);
        bright = findViewById(id.bright);
        play_btn = findViewById(id.play_btn);
        ImageButton exo_next = findViewById(id.exo_next);
        ImageButton exo_prev = findViewById(id.exo_prev);
        bottom_controller_ = findViewById(id.bottom_controller_);
        top_controller = findViewById(id.top_connetroller);
        more_featur = findViewById(id.more_featur);
        back = findViewById(id.back);
        back_forward = findViewById(id.forward);
        rewaiend = findViewById(id.rewaiend);
        lock = findViewById(id.lock);
        rewaiendBtn = findViewById(id.rewaiendBtn);
        forwardBtn = findViewById(id.forwardBtn);
        // A TextView's marquee scrolls only while the view is selected, so this lets a long title
        // scroll if the layout asks for marquee.
        video_title.setSelected(true);
        // Set click listeners
        play_btn.setOnClickListener(new PlayerControlClickListener(this));

        more_featur.setOnClickListener(new MoreFeaturesClickListener(this));

        back.setOnClickListener(new PlayerFinishClickListener(this));
        lock.setOnClickListener(new LockToggleClickListener(this));
        // rewaiend gets both a touch listener and a DoubleClick wrapper, which turns raw clicks
        // into single and double clicks for the wrapped listener; back_forward below is wired the
        // same way.
        rewaiend.setOnTouchListener(new PlayerTouchListener2(this));
        rewaiend.setOnClickListener(new DoubleClick(new PlayerControlListener(this)));

        back_forward.setOnTouchListener(new PlayerTouchListener(this));
        back_forward.setOnClickListener(new DoubleClick(new PlayerSeekForwardListener(this)));
        // إخفاء شريط الحالة (full screen)
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Immersive-sticky with hidden navigation lets a swipe reveal the bars for a moment, after
        // which they hide again; scheduleControlsUpdate reapplies these flags on every pass.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View
                .SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        scheduleControlsUpdate(); // جدولة التحديثات
        // With "urlLocale", the setup uses a DefaultDataSourceFactory with the "app" user agent
        // and the "nameLocale" title. Otherwise it uses a DefaultHttpDataSource.Factory with
        // "moviegs" and the "name" and "url" extras.
        if (getIntent().getStringExtra("urlLocale") != null) {
            String url = getIntent().getStringExtra("urlLocale");
            try {
                player.release();

            } catch (Exception e) {
                // يتم تجاهل هذا الخطأ إذا لم يكن الجهاز جاهزًا
            }

            Uri uri = Uri.parse(url);
            playbackSpeed = 1.0f;
            SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(this);
            playerSettings = new DefaultTrackSelector(this);
            builder.setTrackSelector(playerSettings);
            // The track selector stays in the public playerSettings field, so code holding the
            // activity can adjust track selection later.
            player = builder.build();

            // إعداد DataSource Factory
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "app"));

            // إنشاء MediaSource من URI
            ProgressiveMediaSource.Factory mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory);
            String finalDirectUrl = String.valueOf(uri);
            // استخدام Uri مباشرة
            Uri directUri = Uri.parse(finalDirectUrl);
            MediaItem.Builder playbackProperties = directUri != null
                    ? new MediaItem.Builder().setUri(directUri)
                    : null;
            ProgressiveMediaSource videoSource = mediaSource.createMediaSource(playbackProperties.build());

            // تشغيل الفيديو
            player.setMediaSource(videoSource);
            // The player is attached to the view before prepare; setPlayWhenReady(true) then
            // starts playback once enough data is buffered.
            playerView.setPlayer(player);
            playerView.setKeepScreenOn(true);
            player.prepare();
            player.setPlayWhenReady(true);
            play_btn.setImageResource(R.drawable.play_icon_b);

            // مراقبة الحالة
            player.addListener(new PlayerStateListener(this));
            play_btn.setImageResource(drawable.pauce_icon);
            scheduleControlsUpdate(); // جدولة التحديثات
            player.setPlayWhenReady(true);
            // The title comes from "nameLocale" on this path and from "name" on the other.
            video_title.setText(getIntent().getStringExtra("nameLocale"));
        } else {
            String name = getIntent().getStringExtra("name");
            String url = getIntent().getStringExtra("url");

            // إعداد ExoPlayer
            SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(this);
            playerSettings = new DefaultTrackSelector(this);
            builder.setTrackSelector(playerSettings);
            player = builder.build();
            playerView.setPlayer(player);

            // إعداد DataSource Factory
            DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory().setUserAgent(Util.getUserAgent(this, "moviegs"));

            // إعداد MediaSource
            ProgressiveMediaSource.Factory mediaSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);

            // استخدام الـ URL المباشر
            Uri videoUri = url == null ? null : Uri.parse(url);
            // A missing "url" extra makes both videoUri and videoSource null, and the player is
            // still prepared but has no media item to play.
            MediaItem.Builder playbackProperties = videoUri != null
                    ? new MediaItem.Builder().setUri(videoUri)
                    : null;
            ProgressiveMediaSource videoSource = playbackProperties == null ? null : mediaSourceFactory.createMediaSource(playbackProperties.build());

            // تشغيل الفيديو
            if (videoSource != null) player.setMediaSource(videoSource);
            player.prepare();
            player.setPlayWhenReady(true);

            // مراقبة حالة التشغيل
            player.addListener(new PlayerStateListener2(this));
            video_title.setText(name);
        }


        // Initialize gesture managers
        BrightnessGestureListener brightnessHelper = new BrightnessGestureListener(this);
        // volumeGesture is driven by BrightnessGestureListener and brightnessGesture by
        // VolumeGestureListener, so touch events fed to either detector get that listener's
        // handling.
        gestureHelper = new VolumeGestureListener(this);

        volumeGesture = new GestureDetectorCompat(this, brightnessHelper);
        brightnessGesture = new GestureDetectorCompat(this, gestureHelper);
    }

    /**
     * @noinspection ALL
     */
    @Override
    public void onDestroy() {
        // Stopping the update loop first keeps it from touching views or the player after release;
        // the null check covers a player that was never built.
        controlsHandler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (isPlayerReady) {
            player.setPlayWhenReady(false);

        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the play icon on every resume, whatever state the player is in.
        play_btn.setImageResource(R.drawable.play_icon_b);
    }


}
