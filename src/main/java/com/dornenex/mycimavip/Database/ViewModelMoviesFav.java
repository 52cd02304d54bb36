package com.dornenex.mycimavip.Database;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.t_2;

import gb.b_2;

import hb.j;

import java.util.List;
import java.util.Objects;

import kb.a_2;

import pb.c_2;

import qb.f_2;

/**
 * Holds the favorites list for the UI and runs database writes and reads through the schedulers
 * noted below.
 */
public class ViewModelMoviesFav extends f0_2 {

    /**
     * Filled only by getAllMovies; each emitted list replaces the previous value.
     */
    public t_2<List<com.dornenex.mycimavip.Model.MoviesDataBase>> listMutableLiveData;

    public ViewModelMoviesFav() {
        listMutableLiveData = new t_2<>();
    }

    public void insertMovies(final com.dornenex.mycimavip.Model.MoviesDataBase moviesRoom, Context context) {
        // Only the instance is fetched here; the DAO call runs later inside run(), on the
        // scheduler given to the subscription.
        final MoviesDataBase moviesDataBase = MoviesDataBase.getInstance(context);
        pb.a_2 completable = new pb.a_2(new a_2() {
            @Override
            public void run() throws Throwable {
                moviesDataBase.moviesDao().insertMovie(moviesRoom);
            }
        });
        // run on the io scheduler, deliver the result on the main thread
        j io = zb.a_2.c;
        Objects.requireNonNull(io, "scheduler is null");
        c_2 subscribedOn = new c_2(completable, io);
        j mainThread = b_2.a();
        new pb.b_2(subscribedOn, mainThread).l(new hb.a_2() {
            @Override
            public void onSubscribe(ib.c_2 d) {
                Log.d("movies database", "onSubscribe: ");
            }

            @Override
            public void onComplete() {
                Log.d("movies database", "onComplete: ");
            }

            @Override
            public void onError(Throwable e) {
                // Failures are only logged; the caller gets no result.
                Log.d("movies database", "onError: " + e.getMessage());
            }
        });
    }


    /**
     * On success shows a short toast using the given context; failures produce no message.
     */
    public void deleteMovies(final com.dornenex.mycimavip.Model.MoviesDataBase moviesRoom, final Context context) {
        final MoviesDataBase moviesDataBase = MoviesDataBase.getInstance(context);
        pb.a_2 completable = new pb.a_2(new a_2() {
            @Override
            public void run() throws Throwable {
                moviesDataBase.moviesDao().deleteMovie(moviesRoom);
            }
        });
        // run on the io scheduler, deliver the result on the main thread
        j io = zb.a_2.c;
        Objects.requireNonNull(io, "scheduler is null");
        c_2 subscribedOn = new c_2(completable, io);
        j mainThread = b_2.a();
        new pb.b_2(subscribedOn, mainThread).l(new hb.a_2() {
            @Override
            public void onSubscribe(ib.c_2 d) {

            }

            @Override
            public void onComplete() {
                Toast.makeText(context, "تم حذف الفيلم من المجلد", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Every call creates a new subscription to the favorites query, and each list it emits is
     * stored in listMutableLiveData.
     */
    public void getAllMovies(Context context) {
        MoviesDataBase moviesDataBase = MoviesDataBase.getInstance(context);
        hb.b_2<List<com.dornenex.mycimavip.Model.MoviesDataBase>> allNotes = moviesDataBase.moviesDao().getMovis();
        // subscribe on the io scheduler, observe on the main thread
        j io = zb.a_2.c;
        Objects.requireNonNull(io, "scheduler is null");
        boolean requestOn = !(allNotes instanceof qb.b_2);
        hb.b_2 observed = new f_2<>(allNotes, io, requestOn).a(b_2.a());
        kb.b_2<List<com.dornenex.mycimavip.Model.MoviesDataBase>> onNext =
                new kb.b_2<List<com.dornenex.mycimavip.Model.MoviesDataBase>>() {
                    @Override
                    public void accept(List<com.dornenex.mycimavip.Model.MoviesDataBase> allNotes) throws Throwable {
                        listMutableLiveData.k(allNotes);
                    }
                };
        vb.a_2 subscriber = new vb.a_2<>(onNext);
        observed.b(subscriber);
        new xb.c_2<>().a(subscriber);
    }
}
