/*
 * Shows movies partway through playback as posters with a progress bar for how much has been
 * watched. setMoviesCompletWatches replaces the list and refreshes all rows. onBindViewHolder
 * loads each poster through Picasso and scales the bar from the item's total and current times.
 * Rows come from item_movies_con_watch, and there is no click callback.
 */
package com.dornenex.mycimavip.Adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.mycimavip.Model.MoviesCompletWatch;
import com.dornenex.mycimavip.R;

import java.util.ArrayList;

import com.squareup.picasso.Picasso;

public class Adapter_CompletMovies extends RecyclerView.Adapter<Adapter_CompletMovies.MyViewHolder>{
    /**
     * Empty at first. setMoviesCompletWatches puts the caller's list in its place without copying
     * it.
     */
    public ArrayList<MoviesCompletWatch> moviesCompletWatches = new ArrayList<>();

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ProgressBar progressBar;
        public ImageView imageMovie ;


        /**
         * Initializes a new instance of the RecyclerView.b0 class with the
         * provided item view.
         *
         * @param itemView The <c>RecyclerView.b0.itemView</c> for the view
         *                 holder. This value cannot be <code>null</code>.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progress);
            imageMovie = itemView.findViewById(R.id.image);

        }
    }

    /**
     * Takes no listener, because rows here only display state and don't report taps.
     */
    public Adapter_CompletMovies() {
    }

    @Override
    public int getItemCount() {
        return moviesCompletWatches.size();
    }

    /**
     * Replaces the list as a whole and refreshes every row, so an empty list removes all posters.
     */
    public void setMoviesCompletWatches(ArrayList<MoviesCompletWatch> moviesCompletWatches) {
        this.moviesCompletWatches = moviesCompletWatches;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter_CompletMovies.MyViewHolder holder, int position) {
        MoviesCompletWatch moviesCompletWatch = moviesCompletWatches.get(position);
        // Picasso loads the image address into imageMovie. The null argument means no callback
        // runs when loading succeeds or fails.
        Picasso.get().load(moviesCompletWatch.getUrlImage()).into(holder.imageMovie,null);
        // The maximum is set before the progress because ProgressBar clamps progress to the
        // current maximum. With a total of 7200 and a current time of 1800 the bar is a quarter
        // full; setting progress first under a smaller old maximum could cut it short.
        holder.progressBar.setMax(moviesCompletWatch.getTotalTime());
        holder.progressBar.setProgress(moviesCompletWatch.getCurrentTime());
    }

    @NonNull
    @Override
    public Adapter_CompletMovies.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_movies_con_watch,parent,false);
        return new Adapter_CompletMovies.MyViewHolder(view);
    }
}
