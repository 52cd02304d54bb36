/*
 * Handles row clicks for several adapters in one class, choosing behaviour by the integer type
 * given at construction. Types 0 and 1 forward the bound Movie2 or Serie to the owning adapter's
 * listener, 2 opens a detail screen for a slide, and any other value runs a search. The owner and
 * item are cast to the classes each type expects, so a mismatched type throws ClassCastException
 * on click.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Serie;
import app.model.Movie2;
import app.screens.CategoryListenerAdapter;
import app.search.SearchAdapter;

import com.dornenex.mycimavip.View.MainActivity;
import com.dornenex.mycimavip.View.MoviesActivity;
import com.dornenex.mycimavip.View.SerieContentActivity;

public final class ItemClickListener implements View.OnClickListener {

    public final Object item;
    public final RecyclerView.Adapter owner;
    public final int type;

    public ItemClickListener(RecyclerView.Adapter adapter, Object item, int type) {
        this.type = type;
        this.owner = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0: {
                MovieAdapter2 adapter = (MovieAdapter2) owner;
                Movie2 model = (Movie2) item;
                adapter.listener.onMovieClick(model);
                break;
            }
            case 1: {
                SeasonAdapter adapter = (SeasonAdapter) owner;
                Serie model = (Serie) item;
                adapter.listener.onSeasonClick(model);
                break;
            }
            case 2: {
                SlideAdapter adapter = (SlideAdapter) owner;
                Movie2 model = (Movie2) item;
                // Type 2 also requires the slide adapter's listener to be a
                // CategoryListenerAdapter, whose fragment supplies the context and starts the
                // activity.
                CategoryListenerAdapter adapterlistener = (CategoryListenerAdapter) adapter.listener;
                Intent intent;
                // A url containing "series" anywhere routes to SerieContentActivity and every
                // other url opens MoviesActivity; both receive the same img, url and title extras.
                if (model.url.contains("series")) {
                    intent = new Intent(adapterlistener.fragment.getContext(), SerieContentActivity.class);
                } else {
                    intent = new Intent(adapterlistener.fragment.getContext(), MoviesActivity.class);
                }
                intent.putExtra("img", model.image);
                intent.putExtra("url", model.url);
                intent.putExtra("title", model.name);
                adapterlistener.fragment.startActivity(intent);
                break;
            }
            default: {
                SearchAdapter adapter = (SearchAdapter) owner;
                SearchAdapter.SearchViewHolder model = (SearchAdapter.SearchViewHolder) item;
                // An empty query does nothing. Otherwise the text goes to MainActivity as the
                // "query" extra, and the field is cleared afterwards so the next search starts
                // blank.
                if (model.input.getText().length() > 0) {
                    Intent intent =  new Intent(adapter.context, MainActivity.class);
                    intent.putExtra("query", model.input.getText().toString());
                    adapter.context.startActivity(intent);
                    model.input.setText("");
                }
                break;
            }
        }
    }
}
