/*
 * Runs when the user picks an Info entry from the link sheet. It asks for storage write permission
 * if that is missing, hides the bottom sheet, and then uses the chosen url according to the
 * intent's "web" extra. When the config turns ads on, at most one ad is shown first, and the url
 * is used whether or not an ad appeared. With 5 the url goes to linkViewModel, with 1 it opens
 * through openMp4InWebView, and any other value does nothing beyond hiding the sheet.
 */
package app.handlers;

import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ui.adapter.InfoAdapter;

import com.dornenex.mycimavip.App;
import com.dornenex.mycimavip.new_version.ui.MoviesContentNewActivity;
import com.dornenex.scraping.model.Espo;
import com.dornenex.scraping.model.Info;

import java.util.ArrayList;

/**
 * Called when a download link is picked from InfoAdapter.
 * Handles ad display and download initiation.
 */
public final class DownloadLinkReadyCallback implements InfoAdapter.OnInfoClickListener {

    private final MoviesContentNewActivity activity;

    public DownloadLinkReadyCallback(MoviesContentNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInfoClick(Info info) {
        MoviesContentNewActivity act = activity;
        ArrayList<Espo> espoList = MoviesContentNewActivity.espoList;
        // The permission request does not block and the method does not wait for the answer, so
        // the link is still handled below before the user has replied.
        if (ContextCompat.checkSelfPermission(act, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            ActivityCompat.requestPermissions(act, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
        }
        activity.bottomSheetDialog.hide();
        // The default here is 5, so an intent without a "web" extra takes this branch.
        if (activity.getIntent().getIntExtra("web", 5) == 5) {
            // getShowAds must return an integer string, or parseInt throws NumberFormatException.
            // Any value other than 1 skips every ad.
            if (Integer.parseInt(App.config.getShowAds())==1) {
                // Ads are tried in order: rewarded, then interstitial, then AdColony if it is
                // ready. When none of them shows, the link is loaded all the same.
                if (activity.startAppAd.showAd()) {
                    Log.d("TAG", "loadIntersction: download Video");
                    activity.linkViewModel.loadLink(info.getUrl(), true);
                } else if (activity.startAppInterstitialAd.showAd()) {
                    activity.linkViewModel.loadLink(info.getUrl(), true);
                } else if (activity.isLoadAdcoSuc) {
                    activity.ad.show();
                    // isLoadAdcoSuc is cleared so the same interstitial is not shown twice.
                    // InterstitialAdListener sets it again on the next fill.
                    activity.isLoadAdcoSuc = false;
                    activity.linkViewModel.loadLink(info.getUrl(), true);
                } else {
                    activity.linkViewModel.loadLink(info.getUrl(), true);
                }
            } else {
                activity.linkViewModel.loadLink(info.getUrl(), true);
            }
        } else if (activity.getIntent().getIntExtra("web", 5) == 1) {
            // Same ad order as the branch above, but the url goes to openMp4InWebView instead of
            // the view model.
            if (Integer.parseInt(App.config.getShowAds())==1) {
                if (activity.startAppAd.showAd()) {
                    Log.d("TAG", "loadIntersction: download Video");
                    MoviesContentNewActivity.openMp4InWebView(activity, info.getUrl());
                } else if (activity.startAppInterstitialAd.showAd()) {
                    MoviesContentNewActivity.openMp4InWebView(activity, info.getUrl());
                } else if (activity.isLoadAdcoSuc) {
                    activity.ad.show();
                    activity.isLoadAdcoSuc = false;
                    MoviesContentNewActivity.openMp4InWebView(activity, info.getUrl());
                } else {
                    MoviesContentNewActivity.openMp4InWebView(activity, info.getUrl());
                }
            }else {
                MoviesContentNewActivity.openMp4InWebView(activity, info.getUrl());
            }
        }
    }
}
