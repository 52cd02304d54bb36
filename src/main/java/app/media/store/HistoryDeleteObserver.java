package app.media.store;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

/**
 * Shows the outcome of a history delete. Subscribing does nothing.
 */
public final class HistoryDeleteObserver implements mc.a_2 {
    public final Context context;

    /**
     * Only a FragmentActivity is accepted, and it is kept as the message Context.
     */
    public HistoryDeleteObserver(FragmentActivity activity) {
        this.context = activity;
    }
    @Override
    public void b(nc.c_2 d) {

    }
    @Override
    public void onError(Throwable e) {
        // A throwable without a message appends the text "null".
        kc.a_2.b(context, " حدث مشكل " + e.getMessage(), Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void onComplete() {
        kc.a_2.d(context, "تمت الحذف  بنجاح").show();
    }
}
