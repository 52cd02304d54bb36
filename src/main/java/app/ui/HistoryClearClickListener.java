package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dornenex.mycimavip.new_version.ui.dataBase.HistorieDataBase;

import app.media.store.HistoryDeleteObserver;
import app.media.store.HistoryDeleteTask;
import app.media.store.HistoryItem;

/**
 * Deletes the long-pressed history entry from HistorieDataBase and closes the dialog.
 */
public final class HistoryClearClickListener implements View.OnClickListener {
    public final HistoryFragment fragment;
    public final HistoryItem history;

    public HistoryClearClickListener(HistoryFragment fragment, HistoryItem history) {
        this.fragment = fragment;
        this.history = history;
    }

    @Override
    public final void onClick(View view) {
        // The activity is read once and shared by the database lookup and HistoryDeleteObserver.
        FragmentActivity activity = fragment.getActivity();
        HistorieDataBase base = HistorieDataBase.getInstance(activity);
        HistoryDeleteTask deleteTask = new HistoryDeleteTask(base, history);
        uc.c_2 completable = new uc.a_2(deleteTask).n(ed.a_2.c);
        mc.j_2 mainThread = lc.b_2.a();
        new uc.b_2(completable, mainThread).l(new HistoryDeleteObserver(activity));
        // The dialog closes right after the delete is started, without waiting for its result.
        fragment.dialog.dismiss();
    }
}
