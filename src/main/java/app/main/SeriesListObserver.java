package app.main;

import java.util.ArrayList;

/**
 * Sends a fetched list to the episodes field of a NewSeriesViewModel.
 */
public final class SeriesListObserver implements mc.i_2 {
    public final NewSeriesViewModel viewModel;

    public SeriesListObserver(NewSeriesViewModel newSeriesViewModel) {
        this.viewModel = newSeriesViewModel;
    }

    @Override
    public final void a(Object o) {
        // The result must be an ArrayList, or the cast throws ClassCastException.
        ArrayList seriesList = (ArrayList) o;
        viewModel.episodes.k(seriesList);
    }

    @Override
    public final void b(nc.c_2 disposable) {
        // loading is set false on subscription and true again only in onComplete.
        viewModel.loading.k(false);
    }

    @Override
    public final void onError(Throwable th) {
        // A failure sets only errorFlag, so loading keeps the false from subscription.
        viewModel.errorFlag.k(true);
    }

    @Override
    public final void onComplete() {
        viewModel.loading.k(true);
    }
}
