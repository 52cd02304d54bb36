/*
 * Lists the saved history in a three-column grid fed from the history database. onCreateView
 * subscribes to seriesDao().getAll() on an I/O thread and passes each list to HistoryListConsumer,
 * built on the activity-scoped HistoryViewModel. The view model's items LiveData then replaces the
 * adapter's list. A tap opens the content screen for the entry, and a long press opens a dialog
 * whose clear button deletes that entry. onDestroyView disposes the database subscription.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.mycimavip.R;
import com.dornenex.mycimavip.new_version.ui.MoviesContentNewActivity;
import com.dornenex.mycimavip.new_version.ui.dataBase.HistorieDataBase;

import app.media.store.SeriesTask;
import app.media.store.HistoryListConsumer;
import app.media.store.HistoryViewModel;
import app.sites.SiteRouter;
import app.ui.adapter.SavedMoviesAdapter;

import java.util.List;

public class HistoryFragment extends Fragment {
    public SavedMoviesAdapter adapter;
    public RecyclerView recyclerView;
    public HistoryViewModel viewModel;
    /**
     * Set on each long press; HistoryClearClickListener and the dismiss listener both close the
     * dialog this field holds when they run.
     */
    public Dialog dialog;
    public static final int DEFAULT_PAGE = 0;
    public View rootView;
    /**
     * Holds the getAll subscription for the current view so onDestroyView can end it; a new
     * container is made on each onCreateView.
     */
    private io.reactivex.rxjava3.disposables.CompositeDisposable disposables;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_history, container, false);

        // Scoped to the activity, so other fragments in it that ask for HistoryViewModel share
        // this instance.
        viewModel= new androidx.lifecycle.ViewModelProvider(getActivity()).get(HistoryViewModel.class);

        // Load the saved history off the main thread
        Context context = getContext();
        disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        io.reactivex.rxjava3.core.Flowable history = HistorieDataBase.getInstance(context).seriesDao().getAll().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
        HistoryListConsumer consumer = new HistoryListConsumer(viewModel);
        io.reactivex.rxjava3.disposables.Disposable subscriber;
        subscriber = history.subscribe(consumer);
        disposables.add(subscriber);

        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),3));

        SiteRouter helper = new SiteRouter();
        // The adapter is built before viewModel.items is observed below, so onChanged always finds
        // it set.
        adapter= new SavedMoviesAdapter(new HistoryFragmentListener(this, helper) {
            @Override
            public void onItemClick(SeriesTask item) {
                // Passes the entry's url and web values to MoviesContentNewActivity under the same
                // keys the favorites and home screens use.
                Intent intent=new Intent(getActivity(),MoviesContentNewActivity.class);
                intent.putExtra("url",item.getUrl());
                intent.putExtra("web",item.getWeb());
                startActivity(intent);

            }

            @Override
            public void onItemLongClick(SeriesTask history) {
                dialog = new Dialog(getActivity());
                dialog.setContentView(R.layout.dialog_leave);
                // Cancelable, so the back key closes the dialog without deleting anything.
                dialog.setCancelable(true);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setTitle(history.getTitle());
                Button clearButton = dialog.findViewById(R.id.clear);
                clearButton.setOnClickListener(new HistoryClearClickListener(HistoryFragment.this, history));
                Button dismissButton = dialog.findViewById(R.id.dismiss);
                dismissButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the dialog field at click time, and by then it holds this same
                        // dialog unless a newer long press has replaced it.
                        dialog.dismiss();
                    }
                });
                //now that the dialog is set up, it's time to show it
                dialog.show();
            }
        });

        // The fragment's view is the lifecycle owner here, so this observer ends with this
        // fragment's view. Each delivery replaces the adapter's whole list and redraws every cell.
        viewModel.items.observe(getViewLifecycleOwner(), new Observer<List<SeriesTask>>() {
            @Override
            public void onChanged(List<SeriesTask> items) {
                adapter.items=items;
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (disposables != null) {
            // Ends the database stream for this view so the consumer stops writing to the view
            // model once the view is gone.
            disposables.dispose();
        }
        super.onDestroyView();
    }

}
