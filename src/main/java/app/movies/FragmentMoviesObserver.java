package app.movies;

import android.util.Log;

import java.util.ArrayList;

import mc.i_2;
import nc.c_2;

public final class FragmentMoviesObserver implements i_2 {
    public final SearchViewModel viewModel;

    public FragmentMoviesObserver(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void b(c_2 disposable) {
    }

    @Override
    public final void a(Object value) {
        // Results go to filteredMovies, not movies; a non-ArrayList value throws
        // ClassCastException.
        ArrayList list = (ArrayList) value;
        viewModel.filteredMovies.j(list);
    }

    @Override
    public final void onError(Throwable error) {
        // Errors are only logged, so filteredMovies keeps its previous value.
        Log.d("TAG", "onError: " + error.getMessage());
    }

    @Override
    public final void onComplete() {
    }

}
