/*
 * Reports the outcome of a Completable history insert. Subscription is logged, completion shows a
 * success toast, and failure shows an error toast with the throwable's message appended, which
 * reads "null" when there is no message.
 */
package app.media.store;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import es.dmoral.toasty.Toasty;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;

public final class HistoryInsertObserver implements CompletableObserver {

    public final Context context;

    public HistoryInsertObserver(Context context) {
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
        Log.d("movies database", "onSubscribe: ");
    }
    @Override
    public void onComplete() {
        Toasty.success(context, "تمت الاضافة بنجاح").show();
    }
    @Override
    public void onError(Throwable e) {
        Toasty.error(context, " حدث مشكل " + e.getMessage(), Toast.LENGTH_SHORT)
                .show();
    }

}
