package app.main;

import app.movie.ContentMovie;

/**
 * Only a result is handled: it is written into the owner's movie field. Subscription, errors and
 * completion change nothing.
 */
public final class DetailsObserver implements mc.i_2<ContentMovie> {
    public final MoviesViewModel owner;

    public DetailsObserver(MoviesViewModel owner) {
        this.owner = owner;
    }


    @Override
    public void a(ContentMovie result) {
        this.owner.movie.k(result);
    }

    @Override
    public void b(nc.c_2 d) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
