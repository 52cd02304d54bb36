/*
 * Receives one home-screen section's fetch result and writes it into the matching HomeViewModel
 * LiveData. The section number fixed at construction picks the target, and errors go through the
 * same routing as an empty list.
 */
package app.movies;

import java.util.ArrayList;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class SectionObserver implements Observer {
    public final HomeViewModel viewModel;

    /**
     * Values 1 to 8 map to latest, popular, topRated, upcoming, genres, actors, studios and
     * recommended in that order.
     */
    public final int section;


    public SectionObserver(HomeViewModel viewModel, int section) {
        this.viewModel = viewModel;
        this.section = section;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onNext(Object value) {
        ArrayList list = (ArrayList) value;
        // routes the result to the LiveData of the requested section
        switch (section) {
            case 1:
                viewModel.latest.setValue(list);
                break;
            case 2:
                viewModel.popular.setValue(list);
                break;
            case 3:
                viewModel.topRated.setValue(list);
                break;
            case 4:
                viewModel.upcoming.setValue(list);
                break;
            case 5:
                viewModel.genres.setValue(list);
                break;
            case 6:
                viewModel.actors.setValue(list);
                break;
            case 7:
                viewModel.studios.setValue(list);
                break;
            case 8:
                viewModel.recommended.setValue(list);
                break;
            default:
                break;
        }
    }

    // A failed load gives the row an empty list, so the row stops loading.
    @Override
    public final void onError(Throwable error) {
        // Reusing onNext keeps failures on the same section mapping; for a section outside 1 to 8
        // the empty list is dropped as well.
        onNext(new ArrayList());
    }

    @Override
    public final void onComplete() {
    }

}
