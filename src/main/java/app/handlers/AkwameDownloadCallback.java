/*
 * Handles a click on a download entry: it hides the activity's bottom sheet and, for the web type
 * it checks, asks the activity's view model to load the entry's URL as a download. When ads are
 * on, it first tries a rewarded ad and then an interstitial, but the link is loaded with true on
 * every path.
 */
package app.handlers;

import android.util.Log;

import com.dornenex.mycimavip.App;
import com.dornenex.mycimavip.new_version.ui.AkwameActivity;
import com.dornenex.scraping.model.Info;

import app.ui.adapter.InfoAdapter;

public final class AkwameDownloadCallback implements InfoAdapter.OnInfoClickListener{
    public final AkwameActivity activity;

    public AkwameDownloadCallback(AkwameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInfoClick(Info info) {
        activity.bottomSheet.hide();
        // A missing "web" extra defaults to 5, so such intents also take this path; any other
        // value does nothing beyond hiding the sheet.
        if( activity.getIntent().getIntExtra("web",5) == 5 ){

            // The config value is parsed as an int, so a non-numeric string throws
            // NumberFormatException here.
            if(Integer.parseInt(App.config.getShowAds())==1){
                if (activity.rewardedAd.showAd()){
                    Log.d("TAG", "loadIntersction: "+"download Video");
                    activity.viewModel.loadLink(info.getUrl(),true);
                }else {
                    if( activity.interstitialAd.showAd()){
                        activity.viewModel.loadLink(info.getUrl(),true);
                    }else {
                        activity.viewModel.loadLink(info.getUrl(),true);
                    }
                }
            }else {
                activity.viewModel.loadLink(info.getUrl(),true);
            }
        }
    }
}
