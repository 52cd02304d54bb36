/*
 * Routes a row click to one of two adapters' listeners, carrying the Movie2 object captured at
 * bind time rather than a position. Type 0 expects a MovieAllAdapter; every other type expects a
 * MovieListAdapter.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Movie2;

public final class DirectClickListener  implements View.OnClickListener {

    public final int type;
            public final Movie2 item;
            public final RecyclerView.Adapter<?>adapter;


    public  DirectClickListener(RecyclerView.Adapter<?>adapter, Movie2 item, int type){
        this.type = type; 
		this.adapter = adapter; 
		this.item = item;
        }

 

    @Override
    public void onClick(View view){
        // The cast must match the adapter actually passed in, or it throws ClassCastException.
        switch (type) {
            case 0:
			{
                    MovieAllAdapter movie =(MovieAllAdapter)adapter; 
					 Movie2 gestures = item; 
					 movie.listener.onItemClick(
						gestures);
                    return;
                }
            default:
			{
                    MovieListAdapter next =(MovieListAdapter)adapter; 
					Movie2 gestures = item; 
					next.listener.onMovieListClick(
						gestures);
                    return;
                }
        }
    }
}
