/*
 * Fetches the next page of the three searches that SearchEditorActionListener starts, using ids 1,
 * 3 and 2 for the plain, series and anime lists.
 */
package app.tv.listeners;

import android.net.Uri;
import android.view.View;

import com.dornenex.mycimavip.Tv.SearchTvActivity;

public final class SearchPageClickListener implements View.OnClickListener {
    public final SearchTvActivity activity;

    public SearchPageClickListener(SearchTvActivity searchTvActivity) {
        this.activity = searchTvActivity;
    }

    @Override
    public final void onClick(View it) {
        SearchTvActivity searchActivity = this.activity;
        String searchPath = "search/";
        // The plain search pages through the path, while the series and anime lists page through a
        // page_number query. For query abc on page 2, the urls end in search/abc/page/2/ and
        // search/abc/list/series/?page_number=2/. The input is re-read and encoded on each call,
        // so editing the box changes the next page's query.
        searchActivity.searchViewModel.search(1, SearchTvActivity.getBaseUrl(searchActivity) + searchPath + Uri.encode(searchActivity.searchInput.getText().toString()) + "/page/" + searchActivity.page + "/");
        searchActivity.searchViewModel.search(3, SearchTvActivity.getBaseUrl(searchActivity) + searchPath + Uri.encode(searchActivity.searchInput.getText().toString()) + "/list/series/?page_number=" + searchActivity.page + "/");
        searchActivity.searchViewModel.search(2, SearchTvActivity.getBaseUrl(searchActivity) + searchPath + Uri.encode(searchActivity.searchInput.getText().toString()) + "/list/anime/?page_number=" + searchActivity.page + "/");
        // page advances only after all three requests have been made, so they share one page
        // number.
        searchActivity.page++;
    }
}
