package app.movies;

import java.util.ArrayList;

import mc.i_2;
import nc.c_2;

public final class FilterListObserver implements i_2 {
    public final MovieListViewModel viewModel;

    public FilterListObserver(MovieListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void b(c_2 disposable) {
    }

    @Override
    public final void a(Object value) {
        // Fills infos; a non-ArrayList value throws ClassCastException.
        ArrayList list = (ArrayList) value;
        viewModel.infos.k(list);
    }

    @Override
    public final void onError(Throwable error) {
    }

    @Override
    public final void onComplete() {
    }

}
