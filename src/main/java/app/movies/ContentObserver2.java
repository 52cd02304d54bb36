package app.movies;

import android.util.Log;

import com.dornenex.scraping.model.ContentMovies;

import mc.i_2;
import nc.c_2;

public final class ContentObserver2 implements i_2 {
    public final ContentViewModel2 viewModel;

    public ContentObserver2(ContentViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void b(c_2 disposable) {
        // Both flags are reset when the subscription starts, so an earlier error does not linger.
        viewModel.loading.k(Boolean.FALSE);
        viewModel.error.k(Boolean.FALSE);
    }

    @Override
    public final void a(Object value) {
        ContentMovies movies = (ContentMovies) value;
        viewModel.content.k(movies);
        Log.d("TAG", "onNext: " + movies.toString());
    }

    @Override
    public final void onError(Throwable error) {
        Log.d("TAG", "onError: " + error.getMessage());
        viewModel.error.k(Boolean.TRUE);
    }

    @Override
    public final void onComplete() {
        // loading turns TRUE only on completion, so TRUE marks a finished load; after onError it
        // stays FALSE.
        viewModel.loading.k(Boolean.TRUE);
    }

}
