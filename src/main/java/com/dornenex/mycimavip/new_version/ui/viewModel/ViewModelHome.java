/*
 * Loads up to eight separate movie lists, each kept in its own numbered holder. getAllMovies takes
 * a link, an int passed on as getMovies' second argument, and a position that routes the result to
 * movieslist1 through movieslist8. A new useCaseMovies and chain are built per call, so the rows
 * load independently of each other. A failed load is turned into an empty list and routed the same
 * way.
 */
package com.dornenex.mycimavip.new_version.ui.viewModel;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.t_2;

import com.dornenex.scraping.model.Movie;
import com.dornenex.scraping.useCase.useCaseMovies;

import hb.i_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class ViewModelHome extends f0_2 {
    /**
     * Holders are numbered to match the position argument: position 1 writes movieslist1 and
     * position 8 writes movieslist8.
     */
    private t_2<ArrayList<Movie>> movieslist1 = new t_2<>();
    private t_2<ArrayList<Movie>> movieslist2 = new t_2<>();
    private t_2<ArrayList<Movie>> movieslist3 = new t_2<>();
    private t_2<ArrayList<Movie>> movieslist4 = new t_2<>();
    private t_2<ArrayList<Movie>> movieslist5 = new t_2<>();
    private t_2<ArrayList<Movie>> movieslist6 = new t_2<>();
    private t_2<ArrayList<Movie>> movieslist7 = new t_2<>();
    private t_2<ArrayList<Movie>> movieslist8 = new t_2<>();

    /**
     * The int named url is handed by loadMovies to getMovies as its second argument, the slot that
     * ViewModelExplore fills with a page number. position is captured for the callback and used
     * only there.
     */
    public void getAllMovies(String link, int url, int position) {
        useCaseMovies cima4u = new useCaseMovies();
        Callable<ArrayList<Movie>> callable = () -> loadMovies(cima4u, link, url);
        new sb.c_2<>(callable)
                .d(zb.a_2.c)
                .a(gb.b_2.a())
                .b(new i_2<ArrayList<Movie>>() {
                    @Override
                    public void onSubscribe(ib.c_2 d) {

                    }

                    @Override
                    public void onNext(ArrayList<Movie> movies1) {
                        // Only positions 1 to 8 match a case and there is no default, so a call
                        // such as getAllMovies(link, 1, 9) fetches the list and then writes it
                        // nowhere. The same holds for its error path.
                        switch (position) {
                            case 1:
                                movieslist1.k(movies1);
                                break;
                            case 2:
                                movieslist2.k(movies1);
                                break;
                            case 3:
                                movieslist3.k(movies1);
                                break;
                            case 4:
                                movieslist4.k(movies1);
                                break;
                            case 5:
                                movieslist5.k(movies1);
                                break;
                            case 6:
                                movieslist6.k(movies1);
                                break;
                            case 7:
                                movieslist7.k(movies1);
                                break;
                            case 8:
                                movieslist8.k(movies1);
                                break;
                        }

                    }


                    @Override
                    public void onError(Throwable e) {
                        // A failed load gives the row an empty list, so the row stops loading.
                        onNext(new ArrayList<>());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Runs inside the Callable, so a throw from getMovies reaches onError instead of the caller.
     */
    private static ArrayList loadMovies(useCaseMovies cima4u, String link, int url) throws Exception {
        return cima4u.getMovies(link, url);
    }

    public t_2<ArrayList<Movie>> getMovieslist1() {
        return movieslist1;
    }

    /**
     * Replacing a holder with a setter redirects later writes: the switch reads the field when
     * onNext fires, so a load already under way writes into the new holder.
     */
    public void setMovieslist1(t_2<ArrayList<Movie>> movieslist1) {
        this.movieslist1 = movieslist1;
    }

    public t_2<ArrayList<Movie>> getMovieslist2() {
        return movieslist2;
    }

    public void setMovieslist2(t_2<ArrayList<Movie>> movieslist2) {
        this.movieslist2 = movieslist2;
    }

    public t_2<ArrayList<Movie>> getMovieslist3() {
        return movieslist3;
    }

    public void setMovieslist3(t_2<ArrayList<Movie>> movieslist3) {
        this.movieslist3 = movieslist3;
    }


    public t_2<ArrayList<Movie>> getMovieslist4() {
        return movieslist4;
    }

    public void setMovieslist4(t_2<ArrayList<Movie>> movieslist4) {
        this.movieslist4 = movieslist4;
    }

    public t_2<ArrayList<Movie>> getMovieslist5() {
        return movieslist5;
    }

    public void setMovieslist5(t_2<ArrayList<Movie>> movieslist5) {
        this.movieslist5 = movieslist5;
    }

    public t_2<ArrayList<Movie>> getMovieslist6() {
        return movieslist6;
    }

    public void setMovieslist6(t_2<ArrayList<Movie>> movieslist6) {
        this.movieslist6 = movieslist6;
    }

    public t_2<ArrayList<Movie>> getMovieslist7() {
        return movieslist7;
    }

    public void setMovieslist7(t_2<ArrayList<Movie>> movieslist7) {
        this.movieslist7 = movieslist7;
    }

    public t_2<ArrayList<Movie>> getMovieslist8() {
        return movieslist8;
    }

    public void setMovieslist8(t_2<ArrayList<Movie>> movieslist8) {
        this.movieslist8 = movieslist8;
    }
}
