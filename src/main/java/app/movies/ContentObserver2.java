/*
 * Feeds one RxJava stream of ContentMovies results into ContentViewModel2, turning its subscribe,
 * item, error and completion events into updates of the loading, error and content LiveData. Every
 * update uses setValue, so the stream has to deliver on the main thread.
 */
package app.movies;

import android.util.Log;

import com.dornenex.scraping.model.ContentMovies;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class ContentObserver2 implements Observer {
    public final ContentViewModel2 viewModel;

    public ContentObserver2(ContentViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        viewModel.loading.setValue(Boolean.FALSE);
        // The error flag is cleared at subscription, so a failure from an earlier load is not
        // shown while this one runs.
        viewModel.error.setValue(Boolean.FALSE);
    }

    @Override
    public final void onNext(Object value) {
        ContentMovies movies = (ContentMovies) value;
        viewModel.content.setValue(movies);
        Log.d("TAG", "onNext: " + movies.toString());
    }

    @Override
    public final void onError(Throwable error) {
        Log.d("TAG", "onError: " + error.getMessage());
        // Only the error flag changes on failure; content keeps whatever an earlier onNext stored.
        viewModel.error.setValue(Boolean.TRUE);
    }

    @Override
    public final void onComplete() {
        viewModel.loading.setValue(Boolean.TRUE);
    }

}
