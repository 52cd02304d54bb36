/*
 * Opens SerieContentActivity for a tapped cartoon series, passing its poster, page URL and title
 * under the keys img, url and title.
 */
package app.screens;

import android.content.Intent;

import com.dornenex.mycimavip.View.SerieContentActivity;

import app.adapter.SerieAllAdapter;
import app.model.Serie;

/**
 * A tap in the cartoon series grid opens the series page.
 */
public final class AnimeSeriesClickListener implements SerieAllAdapter.OnSerieAllClickListener {
    public final AnimeFragment fragment;

    public AnimeSeriesClickListener(AnimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSerieAllClick(Serie serie) {
        Intent intent = new Intent(fragment.getContext(), SerieContentActivity.class);
        // The series model names its poster img, where Movie2 names it image; both listeners still
        // send it under the key img.
        intent.putExtra("img", serie.img);
        intent.putExtra("url", serie.url);
        intent.putExtra("title", serie.name);
        fragment.startActivity(intent);
    }
}
