/*
 * Shows Movie results in the item_movies_new layout with a rounded poster, an optional episode
 * label and an optional tag label. Taps are forwarded to the OnMovieClickListener given at
 * construction through MovieClickListener. Data comes in through setMovies, which replaces the
 * list, or addMovies, which appends when the list already has entries. Both redraw the whole list
 * with notifyDataSetChanged.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dornenex.mycimavip.R;
import com.dornenex.scraping.model.Movie;

import java.util.ArrayList;


public final class MovieAdapter extends RecyclerView.Adapter<MovieAdapter.MovieHolder> {
    public OnMovieClickListener listener;
    public ArrayList<Movie> movies;

    public MovieAdapter(OnMovieClickListener onMovieClickListener) {
        this.movies = new ArrayList<>();
        this.listener = onMovieClickListener;
    }

    /**
     * When the list is empty, the passed list itself becomes the backing list rather than a copy,
     * so later appends also land in the caller's ArrayList. Example: add 20 movies to an empty
     * adapter, then 20 more, and both the adapter and the first caller's list hold 40.
     */
    public final void addMovies(ArrayList<Movie> arrayList) {
        if (this.movies.size() > 0) {
            Log.d("TAG", "addtoolde: add new item");
            this.movies.addAll(arrayList);
            notifyDataSetChanged();
            return;
        }
        Log.d("TAG", "addtoolde:first add");
        setMovies(arrayList);
    }

    public final void setMovies(ArrayList<Movie> arrayList) {
        this.movies = arrayList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    @Override
    public MovieHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MovieHolder(android.view.LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_movies_new, viewGroup, false));
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(MovieHolder holder, int i) {
        Movie movie = movies.get(i);
        Log.d("TAG", "onBindViewHolder: " + movie.getEsp());
        Glide.with(holder.itemView.getContext())
                .load(movie.getImage())
                .centerCrop()
                .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new jp.wasabeef.glide.transformations.RoundedCornersTransformation(20, 1)))
                .into(holder.imageView);
        // An empty episode string hides the label. Otherwise the label is shown with a fixed
        // prefix before the value.
        if (movie.getEsp().length() == 0) {
            Log.d("TAG", "onBindViewHolder2: " + movie.getEsp());
            holder.espView.setVisibility(View.GONE);
        } else {
            // Recycled holders may have been hidden for a previous item
            holder.espView.setVisibility(View.VISIBLE);
            holder.espView.setText(" حلقة " + movie.getEsp());
        }
        // Null and empty tags are handled the same way: both hide the label, so recycled rows
        // never keep an old tag.
        if (movie.getTag() == null) {
            holder.tagsView.setVisibility(View.GONE);
        } else if (movie.getTag().equals("")) {
            holder.tagsView.setVisibility(View.GONE);
        } else {
            holder.tagsView.setVisibility(View.VISIBLE);
            holder.tagsView.setText(movie.getTag());
        }
        holder.itemView.setOnClickListener(new MovieClickListener(this, movie));
    }

    public interface OnMovieClickListener {
        void onMovieClick(Movie movie);
    }

    public final class MovieHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView espView, tagsView;

        public MovieHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            tagsView = view.findViewById(R.id.tags);
            espView = view.findViewById(R.id.esp);
        }
    }
}
