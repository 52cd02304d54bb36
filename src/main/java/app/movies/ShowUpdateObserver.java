/*
 * Feeds CategoryViewModel.downloadMovies from an RxJava stream, posting either the received list
 * or, on failure, an empty one.
 */
package app.movies;

import java.util.ArrayList;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class ShowUpdateObserver implements Observer {
    public final CategoryViewModel viewModel;

    public ShowUpdateObserver(CategoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onNext(Object value) {
        // Stores the list in downloadMovies through postValue; a non-ArrayList value throws ClassCastException.
        ArrayList list = (ArrayList) value;
        viewModel.downloadMovies.postValue(list);
    }

    @Override
    public final void onError(Throwable error) {
        error.printStackTrace();
        // Posting an empty list after printing the trace gives observers a definite value, so a
        // failed load ends with an empty list rather than the previous one.
        viewModel.downloadMovies.postValue(new ArrayList());
    }

    @Override
    public final void onComplete() {
    }

}
