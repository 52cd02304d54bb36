/*
 * Shows Info2 entries as buttons from types_button and lets addResults fold a TypeMoviesAll2 into
 * them. Each button gets a ListItemClickListener that reports the Info2 at its position to
 * listener.onItemClick.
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

import app.model.Info2;
import app.model.TypeMoviesAll2;

public final class TextListAdapter extends RecyclerView.Adapter {

    public  ArrayList<Info2> items = new ArrayList<>();
    public OnTextItemClickListener listener;


    public interface OnTextItemClickListener {
        void onItemClick(Info2 item);
    }

    public final class TextViewHolder extends RecyclerView.ViewHolder {
        public Button button;
		
        public TextViewHolder(View itemView) {
            super(itemView);
			button = itemView.findViewById(R.id.button);
        }}

    public TextListAdapter(OnTextItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Appends and never clears: each call adds to what is already listed, then redraws every row.
     */
    public final void addResults( TypeMoviesAll2 details) {
        if (details.temps != null) {
            // temps is wrapped in a new Info2 so it can go first, alongside the Info2 entries the
            // details already hold.
            Info2 res = new Info2(details.temps, null);
            items.add(res);
        }
		
        // Order is temps, then all types, then contry, quality and tasnife. Example: temps set,
        // three types, contry null, quality set and tasnife null give five entries, with quality
        // last.
        if (details.allTypes.size() != 0)
            items.addAll(details.allTypes);
			
        if (details.contry!=null)
		    items.add(details.contry);
		
        if(details.quality!=null)
            items.add(details.quality);
			
		if(details.tasnife!=null)
			items.add(details.tasnife);
			
        notifyDataSetChanged();

    }
    @Override
    public final int getItemCount() {return items.size();
    }  		
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        TextViewHolder holder = (TextViewHolder)viewHolder;
        holder.button.setText(items.get(position).name);
        // The listener holds the position, and the Info2 is looked up only when the button is
        // clicked.
        holder.button.setOnClickListener(new ListItemClickListener(this, position));
    }
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.types_button, parent, false);
        return new TextViewHolder(view);
    }
}
