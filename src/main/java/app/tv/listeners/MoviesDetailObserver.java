/*
 * Fills the movie detail screen when its MoviesContent arrives from a LiveData. The story and the
 * related-movie list come from that content. The title and images come from the intent extras the
 * screen was opened with. The content's links are stored on the activity as qualities.
 */
package app.tv.listeners;

import androidx.lifecycle.Observer;

import app.adapter.MovieListAdapter;
import app.model.MoviesContent;
import com.dornenex.mycimavip.Tv.MoviesDetaileActivity;

public final class MoviesDetailObserver implements Observer {
    public final MoviesDetaileActivity activity;

    public MoviesDetailObserver(MoviesDetaileActivity moviesDetaileActivity) {
        this.activity = moviesDetaileActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        MoviesContent content = (MoviesContent) obj;
        activity.descriptionText.setText(content.story);
        activity.titleText.setText(activity.getIntent().getStringExtra("title"));
        MovieListAdapter adapter = activity.adapter;
        // The related list is replaced whole, and the adapter is told to redraw every row.
        adapter.items = content.movies;
        adapter.notifyDataSetChanged();
        // The img extra is loaded twice. For the backdrop it is blurred with radius 3, and for the
        // poster it gets corners of radius 20 with margin 1.
        com.bumptech.glide.Glide.with(activity).load(activity.getIntent().getStringExtra("img")).apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new jp.wasabeef.glide.transformations.BlurTransformation(3))).into(activity.backdropImage);
        com.bumptech.glide.Glide.with(activity).load(activity.getIntent().getStringExtra("img")).apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new jp.wasabeef.glide.transformations.RoundedCornersTransformation(20, 1))).into(activity.posterImage);
        activity.qualities = content.links;
    }
}
