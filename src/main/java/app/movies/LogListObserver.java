/*
 * Writes each list from an RxJava stream into MovieListViewModel.relatedMovies and logs failures.
 */
package app.movies;

import android.util.Log;

import java.util.ArrayList;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class LogListObserver implements Observer {
    public final MovieListViewModel viewModel;

    public LogListObserver(MovieListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onNext(Object value) {
        ArrayList list = (ArrayList) value;
        // postValue may be called from any thread; a later post made before delivery replaces this
        // one.
        viewModel.relatedMovies.postValue(list);
    }

    @Override
    public final void onError(Throwable error) {
        // After an error relatedMovies keeps its earlier value; nothing empty is posted.
        Log.d("TAG", "onError: " + error.getMessage());
    }

    @Override
    public final void onComplete() {
    }

}
