/*
 * Shows each Link in items as a button labelled with its name, inflated from types_button. Binding
 * attaches a ButtonItemClickListener holding this adapter and the row position. At click time that
 * listener reads items and listener back from these public fields to deliver the clicked Link.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.mycimavip.R;

import java.util.ArrayList;

import app.movie.Link;

public   final class ButtonListAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty and has no setter; callers change this public list and must notify the adapter
     * themselves.
     */
    public ArrayList<Link> items = new ArrayList<>();
    public OnButtonClickListener listener;

    public interface OnButtonClickListener {
        void onItemClick(Link item);
    }

    public final class ButtonViewHolder extends RecyclerView.ViewHolder {
        public Button button;

        public ButtonViewHolder(View itemView) {
            super(itemView);
			button = itemView.findViewById(R.id.button);
        }}

    public ButtonListAdapter(OnButtonClickListener listener) {
        this.listener = listener;
    }



    @Override
    public int getItemCount() {return items.size();
    }  		

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        ButtonViewHolder holder = (ButtonViewHolder)viewHolder;
        holder.button.setText(items.get(position).name);
        // A fresh listener is set on every bind, so a recycled button never keeps the position of
        // its previous row.
        holder.button.setOnClickListener(new ButtonItemClickListener(this, position));
    }
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.types_button, parent, false);
        return new ButtonViewHolder(view);
    }
}
