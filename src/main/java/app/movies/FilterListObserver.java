/*
 * Passes each list from an RxJava stream into MovieListViewModel.infos and ignores subscribe,
 * error and completion events.
 */
package app.movies;

import java.util.ArrayList;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class FilterListObserver implements Observer {
    public final MovieListViewModel viewModel;

    public FilterListObserver(MovieListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onNext(Object value) {
        ArrayList list = (ArrayList) value;
        // setValue requires the main thread, so the source stream must observe there; after an
        // error infos keeps its earlier value.
        viewModel.infos.setValue(list);
    }

    @Override
    public final void onError(Throwable error) {
    }

    @Override
    public final void onComplete() {
    }

}
