package app.main;

import app.model.Serie;

import java.util.ArrayList;

/**
 * Feeds a search result into SearchViewModel2. It passes false to searchLoading when the
 * subscription starts and true on completion.
 */
public final class MainItemsObserver implements mc.i_2<ArrayList<Serie>> {
    public final SearchViewModel2 owner;

    public MainItemsObserver(SearchViewModel2 owner) {
        this.owner = owner;
    }

    @Override
    public void a(ArrayList<Serie> result) {
        this.owner.searchResults.k(result);
    }

    @Override
    public void b(nc.c_2 d) {
        this.owner.searchLoading.k(false);
    }

    @Override
    public void onComplete() {
        this.owner.searchLoading.k(true);
    }

    /**
     * Errors are ignored, so after a failure searchLoading keeps the false it got at the start.
     */
    @Override
    public void onError(Throwable e) {
    }
}
