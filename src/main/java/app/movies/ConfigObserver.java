/*
 * Receives the app configuration from a background load: each value is cast to ConfigApp and set
 * on the view model's configData, completion sets loadingData to true, and an error shows a short
 * error toast and logs it.
 */
package app.movies;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.dornenex.scraping.model.ConfigApp;

import es.dmoral.toasty.Toasty;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

public final class ConfigObserver implements Observer
{
    public final ConfigViewModel viewModel;
    public final Context context;

    public ConfigObserver(ConfigViewModel viewModel, Context context)
    {
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final void onSubscribe(Disposable disposable)
    {
    }

    @Override
    public final void onNext(Object value)
    {
        // The cast is unchecked, and setValue must run on the main thread, which ConfigViewModel
        // arranges with observeOn before subscribing this observer.
        ConfigApp config = (ConfigApp) value;
        MutableLiveData liveData = this.viewModel.configData;
        liveData.setValue(config);
    }

    @Override
    public final void onError(Throwable th)
    {
        Toast toast = Toasty.error(this.context,
                th.getMessage() + "حدث مشكل ", Toast.LENGTH_SHORT);
        toast.show();
        String message = "onError: " + th;
        Log.d("TAG", message);
    }

    @Override
    public final void onComplete()
    {
        // Loading is marked finished on completion, not in onNext; RxJava never calls onComplete
        // after onError, so after a failure loadingData is not set by this observer.
        MutableLiveData liveData = this.viewModel.loadingData;
        liveData.setValue(Boolean.TRUE);
    }
}
