/*
 * Shows a list of Info2 names as focusable cards that can be reached by key navigation. Each bind
 * attaches an EspFocusListener that recolors the card on focus. It also attaches a
 * MultiClickListener given this adapter, the row position and type code 1, so the click handler
 * gets the row index rather than the item.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Info2;

import com.dornenex.mycimavip.R;

import java.util.ArrayList;

public final class EspAdapter extends RecyclerView.Adapter<EspAdapter.EspViewHolder> {

    public OnEspClickListener listener;
    public ArrayList<Info2> items = new ArrayList<>();

    public interface OnEspClickListener {
        void onEspClick(Info2 info);
    }

    public EspAdapter(OnEspClickListener listener) {
        this.listener = listener;
    }

    @Override
    public EspViewHolder onCreateViewHolder(ViewGroup nonnull, int viewType) {
        View view = LayoutInflater.from(nonnull.getContext()).inflate(R.layout.item_esp, nonnull, false);
        // Both focus flags are set so the row takes focus from key navigation and also when
        // touched, and that focus is what fires the focus listener.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true); // Ensure focusable in touch mode
        return new EspViewHolder(view);
    }

    public final class EspViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public CardView cardView;

        public EspViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.name);
            cardView = view.findViewById(R.id.CardViewesp);
        }
    }

    @Override
    public void onBindViewHolder(EspViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.nameView.setText(items.get(position).name);
        holder.itemView.setOnFocusChangeListener(
                new EspFocusListener(holder, position)
        );
        holder.itemView.setOnClickListener(
                new MultiClickListener(EspAdapter.this, position, 1)
        );
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

}
