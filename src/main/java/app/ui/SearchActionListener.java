/*
 * Listens for the search key and replaces whatever fills the container with a fresh Explore
 * screen, passing the typed text as its argument.
 */
package app.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dornenex.mycimavip.R;

/** The home screen's search box: the search key opens Explore with the typed text as its query. */
public final class SearchActionListener implements TextView.OnEditorActionListener {
    public final HomeFragment fragment;

    public SearchActionListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false for other keys leaves their default handling in place.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        ExploreFragment explore = new ExploreFragment();
        Bundle args = new Bundle();
        // Explore must read the "query" key from its arguments to pick this up.
        args.putString("query", v.getText().toString());
        explore.setArguments(args);
        // replace rather than add drops the home screen from the container, and no back-stack
        // entry is recorded.
        fragment.getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, explore).commit();
        return true;
    }
}
