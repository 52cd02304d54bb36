/*
 * Replaces the episode adapter's list with each emitted list and redraws it. SerieDataObserver
 * writes the same espAdapter with its seasons, so the most recent emission from either source
 * decides what is shown.
 */
package app.listeners;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.dornenex.mycimavip.View.SerieContentActivity;

import java.util.ArrayList;

import app.adapter.EpisodeAdapter;

public final class SerieEpisodesObserver implements Observer {
    public final SerieContentActivity activity;

    public SerieEpisodesObserver(SerieContentActivity serieContentActivity) {
        this.activity = serieContentActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        Log.d("TAG", "onChanged: esp");
        EpisodeAdapter episodeAdapter = this.activity.espAdapter;
        // The list is unchecked and the adapter holds the emitted object itself, not a copy.
        episodeAdapter.items = arrayList;
        episodeAdapter.notifyDataSetChanged();
    }
}
