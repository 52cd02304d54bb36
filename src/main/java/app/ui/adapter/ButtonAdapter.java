/*
 * Shows a list of Info entries as buttons, one per row, each labelled with the entry's name.
 * Callers fill the public items list. A tap reaches the OnButtonClickListener given at
 * construction through an InfoClickListener, which looks the entry up by its bound position.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.mycimavip.R;
import com.dornenex.scraping.model.Info;

import java.util.ArrayList;


public final class ButtonAdapter extends RecyclerView.Adapter<ButtonAdapter.ButtonHolder> {
    public OnButtonClickListener listener;
    public ArrayList<Info> items;

    public ButtonAdapter(OnButtonClickListener onButtonClickListener) {
        this.items = new ArrayList<>();
        this.listener = onButtonClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ButtonHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ButtonHolder(android.view.LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.types_button, viewGroup, false));
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(ButtonHolder holder, int i) {
        holder.button.setText(items.get(i).getName());
        // The listener keeps position i rather than the Info and reads items when the tap happens,
        // so items must still hold an entry at that index when the button is tapped.
        holder.button.setOnClickListener(new InfoClickListener(this, i));
    }


    public interface OnButtonClickListener {
        void onButtonClick(Info info);
    }

    public final class ButtonHolder extends RecyclerView.ViewHolder {
        public Button button;

        public ButtonHolder(View view) {
            super(view);
            button = view.findViewById(R.id.button);
        }
    }
}
