/*
 * Publishes search results to a SearchViewModel2. searchLoading goes false when a subscription
 * starts and true when it ends, whether it ends by completion or by error, and searchResults takes
 * each emitted list.
 */
package app.main;

import app.model.Serie;

import java.util.ArrayList;

public final class MainItemsObserver implements io.reactivex.rxjava3.core.Observer<ArrayList<Serie>> {
    public final SearchViewModel2 owner;

    public MainItemsObserver(SearchViewModel2 owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(ArrayList<Serie> result) {
        this.owner.searchResults.setValue(result);
    }

    @Override
    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
        this.owner.searchLoading.setValue(false);
    }

    @Override
    public void onComplete() {
        this.owner.searchLoading.setValue(true);
    }

    /**
     * On a failure searchLoading gets true, as on completion.
     */
    @Override
    public void onError(Throwable e) {
        this.owner.searchLoading.setValue(true);
    }
}
