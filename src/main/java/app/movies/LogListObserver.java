package app.movies;

import android.util.Log;

import java.util.ArrayList;

import mc.i_2;
import nc.c_2;

public final class LogListObserver implements i_2 {
    public final MovieListViewModel viewModel;

    public LogListObserver(MovieListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void b(c_2 disposable) {
    }

    @Override
    public final void a(Object value) {
        ArrayList list = (ArrayList) value;
        // Fills relatedMovies; errors are only logged and leave it unchanged.
        viewModel.relatedMovies.j(list);
    }

    @Override
    public final void onError(Throwable error) {
        Log.d("TAG", "onError: " + error.getMessage());
    }

    @Override
    public final void onComplete() {
    }

}
