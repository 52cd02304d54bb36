/*
 * Stores each list from an RxJava stream into SearchViewModel.movies and ignores the other events.
 */
package app.movies;

import java.util.ArrayList;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class MoviesSetObserver implements Observer {
    public final SearchViewModel viewModel;

    public MoviesSetObserver(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onNext(Object value) {
        ArrayList list = (ArrayList) value;
        // Unlike the observers that post, setValue updates at once and must run on the main
        // thread, or LiveData throws IllegalStateException.
        viewModel.movies.setValue(list);
    }

    @Override
    public final void onError(Throwable error) {
    }

    @Override
    public final void onComplete() {
    }

}
