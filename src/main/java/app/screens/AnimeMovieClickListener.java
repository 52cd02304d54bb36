/*
 * Turns a tap on a film in the cartoon grid into an Intent for MoviesActivity that carries the
 * film's image, page URL and title.
 */
package app.screens;

import android.content.Intent;

import com.dornenex.mycimavip.View.MoviesActivity;

import app.adapter.MovieAllAdapter;
import app.model.Movie2;

/**
 * A tap in the cartoon films grid opens the film's page.
 */
public final class AnimeMovieClickListener implements MovieAllAdapter.MovieAllListener {
    public final AnimeFragment fragment;

    public AnimeMovieClickListener(AnimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(Movie2 movie) {
        // getContext() is null once the fragment is detached, so building this Intent only works
        // while the fragment is attached.
        Intent intent = new Intent(fragment.getContext(), MoviesActivity.class);
        intent.putExtra("img", movie.image);
        intent.putExtra("url", movie.url);
        intent.putExtra("title", movie.name);
        fragment.startActivity(intent);
    }
}
