/*
 * Replaces the series screen's category list with each list a LiveData emits and redraws it,
 * dropping earlier categories. The adapter is read from the activity on every call, so a replaced
 * adapter is used.
 */
package app.tv.listeners;

import androidx.lifecycle.Observer;

import app.adapter.EspAdapter;
import com.dornenex.mycimavip.Tv.SerieActivity;

import java.util.ArrayList;

public final class SerieListObserver implements Observer {
    public final SerieActivity activity;

    public SerieListObserver(SerieActivity seriesActivity) {
        this.activity = seriesActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ArrayList it = (ArrayList) obj;
        EspAdapter adapter = this.activity.typesAdapter;
        adapter.items = it;
        adapter.notifyDataSetChanged();
    }
}
