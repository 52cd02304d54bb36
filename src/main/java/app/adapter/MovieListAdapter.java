/*
 * Feeds a focusable list of Movie2 posters loaded by Picasso, growing it page by page through
 * addItems. Each bound row gets a BackgroundFocusListener that whitens its line1 layout while
 * focused. It also gets a DirectClickListener given this adapter, the bound movie and type code 1.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import app.model.Movie2;

import com.dornenex.mycimavip.R;

import java.util.ArrayList;

public final class MovieListAdapter extends RecyclerView.Adapter<MovieListAdapter.MovieListViewHolder> {

    public OnMovieListClickListener listener;
    public ArrayList<Movie2> items = new ArrayList<>();

    /**
     * The first call, made while items is empty, adopts the caller's list object itself rather
     * than copying it, so later calls append into that same list and the caller sees the growth.
     * Either branch redraws every row with notifyDataSetChanged.
     */
    public void addItems(ArrayList<Movie2> list) {
        if (items.size() > 0) {
            Log.d("TAG", "addtoolde: add new item");
            items.addAll(list);
            notifyDataSetChanged();
        } else {
            Log.d("TAG", "addtoolde:first add");
            items = list;
            notifyDataSetChanged();
        }

    }

    public interface OnMovieListClickListener {
        void onMovieListClick(Movie2 movie);
    }

    public MovieListAdapter(OnMovieListClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MovieListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_movie_tv, parent, false);
        // The focus flags let remote or keyboard navigation land on the row, which is what drives
        // the background highlight.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true); // Ensure focusable in touch mode
        return new MovieListViewHolder(view);
    }

    public final class MovieListViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public LinearLayout lineLayout;

        public MovieListViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img);
            lineLayout = itemView.findViewById(R.id.line1);
        }
    }

    @Override
    public void onBindViewHolder(MovieListViewHolder holder,@SuppressLint("RecyclerView") int position) {

        Movie2 model = items.get(position);
        // An empty image string loads a fixed placeholder URL instead; a null image fails the
        // equals test and goes to the else branch.
        if ("".equals(model.image)) {
            Picasso.get()
                    .load("https://static.thenounproject.com/png/504708-200.png")
                    .into(holder.imageView, null);
        } else {
            Picasso.get()
                    .load(model.image)
                    .into(holder.imageView, null);
        }
        holder.itemView.setOnFocusChangeListener(
                new BackgroundFocusListener(holder)
        );
        holder.itemView.setOnClickListener(
                new DirectClickListener(MovieListAdapter.this, model, 1)
        );
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


}
