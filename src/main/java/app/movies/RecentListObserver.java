package app.movies;

import java.util.ArrayList;

import mc.i_2;
import nc.c_2;

public final class RecentListObserver implements i_2 {
    public final MovieListViewModel viewModel;

    public RecentListObserver(MovieListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void b(c_2 disposable) {
    }

    @Override
    public final void a(Object value) {
        ArrayList list = (ArrayList) value;
        // Receives the loadItems results and stores them in movies through j.
        viewModel.movies.j(list);
    }

    @Override
    public final void onError(Throwable error) {
    }

    @Override
    public final void onComplete() {
    }

}
