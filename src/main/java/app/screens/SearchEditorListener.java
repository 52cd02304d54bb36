/*
 * Reacts only to the keyboard's search action. It turns the typed text into a site search URL and
 * starts the view model loading page 1 of it. It also wires the result tabs and swaps the input
 * box for the results header. The fragment's fields are shared as they stand, so the fragment must
 * have created them before this listener fires.
 */
package app.screens;

import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dornenex.mycimavip.R;
import com.dornenex.mycimavip.View.MainActivity;

/**
 * The search box's keyboard action: searches the typed words on the site, then shows the result
 * tabs in place of the box.
 */
public final class SearchEditorListener implements TextView.OnEditorActionListener {
    public final SearchFragment fragment;

    public SearchEditorListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Other actions return false so the keyboard's default handling still applies.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        String query = fragment.searchInput.getText().toString();
        // The observer is attached before the search starts, so the first results page the view
        // model posts is received.
        fragment.observeViewModel();
        MainActivity.titel.setText(fragment.getString(R.string.search_by) + "  " + query);
        // Uri.encode escapes spaces and non-ASCII letters, so the query forms one valid path
        // segment; for example "a b" becomes "a%20b".
        fragment.viewModel.search(1, SearchFragment.getBaseUrl(fragment) + "search/" + Uri.encode(query));
        fragment.tabLayout.addOnTabSelectedListener(new SearchTabListener(fragment));
        fragment.searchInput.setVisibility(View.GONE);
        fragment.infoLayout.setVisibility(View.VISIBLE);
        return true;
    }
}
