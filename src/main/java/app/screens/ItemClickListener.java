/*
 * Opens a details screen for a tapped search result, choosing the activity by the static
 * SearchFragment.currentTab. On tab 1 it picks MoviesActivity when the item url contains "watch",
 * and SerieContentActivity otherwise. Tabs 2 and 3 always open SerieContentActivity and add a
 * "type" extra of "2" or "3". Each case passes the image, url and name under the keys img, url and
 * title.
 */
package app.screens;

import android.content.Intent;
import android.util.Log;

import com.dornenex.mycimavip.View.MoviesActivity;
import com.dornenex.mycimavip.View.SerieContentActivity;

import app.adapter.MovieAllAdapter;
import app.model.Movie2;

public final class ItemClickListener implements MovieAllAdapter.MovieAllListener {
    public final SearchFragment fragment;
    public ItemClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onItemClick(Movie2 item) {
        Intent intent;
        // A currentTab other than 1, 2 or 3 matches no case, so the click does nothing.
        switch (SearchFragment.currentTab) {
            case 1:
                // contains is a plain substring test, so "watch" anywhere in the url, as in
                // ".../watch-x", counts.
                if (!item.url.contains("watch")) {
                    // Non-watch URL: open SerieContentActivity
                    intent = new Intent(fragment.getContext(), SerieContentActivity.class);
                } else {
                    // Watch URL: open MoviesActivity
                    intent = new Intent(fragment.getContext(), MoviesActivity.class);
                }
                intent.putExtra("img", item.image);
                intent.putExtra("url", item.url);
                intent.putExtra("title", item.name);
                Log.d("TAG", "onItemClick: 1");
                fragment.startActivity(intent);
                break;
            case 2:
                intent = new Intent(fragment.getContext(), SerieContentActivity.class);
                intent.putExtra("img", item.image);
                intent.putExtra("url", item.url);
                intent.putExtra("title", item.name);
                intent.putExtra("type", "2");
                fragment.startActivity(intent);
                break;
            case 3:
                intent = new Intent(fragment.getContext(), SerieContentActivity.class);
                intent.putExtra("img", item.image);
                intent.putExtra("url", item.url);
                intent.putExtra("title", item.name);
                intent.putExtra("type", "3");
                fragment.startActivity(intent);
                break;
        }
    }
}
