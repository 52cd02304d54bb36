package app.main;

import java.util.ArrayList;

/**
 * Sends the fetched list to the owner's genres field.
 */
public final class EpisodeListObserver implements mc.i_2 {
    public final SeriesViewModel owner;

    public EpisodeListObserver(SeriesViewModel seriesViewModel) {
        this.owner = seriesViewModel;
    }

    @Override
    public final void a(Object o) {
        // Subscription, errors and completion are ignored, so a failure leaves genres unchanged.
        ArrayList t = (ArrayList) o;
        owner.genres.k(t);
    }

    @Override
    public final void b(nc.c_2 disposable) {

    }

    @Override
    public final void onError(Throwable th) {

    }

    @Override
    public final void onComplete() {

    }
}
