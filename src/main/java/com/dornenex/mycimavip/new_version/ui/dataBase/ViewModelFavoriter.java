/*
 * ViewModel that connects screens to the favorites database through RxJava3. insertMovies and
 * deleteMovies each run one DAO call off the calling thread and show a message through fb.a_2 on
 * success or failure. getAllMovies subscribes to the DAO query and stores every list it emits in
 * listMutableLiveData for observers. Only that query subscription is kept in
 * favoritesSubscription, which onCleared disposes.
 */
package com.dornenex.mycimavip.new_version.ui.dataBase;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.t_2;

import gb.b_2;

import hb.j;

import java.util.List;
import java.util.Objects;

import kb.a_2;

import pb.c_2;

import qb.f_2;

public class ViewModelFavoriter extends f0_2 {


    /**
     * Observers read favorites from here; it stays empty until getAllMovies has emitted a list.
     */
    public t_2<List<MoviesFavoriter>> listMutableLiveData = new t_2<>();
    /**
     * Holds only the getAllMovies subscriber; the insert and delete chains are never added to it,
     * so onCleared does not cancel them.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable favoritesSubscription = new io.reactivex.rxjava3.disposables.CompositeDisposable();

    public void insertMovies(MoviesFavoriter moviesRoom, Context context) {
        MoviesDataBase moviesDataBase = MoviesDataBase.getInstance(context);

        // Run the insert on the io scheduler, report the result on the main thread
        j scheduler = zb.a_2.c;
        Objects.requireNonNull(scheduler, "scheduler is null");
        new pb.b_2(new c_2(new pb.a_2(new kb.a_2() {
            @Override
            public void run() throws Throwable {
                // The DAO insert runs inside run; an error it throws, such as an OR ABORT key
                // conflict, ends in onError.
                moviesDataBase.moviesDao().insertMovie(moviesRoom);
            }
        }), scheduler), b_2.a()).l(new hb.a_2() {
            @Override
            public void onSubscribe(ib.c_2 d) {
                Log.d("movies database", "onSubscribe: ");
            }

            @Override
            public void onComplete() {
                fb.a_2.d(context, "تمت الاضافة بنجاح").show();
            }

            @Override
            public void onError(Throwable e) {
                // The error text is appended to a fixed prefix; a null message shows as the text
                // null.
                fb.a_2.b(context, " حدث مشكل "+e.getMessage(), 0).show();
            }
        });
    }
    /**
     * Every call replaces the previous subscription to the query, and each list it emits is
     * stored in listMutableLiveData.
     */
    public void getAllMovies(Context context) {
        MoviesDataBase moviesDataBase = MoviesDataBase.getInstance(context);
        // getMovis only builds the source; the rows are read through its Callable after observed.b
        // subscribes below.
        hb.b_2 movis = moviesDataBase.moviesDao().getMovis();
        j scheduler = zb.a_2.c;
        Objects.requireNonNull(scheduler, "scheduler is null");
        // Query on the io scheduler, deliver the list on the main thread
        hb.b_2 observed = new f_2<>(movis, scheduler, !(movis instanceof qb.b_2)).a(b_2.a());
        vb.a_2 subscriber = new vb.a_2<>(new kb.b_2<List<MoviesFavoriter>>() {
                    @Override
                    public void accept(List<MoviesFavoriter> moviesRooms) throws Throwable {
                        // Each emitted list replaces the previous value rather than being merged
                        // with it.
                        listMutableLiveData.k(moviesRooms);

                    }
                });
        observed.b(subscriber);
        // clear disposes every earlier subscriber but leaves the container usable, unlike dispose,
        // so repeated calls keep exactly one subscriber alive.
        favoritesSubscription.clear();
        favoritesSubscription.add(subscriber);


    }
    public void deleteMovies(MoviesFavoriter moviesRoom, Context context) {
        MoviesDataBase moviesDataBase = MoviesDataBase.getInstance(context);

        // Run the delete on the io scheduler, report the result on the main thread
        j scheduler = zb.a_2.c;
        Objects.requireNonNull(scheduler, "scheduler is null");
        new pb.b_2(new c_2(new pb.a_2(new a_2() {
            @Override
            public void run() throws Throwable {
                // The row is matched by the entity's id only, so the entity needs the id it was
                // loaded with.
                moviesDataBase.moviesDao().deleteMovie(moviesRoom);

            }
        }), scheduler), b_2.a()).l(new hb.a_2() {
            @Override
            public void onSubscribe(ib.c_2 d) {

            }

            @Override
            public void onComplete() {
                fb.a_2.d(context, "تمت الحذف  بنجاح").show();
            }

            @Override
            public void onError(Throwable e) {
                fb.a_2.b(context, " حدث مشكل "+e.getMessage(), 0).show();
            }
        });


    }


    @Override
    protected void onCleared() {
        // dispose rather than clear, because the ViewModel is finished; a disposed
        // CompositeDisposable also disposes anything added to it afterwards.
        favoritesSubscription.dispose();
        super.onCleared();
    }
}
