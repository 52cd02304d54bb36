/*
 * Handles a tap on an episode row's play icon by reading the Espo at the stored position and
 * passing its URL to the activity's view model with the flag false. DownloadClickListener makes
 * the same call with true.
 */
package app.ui.adapter;

import android.view.View;

import com.dornenex.mycimavip.new_version.ui.AkwameActivityListener;
import com.dornenex.scraping.model.Espo;

public final class PlayClickListener implements View.OnClickListener {
    public final EspoAdapter parent;
    public final int position;

    public PlayClickListener(EspoAdapter espoAdapter, int i) {
        this.parent = espoAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // Casts the adapter's listener to AkwameActivityListener. EspoAdapter's constructor
        // accepts only that type, so the cast holds as long as the field is not reassigned.
        Espo espo = this.parent.items.get(this.position);
        ((AkwameActivityListener) this.parent.listener).activity.viewModel.loadMovies(espo.getUrl(), false);

    }
}
