/*
 * Fetches stream links for one item in two forms and hands each result to one of four holders that
 * callers read through the getters. getAllLinkWatch loads a list of Info entries and getAllLinkMp4
 * loads a single link string. Each builds its own useCaseMovies, wraps the blocking call in a
 * Callable and runs it through the sb.c_2 chain. The isDownloding flag picks which holder the
 * callback writes, and a failure writes an empty list or empty string to that same holder.
 */
package com.dornenex.mycimavip.new_version.ui.viewModel;

import android.util.Log;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.t_2;

import com.dornenex.scraping.model.Info;
import com.dornenex.scraping.useCase.useCaseMovies;

import hb.i_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class ViewModelEspo extends f0_2 {

    /**
     * Only getAllLinkWatch with isDownloding false writes here; linksdownload below is its
     * counterpart for true.
     */
    private t_2<ArrayList<Info>> linksWatch = new t_2<>();
    private t_2<ArrayList<Info>> linksdownload = new t_2<>();
    /**
     * download and watching take the single link from getAllLinkMp4, chosen by the same flag.
     */
    private t_2<String> download = new t_2<>();
    private t_2<String> watching = new t_2<>();


    /**
     * Each call makes a fresh useCaseMovies and a new chain, so calls share nothing but the
     * holders they write to.
     */
    public void getAllLinkWatch(String link, boolean isDownloding) {
        useCaseMovies cim4u = new useCaseMovies();
        Callable<ArrayList<Info>> callable = () -> loadLinksWatch(cim4u, link);
        new sb.c_2<>(callable)
                .d(zb.a_2.c)
                .a(gb.b_2.a())
                .b(new i_2<ArrayList<Info>>() {
                    @Override
                    public void onSubscribe(ib.c_2 d) {

                    }

                    @Override
                    public void onNext(ArrayList<Info> infos) {
                        // isDownloding is captured when the call begins, so a result lands in the
                        // holder chosen for that call; for example, getAllLinkWatch(link, true)
                        // writes only linksdownload.
                        if (isDownloding) {
                            Log.d("TAG", "onNext: is download" + infos.size());
                            linksdownload.k(infos);
                        } else {
                            Log.d("TAG", "onNext: is watch");
                            linksWatch.k(infos);
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        Log.e("TAG", "onError: loading links failed", e);
                        // Uses the same flag test as onNext, so a failed download load gives
                        // linksdownload an empty list and leaves linksWatch alone.
                        if (isDownloding) {
                            linksdownload.k(new ArrayList<>());
                        } else {
                            linksWatch.k(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private static String loadWatchLink(useCaseMovies cim4u, String link) throws Exception {

        return cim4u.getLinkWatche(link);

    }

    private static ArrayList loadLinksWatch(useCaseMovies cim4u, String link) throws Exception {

        return cim4u.getLinksWatch(link);

    }


    /**
     * Shares the isDownloding flag with getAllLinkWatch but fetches one link string through
     * loadWatchLink, so it writes download or watching and never the list holders.
     */
    public void getAllLinkMp4(String link, boolean isDownloding) {
        useCaseMovies cim4u = new useCaseMovies();
        Callable<String> callable = () -> loadWatchLink(cim4u, link);
        new sb.c_2<>(callable)
                .d(zb.a_2.c)
                .a(gb.b_2.a())
                .b(new i_2<String>() {
                    @Override
                    public void onSubscribe(ib.c_2 d) {

                    }

                    @Override
                    public void onNext(String info) {
                        if (isDownloding) {
                            download.k(info);
                        } else {

                            watching.k(info);
                        }


                    }


                    @Override
                    public void onError(Throwable e) {
                        // A failed fetch leaves the holder an empty link, as the list load does.
                        onNext("");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public t_2<ArrayList<Info>> getLinksdownload() {
        return linksdownload;
    }

    /**
     * Setters swap the whole holder, and the callbacks read these fields when they fire, so a load
     * still running writes into whichever holder is set at that moment.
     */
    public void setLinksdownload(t_2<ArrayList<Info>> linksdownload) {
        this.linksdownload = linksdownload;
    }

    public t_2<ArrayList<Info>> getLinksWatch() {
        return linksWatch;
    }

    public void setLinksWatch(t_2<ArrayList<Info>> linksWatch) {
        this.linksWatch = linksWatch;
    }

    public t_2<String> getDownload() {
        return download;
    }

    public void setDownload(t_2<String> download) {
        this.download = download;
    }

    public t_2<String> getWatching() {
        return watching;
    }

    public void setWatching(t_2<String> watching) {
        this.watching = watching;
    }
}
