/*
 * Presents Info2 quality options as focusable cards named from items. Each bind attaches a
 * CardFocusListener for the focus color and a NavClickListener given this adapter, the row
 * position and type code 2. Neither listener holds the Info2 itself, so items must still hold the
 * same entry at that index when a click arrives.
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

public final class QualityAdapter extends RecyclerView.Adapter<QualityAdapter.QualityViewHolder> {

    public OnQualityClickListener listener;
    public ArrayList<Info2> items = new ArrayList<>();

    public interface OnQualityClickListener {
        void onQualityClick(Info2 info);
    }

    public QualityAdapter(OnQualityClickListener listener) {
        this.listener = listener;
    }

    @Override
    public QualityAdapter.QualityViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_qualty, parent, false);
        // Touch-mode focusability makes the card take focus when touched, so the CardFocusListener
        // fires on touch screens as well as on key navigation.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true); // Ensure focusable in touch mode
        return new QualityAdapter.QualityViewHolder(view);
    }

    public final class QualityViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public CardView cardView;

        public QualityViewHolder(final View view) {
            super(view);
            nameView = view.findViewById(R.id.name);
            cardView = view.findViewById(R.id.CardViewesp);
        }
    }


    @Override
    public void onBindViewHolder(QualityAdapter.QualityViewHolder holder,@SuppressLint("RecyclerView") int position) {
        holder.nameView.setText(items.get(position).name);
        holder.itemView.setOnFocusChangeListener(
                new CardFocusListener(holder, position)
        );
        holder.itemView.setOnClickListener((new NavClickListener(QualityAdapter.this, position, 2)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


}
