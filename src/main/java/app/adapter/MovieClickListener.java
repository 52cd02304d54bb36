/*
 * Routes a poster click by type. Type 0 hands a Movie2 to a MovieAdapter's listener, and type 1
 * opens a favorite directly from a ThumbnailAdapter. Any other type hands a Serie to a
 * SerieAllAdapter's listener. The item and adapter must be of the classes each branch casts to.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.mycimavip.View.MoviesActivity;
import com.dornenex.mycimavip.View.SerieContentActivity;

import app.model.FavoriteItem;
import app.model.Movie2;
import app.model.Serie;
import app.screens.FavoritesFragment;

public final class MovieClickListener implements View.OnClickListener {
   
    public final int type;
    public final Object item;
    public final RecyclerView.Adapter<?> adapter;

    public MovieClickListener(RecyclerView.Adapter<?> adapter, Object item, int type) {
        this.type = type;
        this.adapter=adapter;
        this.item=item;
    }

    @Override
    public final void onClick(View view) {
        switch(type) {
            case 0:
			{
                    MovieAdapter movie = (MovieAdapter)adapter;
                    Movie2 gestures = (Movie2)item;
                    movie.listener.onItemClick(gestures);
                    return;
                }
            case 1:
			{
                    ThumbnailAdapter thumb = (ThumbnailAdapter)adapter;
                    FavoriteItem gestures = (FavoriteItem)item;
                    Intent intent;
					// Type 1 requires the thumbnail adapter's listener to be a
					// FavoritesFragment.ThumbnailClickListener, whose fragment supplies the
					// context, the saved url and startActivity.
					FavoritesFragment.ThumbnailClickListener current = (FavoritesFragment.ThumbnailClickListener)thumb.listener;
					 
				    // Type 1 opens a movie, anything else a series
				    if (gestures.type == 1)  
					    intent = new  Intent(current.fragment.getContext(), MoviesActivity.class);
					
				    else  
					    intent = new  Intent(current.fragment.getContext(), SerieContentActivity.class);
					
					// Each stored image and url is prefixed with the fragment's saved url before
					// it goes into the extras.
					intent.putExtra("img",current.fragment.getSavedUrl()+gestures.image);
					intent.putExtra("url", current.fragment.getSavedUrl()+gestures.url);
					intent.putExtra("title", gestures.title);
					current.fragment.startActivity(intent);
                    return;
                }
            default: 
			{
					SerieAllAdapter serie = (SerieAllAdapter)adapter;
					Serie model = (Serie)item;
					serie.listener.onSerieAllClick(model);
        }}}}
