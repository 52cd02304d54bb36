/*
 * Shows a growing set of Movie2 posters loaded with Picasso, with a placeholder picture when a
 * movie has none. Pages of results arrive through addItems. A click goes through
 * DirectClickListener type 0 to listener.onItemClick with the bound Movie2.
 */
package app.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.mycimavip.R;

import java.util.ArrayList;

import app.model.Movie2;
import com.squareup.picasso.Picasso;

public final class MovieAllAdapter extends RecyclerView.Adapter {

    public ArrayList<Movie2> items = new ArrayList<>();
    public MovieAllListener listener;

    public interface MovieAllListener {
        void onItemClick(Movie2 items);
    }

    public final class MovieAllViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public MovieAllViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img);
        }
    }
    public MovieAllAdapter(MovieAllListener listener) {
        this.listener = listener;
    }

    // Appends to a filled list, otherwise takes the given list as it is
    public final void addItems(ArrayList<Movie2> details) {
        // Example: a first call with 20 movies adopts that list; a second call with 20 more
        // appends them, giving 40. Both calls redraw every row.
        if (items.size() > 0) {
            Log.d("TAG", "addtoolde: add new item");
			items.addAll(details);
            notifyDataSetChanged();
        } else {
            Log.d("TAG", "addtoolde:first add");
            // From here the adapter shares the caller's list object, so later appends also change
            // that list.
            this.items = details;
            notifyDataSetChanged();

        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MovieAllViewHolder holder = (MovieAllViewHolder)viewHolder;
        Movie2 model = items.get(position);
		
        // Without an image a placeholder picture is loaded
        if ("".equals(model.image)) 
            Picasso.get()
			        .load("https://static.thenounproject.com/png/504708-200.png")
					.into(holder.image, null);
        else 
		    Picasso.get()
			        .load(model.image)
					.into(holder.image, null);
		
        // The Movie2 is captured at bind time, so a later append does not change what this row
        // reports.
        holder.itemView.setOnClickListener(new DirectClickListener(this, model, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_movie_all, parent, false);

        return new MovieAllViewHolder(view);
    }
}
