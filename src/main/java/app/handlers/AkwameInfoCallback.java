/*
 * Handles a click on a watch entry by hiding the activity's bottom sheet and asking its view model
 * to load the entry's URL with the flag false, where the download path passes true.
 */
package app.handlers;

import app.ui.adapter.WatchAdapter;
import com.dornenex.mycimavip.new_version.ui.AkwameActivity;
import com.dornenex.scraping.model.Info;

public final class AkwameInfoCallback implements WatchAdapter.OnWatchClickListener {
    public final AkwameActivity activity;

    public AkwameInfoCallback(AkwameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onWatchClick(Info info) {
        activity.bottomSheet.hide();
        activity.viewModel.loadLink(info.getUrl(), false);
    }
}
