/*
 * Fills the series detail screen from an emitted SeriesContent and keeps that content on the
 * activity as seriesData. episodesAdapter takes the content's seasons and sessionsAdapter takes
 * its episodes. Each list is replaced whole and redrawn.
 */
package app.tv.listeners;

import androidx.lifecycle.Observer;

import app.model.SeriesContent;
import com.dornenex.mycimavip.Tv.SeriesDeteilActivity;

public final class SeriesDetailObserver implements Observer {
    public final SeriesDeteilActivity activity;

    public SeriesDetailObserver(SeriesDeteilActivity seriesDeteilActivity) {
        this.activity = seriesDeteilActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        SeriesContent content = (SeriesContent) obj;
        activity.seriesData = content;
        activity.titleView.setText(content.name);
        activity.descriptionView.setText(content.url);
        activity.episodesList.setAdapter(activity.episodesAdapter);
        activity.episodesAdapter.items = content.seasons;
        activity.episodesAdapter.notifyDataSetChanged();
        activity.sessionsAdapter.items = content.episodes;
        activity.sessionsAdapter.notifyDataSetChanged();
        // Picasso loads the poster from the intent's img extra, with no callback for success or
        // failure.
        com.squareup.picasso.Picasso.get().load(activity.getIntent().getStringExtra("img")).into(activity.posterView, null);
    }
}
