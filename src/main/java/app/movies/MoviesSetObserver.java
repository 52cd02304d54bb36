package app.movies;

import java.util.ArrayList;

import mc.i_2;
import nc.c_2;

/**
 * Stores each emitted list in the view model's movies field through k.
 */
public final class MoviesSetObserver implements i_2 {
    public final SearchViewModel viewModel;

    public MoviesSetObserver(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void b(c_2 disposable) {
    }

    @Override
    public final void a(Object value) {
        // The cast assumes an ArrayList value; any other type throws ClassCastException here.
        ArrayList list = (ArrayList) value;
        viewModel.movies.k(list);
    }

    @Override
    public final void onError(Throwable error) {
    }

    @Override
    public final void onComplete() {
    }

}
