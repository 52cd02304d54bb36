package app.tv.listeners;

import android.net.Uri;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dornenex.mycimavip.Tv.SearchTvActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchTvActivity activity;

    public SearchEditorActionListener(SearchTvActivity searchTvActivity) {
        this.activity = searchTvActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i != EditorInfo.IME_ACTION_SEARCH) {
            // Any action other than search returns false, so the editor keeps its default handling
            // for it.
            return false;
        } else {
            // A new query starts from an empty list and from the first page.
            this.activity.resultsList.setAdapter(this.activity.resultsAdapter);
            this.activity.resultsAdapter.items = new java.util.ArrayList<>();
            this.activity.page = 2;

            // One query runs three searches, one for each result list: the plain search path, then the
            // series list and the anime list. For example, query abc gives base +
            // search/abc/list/anime/.
            this.activity.searchViewModel.search(1, SearchTvActivity.getBaseUrl(this.activity) + "search/" + Uri.encode(this.activity.searchInput.getText().toString()));
            this.activity.searchViewModel.search(3, SearchTvActivity.getBaseUrl(this.activity) + "search/" + Uri.encode(this.activity.searchInput.getText().toString()) + "/list/series/");
            this.activity.searchViewModel.search(2, SearchTvActivity.getBaseUrl(this.activity) + "search/" + Uri.encode(this.activity.searchInput.getText().toString()) + "/list/anime/");
            return true;
        }
    }
}
