/*
 * Reports the outcome of a Completable delete to the user. Completion shows a success toast, and
 * an error shows an error toast with the throwable's message appended, which reads "null" when
 * there is no message.
 */
package app.media.store;

import android.content.Context;
import android.widget.Toast;

import es.dmoral.toasty.Toasty;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;

public final class FavoriteDeleteObserver implements CompletableObserver {
    public final Context context;

    public FavoriteDeleteObserver(Context context) {
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {
        Toasty.error(context, " حدث مشكل " + e.getMessage(), Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void onComplete() {
        Toasty.success(context, "تمت الحذف  بنجاح").show();
    }
}
