package app.media.store;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * Shows the outcome of a history insert as a short message. Subscribing only logs.
 */
public final class HistoryInsertObserver implements mc.a_2 {

    public final Context context;

    public HistoryInsertObserver(Context context) {
        this.context = context;
    }

    @Override
    public void b(nc.c_2 d) {
        Log.d("movies database", "onSubscribe: ");
    }
    @Override
    public void onComplete() {
        kc.a_2.d(context, "تمت الاضافة بنجاح").show();
    }
    @Override
    public void onError(Throwable e) {
        // A throwable without a message appends the text "null".
        kc.a_2.b(context, " حدث مشكل " + e.getMessage(), Toast.LENGTH_SHORT)
                .show();
    }

}
