/*
 * Feeds a ViewPager2 slider with movie cards and makes it seem endless: binding the second-to-last
 * card posts a task that appends the whole list to itself. Each bound card loads its poster with
 * Glide, fills its texts, and wires the watch button to a per-item listener that passes that movie
 * to the adapter's listener.
 */
package app.handlers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.dornenex.mycimavip.R;
import com.dornenex.scraping.model.SliderMovie;

import java.util.ArrayList;

import app.ui.SliderMovieListener;

public  final   class SliderAdapter extends RecyclerView.Adapter {

    /**
     * Set only by the second constructor; onBindViewHolder posts the doubling task to it.
     */
    public ViewPager2 viewPager;
    public OnSliderClickListener listener;

    /**
     * Backing list read by position; the adapter's only change to it is the doubling in
     * loadMoreTask.
     */
    public ArrayList<SliderMovie> movies = new ArrayList<>();





    public SliderAdapter(OnSliderClickListener listener) {
        this.listener = listener;
    }

    public SliderAdapter(ViewPager2 viewPager2, SliderMovieListener listener) {
        this.viewPager = viewPager2;
        this.listener = listener;
    }


    @NonNull
    @Override
    public SliderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SliderViewHolder(android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_slider, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        SliderViewHolder vh = (SliderViewHolder) holder;
        SliderMovie movie = movies.get(position);

        // With 5 movies, binding position 3 posts the task and the list becomes 10, so the next
        // trigger is position 8; a one-item list never triggers, since the target is -1.
        if (position == movies.size() - 2) {
            // Posting defers the change until after the current bind, since notifying the adapter
            // while the RecyclerView is laying out is not allowed.
            viewPager.post(loadMoreTask);

        }

        // An empty image string shows the bundled logo instead, center-cropped like a poster.
        if ("".equals(movie.getImage())) {
            ((RequestBuilder) Glide.with(vh.itemView.getContext())
                    .load(R.drawable.logonew)
                    .centerCrop())
                    .into(vh.poster);
        } else {
            ((RequestBuilder) Glide.with(vh.itemView.getContext())
                    .load(movie.getImage())
                    .centerCrop())
                    .into(vh.poster);
        }

        vh.nameView.setText(movie.getName());
        vh.rateButton.setText(movie.getRate());
        vh.typesView.setText(movie.getTypes());
        vh.watchButton.setOnClickListener(new SliderItemClickListener(this, movie));


    }

    @Override
    public int getItemCount() {
        return movies.size();
    }


    // Appends the list to itself so the slider keeps scrolling.
    public Runnable loadMoreTask = new Runnable() {
        @Override
        public void run() {
            // ArrayList.addAll copies its argument to an array before appending, so passing the
            // list itself doubles it rather than looping.
            movies.addAll(movies);
            notifyDataSetChanged();
        }
    };

    public interface OnSliderClickListener {
        void onSliderClick(SliderMovie slideMovie);
    }

    public final class SliderViewHolder extends RecyclerView.ViewHolder {

        public ImageView poster;
        public TextView nameView;
        public MaterialButton watchButton;
        public MaterialButton rateButton;
        public TextView typesView;

        public SliderViewHolder(@NonNull View itemView) {
            super(itemView);
            poster = itemView.findViewById(R.id.img);
            nameView = itemView.findViewById(R.id.name);
            watchButton = itemView.findViewById(R.id.materialButton);
            rateButton = itemView.findViewById(R.id.rate);
            typesView = itemView.findViewById(R.id.types);
        }
    }
}
