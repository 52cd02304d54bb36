/*
 * Delivers each fetched Filter to the SearchViewModel's filters LiveData with setValue, so it must
 * be subscribed with observeOn on the main thread; subscription, completion and errors are
 * ignored.
 */
package app.movies;

import androidx.lifecycle.MutableLiveData;

import com.dornenex.scraping.model.Filter;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

public final class FilterObserver implements Observer
{
    public final SearchViewModel viewModel;

    public FilterObserver(SearchViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    @Override
    public final void onNext(Object value)
    {
        Filter fetched = (Filter) value;
        MutableLiveData liveData = this.viewModel.filters;
        liveData.setValue(fetched);
    }

    @Override
    public final void onSubscribe(Disposable disposable)
    {
    }

    @Override
    public final void onComplete()
    {
    }

    @Override
    public final void onError(Throwable th)
    {
    }
}
