/*
 * Shows the history fragment's SeriesTask entries in the shared item_movies_new layout, with only
 * the poster visible. Each bind loads the image from the SiteRouter's server base for item.web
 * joined to item.img and hides the episode and tag labels. It also attaches a
 * MovieOpenClickListener and a MovieLongClickListener that hold the item. Those listeners cast
 * listener back to HistoryFragmentListener to reach the history fragment.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dornenex.mycimavip.R;

import java.util.ArrayList;
import java.util.List;

import app.media.store.SeriesTask;
import app.sites.SiteRouter;
import app.ui.HistoryFragmentListener;

public final class SavedMoviesAdapter extends RecyclerView.Adapter<SavedMoviesAdapter.SavedMoviesHolder> {
    /**
     * Declared as the empty SavedMoviesListener, but the constructor takes a
     * HistoryFragmentListener, which is the type the click listeners cast to.
     */
    public SavedMoviesListener listener;
    /**
     * Callers replace or fill items directly. Nothing here calls notifyDataSetChanged, so callers
     * must notify the adapter after changing the list.
     */
    public List<SeriesTask> items = new ArrayList<>();
    public SiteRouter urlHelper = new SiteRouter();

    public SavedMoviesAdapter(HistoryFragmentListener savedEpisodesListener) {
        this.listener = savedEpisodesListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public SavedMoviesAdapter.SavedMoviesHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new SavedMoviesAdapter.SavedMoviesHolder(android.view.LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_movies_new, viewGroup, false));
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(SavedMoviesHolder holder, int i) {
        SeriesTask item = items.get(i);
        // The image URL is the server base for item.web, "/", then item.img, resolved on every
        // bind.
        Glide.with(holder.itemView.getContext()).load(urlHelper.getServerUrl(item.web,holder.itemView.getContext())+"/"+item.img)
                .centerCrop()
                .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new jp.wasabeef.glide.transformations.RoundedCornersTransformation(20, 1)))
                .into(holder.imageView);

        // MovieAdapter fills these labels in the same layout. This adapter never does, and hiding
        // them on every bind keeps recycled views consistent.
        holder.espView.setVisibility(View.GONE);
        holder.tagsView.setVisibility(View.GONE);
        // The listeners capture the SeriesTask, so they stay tied to it if positions shift.
        holder.itemView.setOnClickListener(new MovieOpenClickListener(this, item));
        holder.itemView.setOnLongClickListener(new MovieLongClickListener(this, item));

    }

    public interface SavedMoviesListener {
    }

    public final class SavedMoviesHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView espView, tagsView;

        public SavedMoviesHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            tagsView = view.findViewById(R.id.tags);
            espView = view.findViewById(R.id.esp);
        }
    }


}
