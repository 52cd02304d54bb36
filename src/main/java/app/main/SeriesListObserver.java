/*
 * Stores a received list into a NewSeriesViewModel's episodes LiveData and drives that model's
 * loading and errorFlag. loading goes false at subscription and true on completion. An error sets
 * errorFlag and leaves loading false.
 */
package app.main;

import java.util.ArrayList;

public final class SeriesListObserver implements io.reactivex.rxjava3.core.Observer {
    public final NewSeriesViewModel viewModel;

    public SeriesListObserver(NewSeriesViewModel newSeriesViewModel) {
        this.viewModel = newSeriesViewModel;
    }

    @Override
    public final void onNext(Object o) {
        ArrayList seriesList = (ArrayList) o;
        viewModel.episodes.setValue(seriesList);
    }

    @Override
    public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
        viewModel.loading.setValue(false);
    }

    @Override
    public final void onError(Throwable th) {
        viewModel.errorFlag.setValue(true);
    }

    @Override
    public final void onComplete() {
        viewModel.loading.setValue(true);
    }
}
