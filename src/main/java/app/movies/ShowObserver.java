/*
 * Writes each list from an RxJava stream into CategoryViewModel.infoData and ignores subscribe,
 * error and completion events.
 */
package app.movies;

import java.util.ArrayList;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class ShowObserver implements Observer {
    public final CategoryViewModel viewModel;

    public ShowObserver(CategoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onNext(Object value) {
        // Fills infoData; a non-ArrayList value throws ClassCastException.
        ArrayList list = (ArrayList) value;
        // setValue must run on the main thread, so the stream has to be observed there; after an
        // error infoData keeps its last list.
        viewModel.infoData.setValue(list);
    }

    @Override
    public final void onError(Throwable error) {
    }

    @Override
    public final void onComplete() {
    }

}
