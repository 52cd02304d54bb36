/*
 * Runs the splash screen. With a connected network it subscribes to a push topic and loads a
 * remote config. When that config reports a supported version, it starts four content loads
 * (movies, new series, series home page and one category), and four list observers store the
 * results in HomeFragment's static fields. Each load's loading LiveData sets one flag, and the
 * next screen opens once all four flags are true. A config version above 11 shows a blocking
 * update dialog instead and starts no loads, and without a connection a no-connection animation is
 * shown.
 */
package com.dornenex.mycimavip.View;

import app.client.HttpClient;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.dornenex.mycimavip.R;
import com.dornenex.mycimavip.Tv.MainPageTv;

import app.main.ConfigViewModel;
import app.main.FetchTask2;
import app.main.HomeViewModel;
import app.main.HomeViewModel2;
import app.main.NewSeriesViewModel;
import app.main.MainItemsObserver;
import app.main.SearchViewModel2;

import app.screens.HomeFragment;

import app.listeners.SplashExitClickListener;
import app.listeners.UpdateClickListener;

public class SplashScreanActivity extends androidx.appcompat.app.AppCompatActivity {
    public HomeViewModel moviesViewModel;
    /**
     * One flag per startup load, each set from that load's loading LiveData; openNextScreen is
     * called only when all four are true.
     */
    public boolean moviesLoaded = false;
    public boolean seriesTvLoaded = false;
    public boolean newSeriesLoaded = false;
    public boolean categoriesLoaded = false;
    public NewSeriesViewModel seriesViewModel;
    public SearchViewModel2 categoryViewModel;
    public HomeViewModel2 seriesTvViewModel;
    public ConfigViewModel configViewModel;
    public Dialog updateDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screan);

        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.left_to_right_anim);

        findViewById(R.id.imageView).startAnimation(animation);
        findViewById(R.id.textView).startAnimation(animation);


        updateDialog = new Dialog(this);
        updateDialog.setContentView(R.layout.dialog_layout);

        // Stays false if the connectivity check throws, so an exception leads to the no-connection
        // view as well as the toast.
        boolean conext = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // The active network must be non-null, available and connected; no active network
            // counts as offline.
            conext = networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected();
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());

            Toast.makeText(this, "no connection", Toast.LENGTH_SHORT).show();
        }

        if (conext) {
           FirebaseMessaging.getInstance().subscribeToTopic("all_v3");

            // All view models are scoped to this activity, so they survive rotation; onCreate then
            // re-attaches the observers to the same instances and calls loadConfig again.
            seriesViewModel = new ViewModelProvider(this).get(NewSeriesViewModel.class);
            categoryViewModel = new ViewModelProvider(this).get(SearchViewModel2.class);
            seriesTvViewModel = new ViewModelProvider(this).get(HomeViewModel2.class);
            moviesViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
            configViewModel = new ViewModelProvider(this).get(ConfigViewModel.class);
            TextView textView = findViewById(R.id.textView2);
            textView.setText("version 1.1.1");
                // Only the config load starts here; the four content loads are started from the
                // config observer below.
                configViewModel.loadConfig();
                moviesViewModel.loading.observe(this, new Observer() {
                    @Override
                    public void onChanged(Object isLoaded) {
                        // Each of the four gate observers sets its own flag and repeats the same
                        // all-flags check, so whichever load reports last is the one that opens
                        // the next screen.
                        moviesLoaded = (Boolean) isLoaded;
                        logLoadState();
                        if (moviesLoaded && newSeriesLoaded && seriesTvLoaded && categoriesLoaded) {
                            openNextScreen();
                        }
                    }
                });
                configViewModel.loading.observe(this, new Observer() {
                    @Override
                    public void onChanged(Object js) {
                        // The observer acts only when loading turns true; a false value does
                        // nothing.
                        boolean j = (boolean) js;
                        if (j) {
                            // Versions up to 11 go ahead: 11 starts the loads, while 12 shows the
                            // update dialog.
                            if (configViewModel.config.getValue().version <= 11) {
                                // appName serves as the base URL, and each endpoint path is
                                // appended to it.
                                seriesViewModel.loadNewSeries(configViewModel.config.getValue().appName + "seriestv/new/");
                                String url = configViewModel.config.getValue().appName;
                                // The base URL is saved under "url" in MySharedPref; commit writes
                                // it synchronously, so it is stored before the next loads are
                                // requested.
                                SharedPreferences.Editor sharedPre = getSharedPreferences("MySharedPref", MODE_PRIVATE).edit();
                                sharedPre.putString("url", url);
                                sharedPre.commit();
                                moviesViewModel.loadMovies(configViewModel.config.getValue().appName + "movies/");
                                seriesTvViewModel.loadMainPage(configViewModel.config.getValue().appName + "seriestv/");
                                Log.d("TAG", "onChanged: " + configViewModel.config.getValue().appName);
                                String categoryUrl = configViewModel.config.getValue().appName + "category/%d9%85%d8%b3%d9%84%d8%b3%d9%84%d8%a7%d8%aa-%d9%83%d8%b1%d8%aa%d9%88%d9%86/";
                                HttpClient client = new HttpClient();
                                // Unlike the other three loads, the category request is built here
                                // as a FetchTask2, and its result goes to a MainItemsObserver
                                // constructed with categoryViewModel.
                                FetchTask2 fetchTask = new FetchTask2(client, categoryUrl, 1);
                                // fetch in the background, deliver results on the main thread
                                io.reactivex.rxjava3.core.Observable.fromCallable(fetchTask).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new MainItemsObserver(categoryViewModel));
                            } else {
                                String updateUrl = configViewModel.config.getValue().urlApp;
                                // Back presses and outside taps cannot dismiss the update dialog,
                                // and none of the content loads are started on this path.
                                updateDialog.setCancelable(false);
                                updateDialog.show();
                                Button updateButton = updateDialog.findViewById(R.id.appCompatButton);
                                Button closeButton = updateDialog.findViewById(R.id.appCompatButton2);
                                TextView massg = updateDialog.findViewById(R.id.textView);
                                closeButton.setText("اغلاق");
                                massg.setText("للاستمتاع بالمزيد من المميزات و حل بعض المشاكل يرجى تحديث التطبيق");

                                // The update button gets the config's urlApp, and the close button
                                // is handled by SplashExitClickListener.
                                updateButton.setOnClickListener(new UpdateClickListener(SplashScreanActivity.this,updateUrl));

                                closeButton.setOnClickListener(new SplashExitClickListener(SplashScreanActivity.this));
                            }
                        }

                    }
                });
                categoryViewModel.searchLoading.observe(this, new Observer() {
                    @Override
                    public void onChanged(Object isLoaded) {
                        categoriesLoaded = (Boolean) isLoaded;
                        logLoadState();
                        if (moviesLoaded && newSeriesLoaded && seriesTvLoaded && categoriesLoaded) {
                            openNextScreen();
                        }
                    }
                });
                seriesTvViewModel.loading.observe(this, new Observer() {
                    @Override
                    public void onChanged(Object isLoaded) {
                        seriesTvLoaded = (Boolean) isLoaded;
                        logLoadState();
                        if (moviesLoaded && newSeriesLoaded && seriesTvLoaded && categoriesLoaded) {
                            openNextScreen();
                        }
                    }
                });
                seriesViewModel.loading.observe(this, new Observer() {
                    @Override
                    public void onChanged(Object isLoaded) {
                        newSeriesLoaded = (Boolean) isLoaded;
                        logLoadState();
                        if (moviesLoaded && newSeriesLoaded && seriesTvLoaded && categoriesLoaded) {
                            openNextScreen();
                        }
                    }

                });
                // These observers store results in HomeFragment's static fields, and
                // openNextScreen reads recentMovies from there to choose the next activity.
                moviesViewModel.movies.observe(this, new FirstListObserver());
                seriesViewModel.newSeries.observe(this, new SecondListObserver());
                categoryViewModel.searchResults.observe(this, new ThirdListObserver());
                seriesTvViewModel.mainItems.observe(this, new FourthListObserver());



        }

         else {

            // Offline path: the no-connection animation is shown, the logo and title are hidden,
            // and no loading or navigation is started.
            LottieAnimationView animationViewNoconection = findViewById(R.id.animationView_noconection);
            animationViewNoconection.setVisibility(View.VISIBLE);
            TextView textView = findViewById(R.id.textView);

            ImageView imageView = findViewById(R.id.imageView);
            textView.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);

        }
    }

    /**
     * Leanback (TV) devices open MainPageTv whatever the data; otherwise an empty recentMovies
     * list opens HtyatiActivity and a non-empty one opens MainActivity.
     */
    public final void openNextScreen() {

        // For example, a phone with 0 recent movies gets HtyatiActivity, a phone with 20 gets
        // MainActivity, and a TV gets MainPageTv either way.
        Intent intent = HomeFragment.recentMovies.size() == 0
                ? (getPackageManager().hasSystemFeature("android.software.leanback"))
                ? new Intent(this, MainPageTv.class)
                : new Intent(this, HtyatiActivity.class)
                : (getPackageManager().hasSystemFeature("android.software.leanback"))
                ? new Intent(this, MainPageTv.class)
                : new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so pressing back on the next screen
        // does not return here.
        finish();
    }

    /**
     * Logs the four gate flags in the order categories, movies, series TV, new series after each
     * change.
     */
    public final void logLoadState() {
        Log.d("TAG", "showinloge: " + categoriesLoaded + " " + moviesLoaded + " " + seriesTvLoaded + " " + newSeriesLoaded);
    }


}
