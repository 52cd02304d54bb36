/*
 * Delivers each list emitted by an RxJava stream into SearchViewModel.movies; subscribe, error and
 * completion events do nothing, so a failed load leaves movies unchanged.
 */
package app.movies;

import java.util.ArrayList;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class ContextMoviesObserver implements Observer {
    public final SearchViewModel viewModel;

    public ContextMoviesObserver(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onNext(Object value) {
        ArrayList list = (ArrayList) value;
        // postValue may be called from any thread; the value reaches observers on the main thread
        // later, and of several quick posts only the latest may be seen.
        viewModel.movies.postValue(list);
    }

    @Override
    public final void onError(Throwable error) {
    }

    @Override
    public final void onComplete() {
    }

}
