package app.movies;

import java.util.ArrayList;

import mc.i_2;
import nc.c_2;

public final class ShowUpdateObserver implements i_2 {
    public final CategoryViewModel viewModel;

    public ShowUpdateObserver(CategoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void b(c_2 disposable) {
    }

    @Override
    public final void a(Object value) {
        // Stores the list in episodes through j; a non-ArrayList value throws ClassCastException.
        ArrayList list = (ArrayList) value;
        viewModel.episodes.j(list);
    }

    @Override
    public final void onError(Throwable error) {
    }

    @Override
    public final void onComplete() {
    }

}
