/*
 * Reports the outcome of a Completable insert. Subscription is logged, completion shows a success
 * toast, and failure shows an error toast with the throwable's message appended.
 */
package app.media.store;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import es.dmoral.toasty.Toasty;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import com.dornenex.mycimavip.new_version.ui.MoviesContentNewActivity;

public final class FavoriteInsertObserver implements CompletableObserver {

    public final Context context;

    /**
     * The activity is kept as the Context for the toasts, so this observer holds that activity for
     * as long as the observer itself is referenced.
     */
    public FavoriteInsertObserver(MoviesContentNewActivity activity) {
        this.context = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        Log.d("movies database", "onSubscribe: ");
    }

    @Override
    public void onError(Throwable e) {
        Toasty.error(context, " حدث مشكل " + e.getMessage(), Toast.LENGTH_SHORT)
                .show();

    }

    @Override
    public void onComplete() {
        Toasty.success(context, "تمت الاضافة بنجاح").show();
    }
}
