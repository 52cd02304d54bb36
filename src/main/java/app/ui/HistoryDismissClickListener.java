package app.ui;

import android.view.View;

/** Cancel of the history delete dialog: closes it. */
public final class HistoryDismissClickListener implements View.OnClickListener {
    public final HistoryFragment fragment;

    public HistoryDismissClickListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.dialog.dismiss();
    }
}
