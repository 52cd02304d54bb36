/*
 * Appends each list a LiveData emits to the search results adapter, so results keep building up.
 * SearchEditorActionListener empties the items when a new query starts.
 */
package app.tv.listeners;

import androidx.lifecycle.Observer;

import com.dornenex.mycimavip.Tv.SearchTvActivity;

import java.util.ArrayList;

public final class SearchResultsObserver implements Observer {
    public final SearchTvActivity activity;

    public SearchResultsObserver(SearchTvActivity searchTvActivity) {
        this.activity = searchTvActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ArrayList genres = (ArrayList) obj;
        this.activity.resultsAdapter.addItems(genres);
    }
}
