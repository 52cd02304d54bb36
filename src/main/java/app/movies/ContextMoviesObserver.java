package app.movies;

import java.util.ArrayList;

import mc.i_2;
import nc.c_2;

public final class ContextMoviesObserver implements i_2 {
    public final SearchViewModel viewModel;

    public ContextMoviesObserver(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void b(c_2 disposable) {
    }

    @Override
    public final void a(Object value) {
        // Writes to movies, the field MoviesSetObserver fills, but through j rather than k.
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
