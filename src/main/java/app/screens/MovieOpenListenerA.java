package app.screens;

import android.content.Intent;

import com.dornenex.mycimavip.View.SerieContentActivity;

import app.adapter.MovieAdapter;
import app.model.Movie2;

/**
 * The recent row on the home screen: opens the series page of the tapped item.
 */
public final class MovieOpenListenerA implements MovieAdapter.MovieListener {
    public final HomeFragment fragment;

    public MovieOpenListenerA(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(Movie2 movie) {
        Intent intent = new Intent(fragment.getContext(), SerieContentActivity.class);
        intent.putExtra("img", movie.image);
        intent.putExtra("url", movie.url);
        intent.putExtra("title", movie.name);
        fragment.startActivity(intent);
    }
}
