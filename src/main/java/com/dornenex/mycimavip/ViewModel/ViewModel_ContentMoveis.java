/*
 * Loads one movie's content for a URL through a ContentuseCase built once over a getContentRepos
 * instance. The result is handed to contentMovieMutableLiveData from the chain's onNext callback,
 * and no flag tracks start, end or failure.
 */
package com.dornenex.mycimavip.ViewModel;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.t_2;

import com.dornenex.domain.Reposter.getContentRepos;
import com.dornenex.domain.model.ContentMovie;
import com.dornenex.domain.useCase.ContentuseCase;

import hb.i_2;

import java.util.concurrent.Callable;

public class ViewModel_ContentMoveis extends f0_2 {

    private t_2<ContentMovie> contentMovieMutableLiveData = new t_2<>();
    /**
     * Built with the instance, so every getContent call shares this repository and the use case
     * that wraps it.
     */
    private getContentRepos reposter_movies = new getContentRepos();
    private ContentuseCase contentuseCase = new ContentuseCase(reposter_movies);

    /**
     * Not static, so the lambda in getContent captures this object in order to reach
     * contentuseCase.
     */
    private ContentMovie loadContent(String urlA) throws Exception {
        return contentuseCase.getAllContentMovies(urlA);
    }

    /**
     * Each call starts its own request, and every result from every call goes to the same holder.
     */
    public void getContent(String url) {
        Callable<ContentMovie> callable = () -> loadContent(url);
        new sb.c_2<>(callable).d(zb.a_2.c).a(gb.b_2.a())
                .b(new i_2<ContentMovie>() {
                    @Override
                    public void onSubscribe(ib.c_2 d) {

                    }

                    @Override
                    public void onNext(ContentMovie contentMovie) {
                        contentMovieMutableLiveData.k(contentMovie);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public t_2<ContentMovie> getContentMovieMutableLiveData() {
        return contentMovieMutableLiveData;
    }

    public void setContentMovieMutableLiveData(t_2<ContentMovie> contentMovieMutableLiveData) {
        this.contentMovieMutableLiveData = contentMovieMutableLiveData;
    }
}
