package app.movies;

import java.util.ArrayList;

import mc.i_2;
import nc.c_2;

public final class FilteredMoviesObserver implements i_2 {
    public final SearchViewModel viewModel;

    public FilteredMoviesObserver(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void b(c_2 disposable) {
    }

    @Override
    public final void a(Object value) {
        // Writes to movies, not filteredMovies, so loadMoviesForFragment results end up in movies.
        ArrayList list = (ArrayList) value;
        viewModel.movies.j(list);
    }

    @Override
    public final void onError(Throwable error) {
    }

    @Override
    public final void onComplete() {
    }

}
