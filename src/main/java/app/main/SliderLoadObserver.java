/*
 * Receives the slider list from an Rx stream and stores it in the view model's slides LiveData;
 * subscription, errors and completion are all ignored.
 */
package app.main;

import java.util.ArrayList;

import app.model.Movie2;

/**
 * Puts the slider list that ScraperLock.getSlider returned into the view model's slides.
 */
public final class SliderLoadObserver implements io.reactivex.rxjava3.core.Observer<ArrayList<Movie2>> {
    public final NewSeriesViewModel viewModel;

    public SliderLoadObserver(NewSeriesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
    }

    @Override
    public void onNext(ArrayList<Movie2> slides) {
        // setValue must run on the main thread, so the stream has to be observed there before it
        // reaches this observer.
        viewModel.slides.setValue(slides);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
