/*
 * Copies a title string from an RxJava stream into ContentViewModel2.title.
 */
package app.movies;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class TitleObserver implements Observer {
    public final ContentViewModel2 viewModel;

    public TitleObserver(ContentViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onNext(Object value) {
        String title = (String) value;
        // An empty string is skipped, so the previous title stays; a null value throws
        // NullPointerException here, and setValue requires the main thread.
        if (!title.equals("")) {
            viewModel.title.setValue(title);
        }
    }

    @Override
    public final void onError(Throwable error) {
    }

    @Override
    public final void onComplete() {
    }

}
