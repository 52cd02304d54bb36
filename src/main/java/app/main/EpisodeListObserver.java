/*
 * Takes a list from an Rx stream and stores it in the owning SeriesViewModel's genres LiveData.
 * Subscription, errors and completion are ignored, so a failure leaves genres unchanged.
 */
package app.main;

import java.util.ArrayList;

public final class EpisodeListObserver implements io.reactivex.rxjava3.core.Observer {
    public final SeriesViewModel owner;

    public EpisodeListObserver(SeriesViewModel seriesViewModel) {
        this.owner = seriesViewModel;
    }

    @Override
    public final void onNext(Object o) {
        // The element type is unchecked; whatever list arrives is set into genres.
        ArrayList t = (ArrayList) o;
        owner.genres.setValue(t);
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
