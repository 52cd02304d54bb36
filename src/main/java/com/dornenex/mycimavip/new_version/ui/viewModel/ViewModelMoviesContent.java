/*
 * Loads a title's detail content and its download links and publishes them through four holders.
 * getContent fetches a ContentMovies and also drives the complete and error flags: both are reset
 * in onSubscribe, then set by onComplete or onError. getDownloadLink and the private
 * getlinkFromLinkBox each write a link string into linkBox, fetched through different
 * useCaseMovies methods. Neither of them touches the flags, and on failure neither writes
 * anything.
 */
package com.dornenex.mycimavip.new_version.ui.viewModel;

import android.util.Log;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.t_2;

import com.dornenex.scraping.model.ContentMovies;
import com.dornenex.scraping.useCase.useCaseMovies;

import hb.i_2;

import java.util.concurrent.Callable;

public class ViewModelMoviesContent extends f0_2 {
    private t_2<ContentMovies> contentMoviesMutableLiveData = new t_2<>();
    /**
     * linkBox has two writers, getDownloadLink and getlinkFromLinkBox, so it receives links from
     * either source.
     */
    private t_2<String> linkBox = new t_2<>();
    private t_2<Boolean> complete = new t_2<>();
    private t_2<Boolean> error = new t_2<>();

    private static String loadLinkBoxDownload(useCaseMovies cim4u, String link) throws Exception {
        return cim4u.getLinkDownloadLinkBox(link);
    }

    /**
     * Fetches through getLinkDownload; the link-box method getLinkDownloadLinkBox is called only
     * by getlinkFromLinkBox.
     */
    public void getDownloadLink(String link) {
        useCaseMovies cim4u = new useCaseMovies();
        Callable<String> callable = () -> loadDownloadLink(cim4u, link);
        new sb.c_2<>(callable)
                .d(zb.a_2.c)
                .a(gb.b_2.a())
                .b(new i_2<String>() {
                    @Override
                    public void onSubscribe(ib.c_2 d) {

                    }


                    @Override
                    public void onNext(String s) {
                        // An empty result is dropped, so linkBox is not written;
                        // getlinkFromLinkBox has no such check and passes on any string.
                        if (!s.equals(""))
                            linkBox.k(s);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * url is logged and passed to getContentMoveis along with link.
     */
    public void getContent(String link, int url) {

        useCaseMovies cima4u = new useCaseMovies();
        Callable<ContentMovies> callable = () -> loadContent(url, cima4u, link);
        new sb.c_2<>(callable)
                .d(zb.a_2.c)
                .a(gb.b_2.a())
                .b(new i_2<ContentMovies>() {
                    @Override
                    public void onSubscribe(ib.c_2 d) {
                        // Both flags go back to false here, which clears values of true left by an
                        // earlier getContent call before this one reports.
                        complete.k(false);
                        ViewModelMoviesContent.this.error.k(false);
                    }

                    @Override
                    public void onNext(ContentMovies contentMovies) {
                        // onNext writes only the content; complete turns true only in onComplete.
                        getContentMoviesMutableLiveData().k(contentMovies);
                        Log.d("TAG", "onNext: " + contentMovies.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("TAG", "onError: " + e.getMessage());
                        // Only error is set on failure, and complete is left as onSubscribe set
                        // it, so a failed load shows error true while a finished one shows
                        // complete true.
                        error.k(true);
                    }

                    @Override
                    public void onComplete() {
                        complete.k(true);
                    }
                });

    }

    private static String loadDownloadLink(useCaseMovies cim4u, String link) throws Exception {
        return cim4u.getLinkDownload(link);
    }

    private static ContentMovies loadContent(int url, useCaseMovies cima4u, String link) throws Exception {
        Log.d("TAG", "getContent: " + url);

        return cima4u.getContentMoveis(link, url);
    }

    public t_2<ContentMovies> getContentMoviesMutableLiveData() {
        return contentMoviesMutableLiveData;
    }

    public t_2<String> getLinkBox() {
        return linkBox;
    }

    /**
     * Writes linkBox like getDownloadLink does, but takes its string from getLinkDownloadLinkBox
     * and skips the empty-string check.
     */
    private void getlinkFromLinkBox(String link) {
        useCaseMovies cima4u = new useCaseMovies();
        Callable<String> callable = () -> loadLinkBoxDownload(cima4u, link);
        new sb.c_2<>(callable)
                .d(zb.a_2.c)
                .a(gb.b_2.a())
                .b(new i_2<String>() {
                    @Override
                    public void onSubscribe(ib.c_2 d) {

                    }

                    @Override
                    public void onNext(String string) {
                        linkBox.k(string);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Setters swap whole holders, and the callbacks read the fields when they fire, so a load in
     * progress writes into the holder set at that moment.
     */
    public void setContentMoviesMutableLiveData(t_2<ContentMovies> contentMoviesMutableLiveData) {
        this.contentMoviesMutableLiveData = contentMoviesMutableLiveData;
    }

    public void setLinkBox(t_2<String> linkBox) {
        this.linkBox = linkBox;
    }

    public t_2<Boolean> getComplete() {
        return complete;
    }

    public void setComplete(t_2<Boolean> complete) {
        this.complete = complete;
    }

    public t_2<Boolean> getError() {
        return error;
    }

    public void setError(t_2<Boolean> error) {
        this.error = error;
    }
}
