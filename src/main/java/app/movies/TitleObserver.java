package app.movies;

import mc.i_2;
import nc.c_2;

public final class TitleObserver implements i_2 {
    public final ContentViewModel2 viewModel;

    public TitleObserver(ContentViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void b(c_2 disposable) {
    }

    @Override
    public final void a(Object value) {
        String title = (String) value;
        // Empty titles are skipped so the earlier title stays; a null value throws
        // NullPointerException here.
        if (!title.equals("")) {
            viewModel.title.k(title);
        }
    }

    @Override
    public final void onError(Throwable error) {
    }

    @Override
    public final void onComplete() {
    }

}
