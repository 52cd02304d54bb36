/*
 * Opens a bottom sheet listing the movie's watch links. Each click builds a fresh
 * BottomSheetDialog and WatchAdapter and stores both on the activity. It then fills the adapter
 * from the activity's mylist and shows the sheet, and picking an entry goes to
 * WebViewLoadListener.
 */
package app.listeners;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.WatchAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dornenex.mycimavip.R;
import com.dornenex.mycimavip.View.MoviesActivity;

public final class MoviesDownloadClickListener implements View.OnClickListener {
    public final MoviesActivity activity;

    public MoviesDownloadClickListener(MoviesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MoviesActivity moviesActivity = this.activity;
        // The layout is inflated with the application context, while the dialog itself is built on
        // the activity.
        View inflate = LayoutInflater.from(moviesActivity.getApplicationContext()).inflate(R.layout.bottomsheet, null);
        moviesActivity.secondBottomSheetDialog = new BottomSheetDialog(moviesActivity);
        moviesActivity.secondBottomSheetDialog.setContentView(inflate);
        // Every click replaces the adapter held in moviesHelper with a new one.
        moviesActivity.moviesHelper = new WatchAdapter(new WebViewLoadListener(moviesActivity));
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.item_download);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(moviesActivity, RecyclerView.VERTICAL, false));
        Log.d("TAG", "showButtomWatch: " + moviesActivity.mylist);
        recyclerView.setAdapter(moviesActivity.moviesHelper);
        WatchAdapter watchAdapter = moviesActivity.moviesHelper;
        // Items are assigned directly, so notifyDataSetChanged is needed for the list to redraw.
        // mylist is set by MoviesDataObserver, so before data arrives it holds whatever the
        // activity started with.
        watchAdapter.items = moviesActivity.mylist;
        watchAdapter.notifyDataSetChanged();
        moviesActivity.secondBottomSheetDialog.show();
    }
}
