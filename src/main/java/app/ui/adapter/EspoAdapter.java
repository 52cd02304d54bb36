/*
 * Lists Espo episodes, each with a rounded thumbnail, a title and a description split from the
 * name, and play and download icons. Each bind attaches a PlayClickListener and a
 * DownloadClickListener that hold this adapter and the row position. When tapped, both read items,
 * cast listener to AkwameActivityListener and call the view model's loadMovies: play passes false
 * and download passes true. Callers fill items directly.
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
import com.dornenex.mycimavip.new_version.ui.AkwameActivityListener;
import com.dornenex.scraping.model.Espo;

import java.util.ArrayList;


public final class EspoAdapter
        extends RecyclerView.Adapter<EspoAdapter.EspoHolder> {
    /**
     * Typed as the empty OnEspoClickListener, but the constructor stores an AkwameActivityListener
     * here, and the click listeners cast it back to reach its activity.
     */
    public OnEspoClickListener listener;
    public ArrayList<Espo> items = new ArrayList<>();

    public EspoAdapter(AkwameActivityListener akwameActivityListener) {
        this.listener = akwameActivityListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public EspoAdapter.EspoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EspoAdapter.EspoHolder(android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.espo_item, parent, false));
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(EspoHolder holder, int i) {
        // Names are "title:description". The limit of 2 keeps later colons in the description, so
        // "A:B:C" shows title "A" and description "B:C". A name with no colon has an empty
        // description.
        String[] parts = items.get(i).getName().split(":", 2);
        holder.descriptionView.setText(parts.length > 1 ? parts[1] : "");
        // Same split as above. Index 0 always exists, because split returns the whole name as one
        // element when there is no colon.
        holder.titleView.setText(items.get(i).getName().split(":", 2)[0]);
        // Both listeners capture position i, not the Espo, and look the item up again at tap time.
        holder.downloadButton.setOnClickListener(new DownloadClickListener(this, i));
        holder.playButton.setOnClickListener(new PlayClickListener(this, i));

        // The thumbnail is loaded on each bind with its corners rounded at radius 20.
        Glide.with(holder.itemView.getContext())
                .load(items.get(i).getImage())
                .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new jp.wasabeef.glide.transformations.RoundedCornersTransformation(20, 1)))
                .into(holder.thumbnailView);

    }

    public interface OnEspoClickListener {
    }

    public final class EspoHolder extends RecyclerView.ViewHolder {
        public ImageView playButton;
        public TextView descriptionView;
        public ImageView downloadButton;
        public ImageView thumbnailView;
        public TextView titleView;

        public EspoHolder(View view) {
            super(view);
            downloadButton = view.findViewById(R.id.image_view_item_episode_download);
            descriptionView = view.findViewById(R.id.text_view_item_episode_description);
            titleView = view.findViewById(R.id.text_view_item_episode_title);
            thumbnailView = view.findViewById(R.id.image_view_item_episode_thumbail);
            playButton = view.findViewById(R.id.play);
        }
    }
}
