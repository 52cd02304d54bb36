/*
 * Runs two background loads for a splash screen and reports their outcome through holder fields
 * that callers read with the getters. getConfig wraps useCaseConfig.getConFig(url) in an sb.c_2
 * source, hands any ConfigApp it gets to the configAppMutableLiveData holder with k, and sets
 * complete to true on completion. getAllMovies joins geturlserver(type, context) and url, wraps
 * useCaseMovies.getMovies, and ends by setting either error or complete1. Both chains call
 * d(zb.a_2.c) and a(gb.b_2.a()) before subscribing with b. The setters replace the holder objects
 * themselves, so a reference a caller took earlier from a getter keeps pointing at the old holder.
 */
package com.dornenex.mycimavip.new_version.ui.viewModel;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.t_2;

import com.dornenex.scraping.model.ConfigApp;
import com.dornenex.scraping.model.Movie;
import com.dornenex.scraping.useCase.useCaseConfig;
import com.dornenex.scraping.useCase.useCaseMovies;

import hb.i_2;

import java.util.ArrayList;

public class ViewModelSplashScreean extends f0_2 {
    private static final String TAG = "TAG";
    private t_2<ConfigApp> configAppMutableLiveData=new t_2<>();
    private t_2<Boolean> complete=new t_2<>();
    private  t_2<Boolean> complete1=new t_2<>();
    private  t_2<Boolean> error=new t_2<>();
    public  useCaseConfig useCaseConfig=new useCaseConfig();



    /**
     * The request string is geturlserver(type, context) followed directly by url with no separator
     * added, so url must already fit onto that base. geturlserver is called again for the log line
     * and inside onError, so the base is recomputed on each of those calls.
     */
    public void getAllMovies(String url,int type,Context context){
        useCaseMovies movies=new useCaseMovies();
        sb.c_2<ArrayList<Movie>> movieArrayList = new sb.c_2<ArrayList<Movie>>(
                () -> {
                    ArrayList<Movie> results = movies.getMovies(movies.geturlserver(type,context)+url,type);
                    Log.d(TAG, "getAllMovies: "+movies.geturlserver(type,context)+url);
                    return results;
                }
        );

        //subscribe with an observer
        movieArrayList.d(zb.a_2.c)
                .a(gb.b_2.a())
                .b(new i_2<ArrayList<Movie>>() {
                    // Per-subscription flag set by onNext when the list is empty, so that
                    // onComplete can tell an empty result apart from a filled one.
                    private boolean empty;

                    @Override
                    public void onSubscribe(ib.c_2 d) {
                        Log.d(TAG, "onSubscribe: ");
                        // Clears error at the start of each load, so a failure from an earlier
                        // call does not carry over into this one.
                        error.k(false);
                    }

                    @Override
                    public void onNext(ArrayList<Movie> movies) {
                        Log.d(TAG, "onNext: ");
                        // An empty list counts as a failure: error becomes true, and because empty
                        // is set, complete1 is not set later in onComplete.
                        if (movies.size()==0){
                            empty = true;
                            error.k(true);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError: "+e.getMessage());
                        Log.d(TAG, "onError: "+movies.geturlserver(type,context));
                        error.k(true);

                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "onComplete:159 ");
                        // complete1 becomes true only when no empty list was seen, so a successful
                        // but empty load leaves complete1 as it was.
                        if (!empty) {
                            complete1.k(true);
                        }
                    }
                });

    }

    public t_2<Boolean> getComplete() {
        return complete;
    }

    public t_2<Boolean> getComplete1() {
        return complete1;
    }

    /**
     * Calls getConFig through the useCaseConfig field, so a replacement installed with
     * setUseCaseConfig is the one used. Unlike getAllMovies, a failure here does not touch error;
     * it only shows a short message built from the exception text with an Arabic suffix appended.
     */
    public void getConfig(String url, Context context){
        sb.c_2<ConfigApp> configAppMutableLiveData1 =new sb.c_2<>(
                ()->{
                    ConfigApp configApp=useCaseConfig.getConFig(url);
                    return configApp;
                }
        );

        //subscribe with an observer
        configAppMutableLiveData1.d(zb.a_2.c)
                .a(gb.b_2.a())
                .b(new i_2<ConfigApp>() {
                    @Override
                    public void onSubscribe(ib.c_2 d) {

                    }

                    @Override
                    public void onNext(ConfigApp conFig) {
                        // Writes through the getter, so the value goes to whichever holder is
                        // current after any setConfigAppMutableLiveData call.
                        getConfigAppMutableLiveData().k(conFig);
                    }

                    @Override
                    public void onError(Throwable e) {
                        fb.a_2.b(context,e.getMessage()+"حدث مشكل ",Toast.LENGTH_SHORT);
                        Log.d(TAG, "onError: "+e);
                    }

                    @Override
                    public void onComplete() {
                        // complete is set here no matter whether onNext delivered a value.
                        complete.k(true);
                    }
                });
    }

    public t_2<ConfigApp> getConfigAppMutableLiveData() {
        return configAppMutableLiveData;
    }

    public t_2<Boolean> getError() {
        return error;
    }

    public useCaseConfig getUseCaseConfig() {
        return useCaseConfig;
    }

    public void setComplete(t_2<Boolean> complete) {
        this.complete = complete;
    }

    public void setComplete1(t_2<Boolean> complete1) {
        this.complete1 = complete1;
    }

    public void setConfigAppMutableLiveData(t_2<ConfigApp> configApp) {
        this.configAppMutableLiveData = configApp;
    }

    public void setError(t_2<Boolean> error) {
        this.error = error;
    }

    public void setUseCaseConfig(useCaseConfig useCaseConfig) {
        this.useCaseConfig = useCaseConfig;
    }
}
