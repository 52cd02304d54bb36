/*
 * Lists UrlPair episodes by name in cards and marks the one whose name matches the shared
 * HttpClient.selectedEpisode. A click goes through MultiClickListener type 0, which casts listener
 * back to SerieCallback and opens the episode's url in a new series screen.
 */
package app.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.mycimavip.R;

import java.util.ArrayList;

import app.listeners.SerieCallback;
import app.model.UrlPair;
import app.client.HttpClient;

public final class EpisodeAdapter extends RecyclerView.Adapter {

    public ArrayList<UrlPair> items = new ArrayList<>();
    /**
     * Typed as the empty marker interface, but the constructor fills it with a SerieCallback,
     * which the click handler relies on.
     */
    public EpisodeListener listener;

    public interface EpisodeListener 
	{}

    public final class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public TextView text;
        public CardView card;
        public ColorStateList defaultBackground;
        
        public EpisodeViewHolder(View itemView) {

            super(itemView);
            text = (TextView) itemView.findViewById(R.id.esptext);
            card = (CardView) itemView.findViewById(R.id.CardViewesp);
            // Read before any binding recolors the card, so it keeps the layout's own color for
            // restoring unselected rows.
            defaultBackground = card.getCardBackgroundColor();
        }
    }

    public EpisodeAdapter(SerieCallback listener) {
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EpisodeViewHolder holder = (EpisodeViewHolder)viewHolder;
        // Selection is compared by name, so episodes sharing a name are highlighted together. Both
        // color branches run on every bind, so a recycled card drops an earlier highlight.
        holder.text.setText(items.get(position).name);
		
        // Highlight the episode that is currently selected
        if(items.get(position).name.equals(HttpClient.selectedEpisode))		 
		    holder.card.setCardBackgroundColor(Color.parseColor("#e3bf59"));
        else
            holder.card.setCardBackgroundColor(holder.defaultBackground);
			
        holder.itemView.setOnClickListener(new MultiClickListener(this, position,0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_eps, parent, false);
        return new EpisodeViewHolder(view);
    }
};
