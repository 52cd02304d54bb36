/*
 * Bridges one RxJava result stream to MovieListViewModel; only item events do anything, so
 * subscription handles, errors and completion are dropped.
 */
package app.movies;

import java.util.ArrayList;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class RecentListObserver implements Observer {
    public final MovieListViewModel viewModel;

    public RecentListObserver(MovieListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onNext(Object value) {
        ArrayList list = (ArrayList) value;
        // Receives the loadItems results and stores them in movies through postValue.
        viewModel.movies.postValue(list);
    }

    @Override
    public final void onError(Throwable error) {
    }

    @Override
    public final void onComplete() {
    }

}
