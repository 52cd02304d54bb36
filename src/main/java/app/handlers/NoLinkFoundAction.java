package app.handlers;

import android.util.Log;

import com.dornenex.mycimavip.new_version.ui.MoviesContentNewActivity;

public final class NoLinkFoundAction implements pc.a_2 {

    public final MoviesContentNewActivity activity;

    public NoLinkFoundAction(MoviesContentNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if( activity.multiLinks.size()!=0 && !activity.adsInitialized){

            Log.d("TAG", "accept: ");
            activity.loadingDialog.dismissWithAnimation();
            activity.adsInitialized = true;
            activity.showLinkSheet( activity.multiLinks);

        }else {
            if(!activity.adsInitialized) {
                activity.loadingDialog.dismissWithAnimation();

                kc.a_2.b(activity,"تعثر العثور على اي رابط للمشاهدة",1).show();
            }

        }
    }
}
