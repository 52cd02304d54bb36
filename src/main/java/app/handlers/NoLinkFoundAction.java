/*
 * When run, checks the activity's collected links and decides what the user sees: with links it
 * closes the progress dialog and opens the link sheet, without any it closes the dialog and shows
 * an error toast.
 */
package app.handlers;

import es.dmoral.toasty.Toasty;
import io.reactivex.rxjava3.functions.Action;

import android.util.Log;
import android.widget.Toast;

import com.dornenex.mycimavip.new_version.ui.MoviesContentNewActivity;

public final class NoLinkFoundAction implements Action {

    public final MoviesContentNewActivity activity;

    public NoLinkFoundAction(MoviesContentNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // adsInitialized is a one-shot guard: it is set before the sheet opens, and once it is
        // true, later runs do nothing at all.
        if( activity.multilink.size()!=0 && !activity.adsInitialized){

            Log.d("TAG", "accept: ");
            activity.pDialog.dismissWithAnimation();
            activity.adsInitialized = true;
            activity.showLinkSheet( activity.multilink);

        }else {
            if(!activity.adsInitialized) {
                activity.pDialog.dismissWithAnimation();

                Toasty.error(activity,"تعثر العثور على اي رابط للمشاهدة",Toast.LENGTH_LONG).show();
            }

        }
    }
}
