/*
 * Handles a tap on an episode row's download icon by reading the Espo at the stored position from
 * the EspoAdapter and passing its URL to the activity's view model with the flag true.
 */
package app.ui.adapter;

import android.view.View;

import com.dornenex.mycimavip.new_version.ui.AkwameActivityListener;
import com.dornenex.scraping.model.Espo;

public final class DownloadClickListener implements View.OnClickListener {
    public final EspoAdapter parent;
    public final int position;

    public DownloadClickListener(EspoAdapter adapter, int i) {
        this.parent = adapter;
        this.position = i;
    }

    @Override
    public final void onClick(View v) {
        // The adapter's listener must be an AkwameActivityListener, or the cast on the next line
        // throws ClassCastException.
        Espo espo = this.parent.items.get(this.position);
        ((AkwameActivityListener) this.parent.listener).activity.viewModel.loadMovies(espo.getUrl(), true);
    }
}
