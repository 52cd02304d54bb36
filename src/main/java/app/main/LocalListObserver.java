package app.main;

import java.util.ArrayList;

/**
 * Sends a local file list to owner.localMovies. Subscription, errors and completion do nothing.
 */
public final class LocalListObserver implements mc.i_2 {
    public final LocalMoviesViewModel owner;

    public LocalListObserver(LocalMoviesViewModel localMoviesViewModel) {

        this.owner = localMoviesViewModel;
    }

    @Override
    public final void a(Object o) {
        ArrayList it = (ArrayList) o;
        owner.localMovies.k(it);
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
