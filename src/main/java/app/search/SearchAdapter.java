package app.search;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemClickListener;

/**
 * A one-row list holding a search box; a tap on the row sends the typed text to the main screen
 * (ItemClickListener's default branch).
 */
public final class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchViewHolder> {
    public final Context context;

    public SearchAdapter(Context context) {
        this.context = context;
    }

    public static final class SearchViewHolder extends RecyclerView.ViewHolder {
        public final EditText input;

        public SearchViewHolder(EditText input) {
            super(input);
            this.input = input;
        }
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchViewHolder(new EditText(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new ItemClickListener(this, holder, 3));
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
