/*
 * Routes one search result list into one of three LiveData fields of a SearchViewModel, chosen by
 * kind. It also reports through done whether that list was empty.
 */
package app.main;

import java.util.ArrayList;

public final class ResultObserver implements io.reactivex.rxjava3.core.Observer {
    /**
     * 1 selects results, 2 genres and 3 series; any other value stores the list nowhere but still
     * updates done.
     */
    public final int kind;
    public final SearchViewModel owner;

    public ResultObserver(SearchViewModel searchViewModel, int i) {
        this.owner = searchViewModel;
        this.kind = i;
    }

    @Override
    public final void onNext(Object o) {
        ArrayList arrayList2 = (ArrayList) o;
        int i = this.kind;
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    this.owner.series.setValue(arrayList2);
                }
            } else {
                this.owner.genres.setValue(arrayList2);
            }
        } else {
            this.owner.results.setValue(arrayList2);
        }
        // done is true for an empty list and false otherwise, for every kind. Example: kind 2 with
        // three items sets genres and sets done false.
        if (arrayList2.size() == 0) {
            this.owner.done.setValue(true);
            return;
        }
        this.owner.done.setValue(false);
    }

    @Override
    public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
        // loading is false from subscription until onComplete or onError.
        this.owner.loading.setValue(false);
    }

    @Override
    public final void onError(Throwable th) {
        this.owner.loading.setValue(true);
    }

    @Override
    public final void onComplete() {
        this.owner.loading.setValue(true);
    }
}
