/*
 * Stores each list it receives into the owning LocalMoviesViewModel's localMovies LiveData.
 * Subscription, errors and completion do nothing, so after a failure localMovies keeps its earlier
 * value or stays unset.
 */
package app.main;

import java.util.ArrayList;

public final class LocalListObserver implements io.reactivex.rxjava3.core.Observer {
    public final LocalMoviesViewModel owner;

    public LocalListObserver(LocalMoviesViewModel localMoviesViewModel) {

        this.owner = localMoviesViewModel;
    }

    @Override
    public final void onNext(Object o) {
        ArrayList it = (ArrayList) o;
        owner.localMovies.setValue(it);
    }

    @Override
    public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
    }

    @Override
    public final void onError(Throwable th) {

    }

    @Override
    public final void onComplete() {

    }
}
