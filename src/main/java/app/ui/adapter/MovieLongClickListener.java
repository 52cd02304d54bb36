/*
 * On a long press of a history row, opens a confirmation dialog from deletefavorite_dialog on the
 * HistoryFragment. The fragment is reached by casting the SavedMoviesAdapter's listener to
 * HistoryFragmentListener. The Dialog is stored in the fragment's dialog field; its delete view
 * gets a HistoryClearClickListener for the captured SeriesTask, and its cancel icon gets a
 * HistoryDismissClickListener.
 */
package app.ui.adapter;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dornenex.mycimavip.R;

import app.media.store.SeriesTask;
import app.ui.HistoryClearClickListener;
import app.ui.HistoryDismissClickListener;
import app.ui.HistoryFragment;
import app.ui.HistoryFragmentListener;

public final class MovieLongClickListener implements View.OnLongClickListener {
    public final SavedMoviesAdapter adapter;
    public final SeriesTask item;

    public MovieLongClickListener(SavedMoviesAdapter savedMoviesAdapter, SeriesTask item) {
        this.adapter = savedMoviesAdapter;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        SavedMoviesAdapter.SavedMoviesListener savedMoviesListener = this.adapter.listener;
        HistoryFragment historyFragment = ((HistoryFragmentListener) savedMoviesListener).fragment;

        // A new Dialog replaces the field on each long press. The two button listeners receive the
        // fragment, not the Dialog.
        historyFragment.dialog = new Dialog(historyFragment.getActivity());
        historyFragment.dialog.setContentView(R.layout.deletefavorite_dialog);
        TextView deleteBtn = historyFragment.dialog.findViewById(R.id.button_upgrade);
        ImageView cancelBtn = historyFragment.dialog.findViewById(R.id.image_view_cancel);
        deleteBtn.setOnClickListener(new HistoryClearClickListener(historyFragment, item));
        cancelBtn.setOnClickListener(new HistoryDismissClickListener(historyFragment));
        historyFragment.dialog.show();
        // Returning true consumes the event, so no click follows on release.
        return true;
    }
}
