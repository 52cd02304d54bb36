/*
 * Shows saved favorites (DownloadItem records) in the shared item_movies_new layout, with only the
 * image visible. Each bind builds the image URL from the SiteRouter's server base for item.web
 * plus item.image and hides the episode and tag labels. It also attaches a
 * FavoriteOpenClickListener and a FavoriteLongClickListener that hold the item itself. Those
 * listeners cast listener back to FavoritesFragmentListener to reach the fragment and its router.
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

import java.util.ArrayList;
import java.util.List;

import app.media.store.DownloadItem;
import app.sites.SiteRouter;
import app.ui.FavoritesFragmentListener;

public final class FavoritesAdapter extends RecyclerView.Adapter<FavoritesAdapter.FavoritesHolder> {
    /**
     * Declared as the empty FavoritesListener, but the constructor stores a
     * FavoritesFragmentListener, which is the type the click listeners cast to.
     */
    public FavoritesListener listener;
    public List<DownloadItem> items =
            new ArrayList<>();
    public SiteRouter urlHelper =
            new SiteRouter();

    public FavoritesAdapter(FavoritesFragmentListener favoritesListener) {
        this.listener = favoritesListener;
    }

    @Override
    public int getItemCount() {

        Log.d("TAG", "getItemCount: "+items.size());
        return items.size();
    }

    @Override
    public FavoritesAdapter.FavoritesHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new FavoritesAdapter.FavoritesHolder(android.view.LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_movies_new, viewGroup, false));
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(FavoritesHolder holder, int i) {
        DownloadItem item = items.get(i);
        // Base "b" and image "i.jpg" give "b/i.jpg". The base is looked up again on every bind.
        Glide.with(holder.itemView.getContext()).load(urlHelper.getServerUrl(item.web,holder.itemView.getContext())+"/"+item.image)
                .centerCrop()
                .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new jp.wasabeef.glide.transformations.RoundedCornersTransformation(20, 1)))
                .into(holder.imageView);

        // MovieAdapter fills these labels in the same layout. This adapter never does, so both are
        // hidden on every bind to keep recycled views from showing old text.
        holder.espView.setVisibility(View.GONE);
        holder.tagsView.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new FavoriteOpenClickListener(this, item));
        holder.itemView.setOnLongClickListener(new FavoriteLongClickListener(this, item));
    }


    public interface FavoritesListener {
    }

    public final class FavoritesHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView tagsView,espView;

        public FavoritesHolder(View view) {
            super(view);

            imageView = view.findViewById(R.id.image);
            tagsView = view.findViewById(R.id.tags);
            espView = view.findViewById(R.id.esp);
        }

    }
}
