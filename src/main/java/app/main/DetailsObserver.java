/*
 * Pushes each ContentMovie it receives into the owning MoviesViewModel's movie LiveData.
 * Subscription, errors and completion are ignored, so a failed load leaves the last value in
 * place.
 */
package app.main;

import app.movie.ContentMovie;

public final class DetailsObserver implements io.reactivex.rxjava3.core.Observer<ContentMovie> {
    public final MoviesViewModel owner;

    public DetailsObserver(MoviesViewModel owner) {
        this.owner = owner;
    }


    @Override
    public void onNext(ContentMovie result) {
        this.owner.movie.setValue(result);
    }

    @Override
    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
