package app.media.store;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.dornenex.mycimavip.new_version.ui.MoviesContentNewActivity;

/**
 * Shows the outcome of a favorite insert as a short message.
 */
public final class FavoriteInsertObserver implements mc.a_2 {

    public final Context context;

    /**
     * Only a MoviesContentNewActivity is accepted, and it is kept as the message Context.
     */
    public FavoriteInsertObserver(MoviesContentNewActivity activity) {
        this.context = activity;
    }

    @Override
    public void b(nc.c_2 d) {
        Log.d("movies database", "onSubscribe: ");
    }

    @Override
    public void onError(Throwable e) {
        // A throwable without a message appends the text "null".
        kc.a_2.b(context, " حدث مشكل " + e.getMessage(), Toast.LENGTH_SHORT)
                .show();

    }

    @Override
    public void onComplete() {
        kc.a_2.d(context, "تمت الاضافة بنجاح").show();
    }
}
