/*
 * Shows Movie2 posters loaded center-cropped with Glide, falling back to a bundled drawable. A
 * click goes through MovieClickListener type 0, which casts the adapter back to MovieAdapter and
 * passes the bound Movie2 to listener.onItemClick.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dornenex.mycimavip.R;

import java.util.ArrayList;

import app.model.Movie2;

public final class MovieAdapter extends RecyclerView.Adapter {

    public ArrayList<Movie2> items = new ArrayList<>();
    public MovieListener listener;

    public interface MovieListener {
        void onItemClick(Movie2 items);
    }

    public final class MovieViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public MovieViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.img);
        }
    }

    public MovieAdapter(MovieListener listener) {
        this.listener = listener;
    }

	public final void setItems(ArrayList<Movie2> items) {
	    // Keeps the caller's list object rather than copying it, then redraws every row; later
	    // changes to that list show only after another notify.
	    this.items = items;
        notifyDataSetChanged();
    }
   
    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        MovieViewHolder holder = (MovieViewHolder)viewHolder;
        Movie2 model = items.get(position);
		
		// Without an image the bundled logo is shown
		if ("".equals(model.image)) {
            Glide.with(holder.itemView.getContext())
			        .load(R.drawable.logonew)
					.centerCrop()
					.into(holder.image);
        } else {
            // Any value other than an exact empty string, null included, is passed to Glide as the
            // source.
            Glide.with(holder.itemView.getContext())
			        .load(model.image)
					.centerCrop()
					.into(holder.image);
        }
		
        // Carries the Movie2 itself, not the position, so the click reports the object bound here.
        holder.itemView.setOnClickListener(new MovieClickListener(this, model, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_movie, parent, false);
        return new MovieViewHolder(view);
    }
}
