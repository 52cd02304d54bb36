/*
 * Replaces the DownloadsFragment adapter's items with each emitted list and redraws every row. A
 * value that is not an ArrayList throws ClassCastException.
 */
package app.screens;

import java.util.ArrayList;

public final class DownloadsObserver implements androidx.lifecycle.Observer {
    public final DownloadsFragment fragment;
    public DownloadsObserver(DownloadsFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onChanged(Object value) {
        ArrayList localMovies = (ArrayList) value;
        fragment.adapter.items = localMovies;
        fragment.adapter.notifyDataSetChanged();
    }
}
