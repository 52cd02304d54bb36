/*
 * Binds Movie2 posters with Glide, center-cropped into each row's image. Clicks are routed through
 * an ItemClickListener with type 0, which calls listener.onMovieClick with the bound movie. The
 * listener is kept in a public field because ItemClickListener reads it directly.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Movie2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dornenex.mycimavip.R;

import java.util.ArrayList;

public final class MovieAdapter2 extends RecyclerView.Adapter<MovieAdapter2.MovieViewHolder> {

    public OnMovieClickListener listener;
    public ArrayList<Movie2> items = new ArrayList<>();

    public interface OnMovieClickListener {
        void onMovieClick(Movie2 movie);
    }

    public MovieAdapter2(OnMovieClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_movie_all, parent, false);
        return new MovieViewHolder(view);
    }

    public final class MovieViewHolder extends RecyclerView.ViewHolder {
        public ImageView posterView;

        public MovieViewHolder(View itemView) {
            super(itemView);
            posterView = itemView.findViewById(R.id.img);
        }

    }

    @Override
    public void onBindViewHolder(MovieViewHolder holder, int position) {

        Movie2 movie = items.get(position);
        // An empty image string falls back to the bundled logonew drawable. Comparing from the
        // literal side means a null image skips this branch without a NullPointerException and is
        // passed to Glide as it is.
        if ("".equals(movie.image)) {
            ((RequestBuilder) Glide.with(holder.itemView.getContext())
                    .load(R.drawable.logonew)
                    .centerCrop())
                    .into(holder.posterView);
        } else {
            ((RequestBuilder) Glide.with(holder.itemView.getContext())
                    .load(movie.image)
                    .centerCrop())
                    .into(holder.posterView);
        }
        // The movie object, not the position, is captured, so the click reports the item that was
        // bound here.
        holder.itemView.setOnClickListener(new ItemClickListener(MovieAdapter2.this,movie,0));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
