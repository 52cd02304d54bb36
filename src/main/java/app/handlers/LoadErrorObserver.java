/*
 * Observes a Boolean error flag and shows a short toast with a fixed message whenever the flag
 * changes to true; false shows nothing.
 */
package app.handlers;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.dornenex.mycimavip.new_version.ui.MoviesContentNewActivity;

public final class LoadErrorObserver implements Observer {

    public final MoviesContentNewActivity activity;

    public LoadErrorObserver(MoviesContentNewActivity activity) {
        this.activity = activity;
    }

    @Override public final void onChanged(Object o) {
        Boolean bool = (Boolean) o;

        if( bool ) {
            Toast.makeText(activity, "حدث مشكل يرجى اعادة التحميل ", Toast.LENGTH_SHORT).show();
        }
    }
}
