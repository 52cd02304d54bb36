/*
 * Opens MoviesContentNewActivity for a history entry when its row is tapped. It casts the
 * SavedMoviesAdapter's listener to HistoryFragmentListener to reach the fragment, which supplies
 * the activity context, and the SiteRouter, which supplies the server base. The SeriesTask used is
 * the one captured at bind time.
 */
package app.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.dornenex.mycimavip.new_version.ui.MoviesContentNewActivity;

import app.media.store.SeriesTask;
import app.ui.HistoryFragmentListener;

public final class MovieOpenClickListener implements View.OnClickListener {
    public final SavedMoviesAdapter adapter;
    public final SeriesTask item;

    public MovieOpenClickListener(SavedMoviesAdapter savedMoviesAdapter, SeriesTask item) {
        this.adapter = savedMoviesAdapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        SavedMoviesAdapter.SavedMoviesListener savedMoviesListener = this.adapter.listener;
        HistoryFragmentListener historyFragmentListener = (HistoryFragmentListener) savedMoviesListener;
        // The intent's context comes from getActivity(), so the fragment must be attached to an
        // activity when the tap happens.
        Intent intent = new Intent(historyFragmentListener.fragment.getActivity(), MoviesContentNewActivity.class);
        // The URL is the server base for item.web, "/", then item.url. item.web is also passed
        // separately as "web".
        intent.putExtra("url", historyFragmentListener.siteRouter.getServerUrl(item.web, historyFragmentListener.fragment.getActivity())+"/"+item.url);
        intent.putExtra("web", item.web);
        historyFragmentListener.fragment.startActivity(intent);
    }
}
