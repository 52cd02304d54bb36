package app.media.store;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows the outcome of a favorite delete. Subscribing does nothing.
 */
public final class FavoriteDeleteObserver implements mc.a_2 , f2.d_2{
    public final Context context;

    public FavoriteDeleteObserver(Context context) {
        this.context = context;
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
