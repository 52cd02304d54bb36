/*
 * Displays favorite items as Picasso thumbnails, building each image URL by prefixing baseUrl to
 * the item's stored image path. Clicks go to a MovieClickListener given this adapter, the bound
 * FavoriteItem and type code 1. It reuses MovieAdapter2's item_movie_all layout and reads the same
 * img view.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import app.model.FavoriteItem;
import app.screens.FavoritesFragment;

import com.dornenex.mycimavip.R;

import java.util.ArrayList;
import java.util.List;

public final class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailAdapter.ThumbnailViewHolder> {

    public OnThumbnailClickListener listener;
    /**
     * Typed as List rather than ArrayList, so any List implementation can be assigned here.
     */
    public List<FavoriteItem> items = new ArrayList<>();
    public String baseUrl;

    public interface OnThumbnailClickListener {
    }

    /**
     * The FavoritesFragment.ThumbnailClickListener is stored as OnThumbnailClickListener, so it must
     * implement that interface.
     */
    public ThumbnailAdapter(String baseUrl, FavoritesFragment.ThumbnailClickListener listener) {
        this.listener = listener;
        this.baseUrl = baseUrl;
    }

    @Override
    public ThumbnailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_movie_all, parent, false);
        return new ThumbnailViewHolder(view);
    }

    public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnailView;

        public ThumbnailViewHolder(View itemView) {
            super(itemView);
            thumbnailView = itemView.findViewById(R.id.img);
        }
    }

    @Override
    public void onBindViewHolder(ThumbnailViewHolder holder, int position) {
        FavoriteItem item = items.get(position);
        // An empty image path loads a fixed placeholder URL. Otherwise baseUrl and the path are
        // joined with no separator added: base "base/" with image "a.jpg" loads "base/a.jpg", so
        // one side must supply the slash.
        if ("".equals(item.image)) {
            Picasso.get()
                    .load("https://static.thenounproject.com/png/504708-200.png")
                    .into(holder.thumbnailView, null);
        } else {
            Picasso.get()
                    .load(baseUrl + item.image)
                    .into(holder.thumbnailView, null);
        }
        holder.itemView.setOnClickListener(
            new MovieClickListener(ThumbnailAdapter.this, item, 1)
        );
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
