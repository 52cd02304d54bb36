package app.listeners;

import android.net.Uri;
import android.view.KeyEvent;
import android.widget.TextView;

import com.dornenex.mycimavip.View.HtyatiActivity;

public final class HtyatiSearchEditorListener implements TextView.OnEditorActionListener {
    public final HtyatiActivity activity;

    public HtyatiSearchEditorListener(HtyatiActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only action id 3 (EditorInfo.IME_ACTION_SEARCH) runs a search. Returning false leaves
        // other actions to default handling.
        if (actionId != 3) {
            return false;
        }
        // A new search starts from an empty grid and pages again from 2.
        this.activity.adapter.items.clear();
        this.activity.adapter.notifyDataSetChanged();
        this.activity.startPage = 2;
        // The typed text is encoded and appended to the page 1 search query.
        this.activity.viewModel.loadServers(new StringBuilder("https://www.faselhd.club/page/1?s=").append(Uri.encode(String.valueOf(this.activity.search.getText()))).toString());
        return true;
    }
}
