/*
 * Shows a list of Info entries as plain text rows from item_list, one row per entry, using each
 * entry's name. Callers fill the public items list. Each bound row gets a NavClickListener built
 * from this adapter, the row position and the fixed value 4, and the OnInfoClickListener given at
 * construction is kept in the public listener field.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.mycimavip.R;
import com.dornenex.scraping.model.Info;

import java.util.ArrayList;

import app.adapter.NavClickListener;

public final class InfoAdapter
        extends RecyclerView.Adapter<InfoAdapter.TextHolder> {
    public ArrayList<Info> items;
    public OnInfoClickListener listener;

    /**
     * Starts with an empty list, so getItemCount is 0 until a caller adds entries to items.
     */
    public InfoAdapter(OnInfoClickListener Listener) {
        items = new ArrayList<>();
        this.listener = Listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public InfoAdapter.TextHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InfoAdapter.TextHolder(android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list, parent, false));
    }

    @Override
    public void onBindViewHolder(TextHolder holder, int i) {
        holder.textView.setText(items.get(i).getName());
        holder.itemView.setOnClickListener(new NavClickListener(this, i, 4));
    }


    public interface OnInfoClickListener {
        void onInfoClick(Info info);
    }

    public final class TextHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public TextHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.text_1);
        }
    }
}
