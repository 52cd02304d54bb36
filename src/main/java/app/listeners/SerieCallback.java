/*
 * Episode adapter listener that only keeps a reference to the SerieContentActivity and declares no
 * methods of its own.
 */
package app.listeners;

import app.adapter.EpisodeAdapter;

import com.dornenex.mycimavip.View.SerieContentActivity;

public final class SerieCallback implements EpisodeAdapter.EpisodeListener {
    public final SerieContentActivity activity;

    public SerieCallback(SerieContentActivity activity) {
        this.activity = activity;
    }
}
