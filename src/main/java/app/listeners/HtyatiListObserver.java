/*
 * Feeds search results from LiveData into the HtyatiActivity adapter. The first batch becomes the
 * adapter's list, later batches are appended to it, and the list is redrawn either way.
 */
package app.listeners;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.dornenex.mycimavip.View.HtyatiActivity;

import java.util.ArrayList;

import app.adapter.MovieAdapter2;

public final class HtyatiListObserver implements Observer {
    public final HtyatiActivity activity;

    public HtyatiListObserver(HtyatiActivity htyatiActivity) {
        this.activity = htyatiActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        MovieAdapter2 adapter = this.activity.adapter;
        // A non-empty list means earlier pages are already shown, so the new page is appended; for
        // example, 20 rows plus a 20-item page gives 40 rows.
        if (adapter.items.size() > 0) {
            Log.d("TAG", "addtoolde: add new item");
            adapter.items.addAll(arrayList);
            adapter.notifyDataSetChanged();
        } else {
            Log.d("TAG", "addtoolde:first add");
            // The adapter takes the emitted list object itself, so later appends go into that same
            // list.
            adapter.items = arrayList;
            adapter.notifyDataSetChanged();
        }
    }
}
