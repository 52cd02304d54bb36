/*
 * Swaps a SlideAdapter's items for each emitted list and calls notifyDataSetChanged, which rebinds
 * every row. The value must be an ArrayList, or the cast throws.
 */
package app.screens;

import java.util.ArrayList;

import app.adapter.SlideAdapter;

public final class ListUpdateObserver implements androidx.lifecycle.Observer {
    public final SlideAdapter adapter;
    public ListUpdateObserver(SlideAdapter slideAdapter) {
        this.adapter = slideAdapter;
    }
    @Override
    public final void onChanged(Object value) {
        ArrayList fetchedList = (ArrayList) value;
        adapter.items = fetchedList;
        adapter.notifyDataSetChanged();
    }
}
