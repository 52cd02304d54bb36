/*
 * Replaces the series detail screen's episodesAdapter items with each list a LiveData emits and
 * redraws all rows, logging each emission. A list arriving here overwrites whatever
 * SeriesDetailObserver put in the same adapter.
 */
package app.tv.listeners;

import android.util.Log;

import androidx.lifecycle.Observer;

import app.adapter.FocusableEpisodeAdapter;
import com.dornenex.mycimavip.Tv.SeriesDeteilActivity;

import java.util.ArrayList;

public final class SeriesEpisodesObserver implements Observer {
    public final SeriesDeteilActivity activity;

    public SeriesEpisodesObserver(SeriesDeteilActivity seriesDeteilActivity) {
        this.activity = seriesDeteilActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ArrayList it = (ArrayList) obj;
        Log.d("TAG", "onChanged: esp");
        FocusableEpisodeAdapter adapter = activity.episodesAdapter;
        adapter.items = it;
        adapter.notifyDataSetChanged();
    }
}
