package app.main;

import java.util.ArrayList;

/**
 * Sends a search result to the owner list chosen by kind: 1 results, 2 genres, 3 series.
 */
public final class ResultObserver implements mc.i_2 {
    public final int kind;
    public final SearchViewModel owner;

    public ResultObserver(SearchViewModel searchViewModel, int i) {
        this.owner = searchViewModel;
        this.kind = i;
    }

    @Override
    public final void a(Object o) {
        ArrayList arrayList2 = (ArrayList) o;
        int i = this.kind;
        if (i != 1) {
            if (i != 2) {
                // Any other kind stores no list, but done is still updated below.
                if (i == 3) {
                    this.owner.series.k(arrayList2);
                }
            } else {
                this.owner.genres.k(arrayList2);
            }
        } else {
            this.owner.results.k(arrayList2);
        }
        // done is true for an empty list and false otherwise, on every result.
        if (arrayList2.size() == 0) {
            this.owner.done.k(true);
            return;
        }
        this.owner.done.k(false);
    }

    @Override
    public final void b(nc.c_2 disposable) {
        // loading is false from subscription until onComplete. An error leaves it false.
        this.owner.loading.k(false);
    }

    @Override
    public final void onError(Throwable th) {
    }

    @Override
    public final void onComplete() {
        this.owner.loading.k(true);
    }
}
