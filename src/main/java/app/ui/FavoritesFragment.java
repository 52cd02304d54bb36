/*
 * Shows the saved favorites in a three-column grid that follows the movies database. onCreateView
 * subscribes to the database's getAll stream on an I/O thread and passes each list to
 * FavoriteListConsumer, built on the activity-scoped FavoriteViewModel. The view model's items
 * LiveData then refreshes the adapter. A tap opens the content screen for the item, and a long
 * press opens a dialog whose clear and dismiss buttons read the dialog field. onDestroyView
 * disposes the database subscription, and perform swaps this fragment for HomeFragment.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.mycimavip.R;
import com.dornenex.mycimavip.new_version.ui.MoviesContentNewActivity;
import com.dornenex.mycimavip.new_version.ui.dataBase.MoviesDataBase;

import app.listeners.ActionCallback;
import app.media.store.DownloadItem;
import app.media.store.FavoriteListConsumer;
import app.media.store.FavoriteViewModel;
import app.sites.SiteRouter;
import app.ui.adapter.FavoritesAdapter;

import java.util.List;

public class FavoritesFragment extends Fragment implements ActionCallback {
    public RecyclerView recyclerView;
    public FavoritesAdapter adapter;
    public FavoriteViewModel viewModel;
    /**
     * Holds the dialog from the latest long press; the clear and dismiss listeners dismiss
     * whatever this field points to, so it must be set before they run.
     */
    public Dialog dialog;
    public static final int DEFAULT_PAGE = 0;
    /**
     * Owns the database subscription for the current view; it is created in onCreateView and
     * disposed and cleared in onDestroyView.
     */
    private io.reactivex.rxjava3.disposables.CompositeDisposable viewDisposables;

    /**
     * Puts a new HomeFragment into fragmentContainer through the activity's fragment manager, so
     * the fragment must be attached when this is called.
     */
    @Override
    public void perform() {
        Fragment fragment = new HomeFragment();
        FragmentManager fragmentManager;
        Log.d("TAG", "onBackPressed: 1");
        fragmentManager = getActivity().getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(com.dornenex.mycimavip.R.id.fragmentContainer, fragment);
        fragmentTransaction.commit();
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_favoriter, container, false);


        recyclerView = rootView.findViewById(R.id.recyclerView);


        // Scoped to the activity, so other fragments of the same activity that ask for
        // FavoriteViewModel get this same instance and its items.
        viewModel = new androidx.lifecycle.ViewModelProvider(getActivity()).get(FavoriteViewModel.class);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),3));

        SiteRouter helper = new SiteRouter();
        adapter = new FavoritesAdapter(new FavoritesFragmentListener(this, helper) {
            @Override
            public void onItemClick(DownloadItem item) {
                Intent intent=new Intent(getActivity(),MoviesContentNewActivity.class);
                intent.putExtra("url",item.getUrl());
                intent.putExtra("web",item.getWeb());
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(DownloadItem item) {
                dialog = new Dialog(getActivity());
                dialog.setContentView(R.layout.dialog_leave);
                dialog.setCancelable(true);
                // The transparent window background leaves only the dialog_leave layout's own
                // drawing visible.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setTitle(item.getTitle());
                // The clear listener receives the long-pressed item, so that favorite is the one
                // deleted.
                dialog.findViewById(R.id.clear).setOnClickListener(new FavoritesClearClickListener(FavoritesFragment.this, item));
                dialog.findViewById(R.id.dismiss).setOnClickListener(new FavoritesDismissClickListener(FavoritesFragment.this));
                //now that the dialog is set up, it's time to show it
                dialog.show();
            }
        });
        recyclerView.setAdapter(adapter);

        // Load the saved favorites off the main thread
        Context context = getContext();
        io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        io.reactivex.rxjava3.core.Flowable favorites = MoviesDataBase.getInstance(context).moviesDao().getAll().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
        FavoriteListConsumer consumer = new FavoriteListConsumer(viewModel);
        io.reactivex.rxjava3.disposables.Disposable subscriber;
        subscriber = favorites.subscribe(consumer);
        disposables.add(subscriber);
        viewDisposables = disposables;


        // The fragment's view is the lifecycle owner here, so this observer stays registered only
        // for as long as this fragment's view lives.
        viewModel.items.observe(getViewLifecycleOwner(), new Observer<List<DownloadItem>>() {
            @Override
            public void onChanged(List<DownloadItem> items) {
                Log.d("TAG", "onChanged: " + items.size());
                // Each delivery swaps in the whole list and redraws every cell, with no per-item
                // diff.
                adapter.items = items;
                adapter.notifyDataSetChanged();
            }
        });


        return rootView;

    }

    @Override
    public void onDestroyView() {
        if (viewDisposables != null) {
            // Disposing ends the getAll stream, so the consumer stops feeding the view model once
            // the view is gone; nulling the field makes a repeat call skip this block.
            viewDisposables.dispose();
            viewDisposables = null;
        }
        super.onDestroyView();
    }
}
