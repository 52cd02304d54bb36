/*
 * Builds and shows a new bottom sheet of watch links on each click. The sheet, its WatchAdapter
 * and the list it shows are stored on SerieContentActivity, and taps on rows go to a
 * WebWatchListener.
 */
package app.listeners;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.mycimavip.R;
import com.dornenex.mycimavip.View.SerieContentActivity;

import app.adapter.WatchAdapter;

public final class SerieDownloadClickListener implements View.OnClickListener {
    public final SerieContentActivity activity;

    public SerieDownloadClickListener(SerieContentActivity serieContentActivity) {
        this.activity = serieContentActivity;
    }

    @Override
    public final void onClick(View view) {
        SerieContentActivity serieContentActivity = this.activity;
        int i = SerieContentActivity.DEFAULT_INDEX;

        View inflateBottsheetInd = LayoutInflater.from(serieContentActivity.getApplicationContext()).inflate(R.layout.bottomsheet, null);
        // A new dialog and adapter are created on every click, replacing the activity's previous
        // references.
        serieContentActivity.secondBottomSheet = new com.google.android.material.bottomsheet.BottomSheetDialog(serieContentActivity);
        serieContentActivity.secondBottomSheet.setContentView(inflateBottsheetInd);
        // Each row tap is handed to a WebWatchListener bound to the same activity.
        serieContentActivity.extraAdapter = new WatchAdapter(new WebWatchListener(serieContentActivity));
        RecyclerView recyclerView = (RecyclerView) inflateBottsheetInd.findViewById(R.id.item_download);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(serieContentActivity, RecyclerView.VERTICAL, false));
        Log.d("TAG", "showButtomWatch: " + serieContentActivity.itemList);
        recyclerView.setAdapter(serieContentActivity.extraAdapter);
        WatchAdapter watchAdapter = serieContentActivity.extraAdapter;
        // itemList is the links list SerieDataObserver stored; the adapter takes that list object
        // itself, and notifyDataSetChanged redraws the rows.
        watchAdapter.items = serieContentActivity.itemList;
        watchAdapter.notifyDataSetChanged();
        // show runs last, after the adapter has its items, so the sheet opens already filled.
        serieContentActivity.secondBottomSheet.show();
    }
}
