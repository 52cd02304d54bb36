/*
 * Shows stored favorites in a three-column grid. onCreateView wires the adapter and view model,
 * subscribes to the database's favorites Flowable on an IO thread and hands results to
 * FavoritesResultConsumer with the view model, then observes listMutableLiveData to refill the
 * adapter. onDestroyView disposes that subscription.
 */
package app.screens;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ThumbnailAdapter;
import com.dornenex.mycimavip.Database.ViewModelMoviesFav;
import app.favorite.FavoritesResultConsumer;
import com.dornenex.mycimavip.Database.MoviesDataBase;
import com.dornenex.mycimavip.DoubleClick.GridLayoutManagerWarp;
import com.dornenex.mycimavip.R;

import java.util.List;

public class FavoritesFragment extends Fragment {

    public static final int DEFAULT_POSITION = 0;
    public RecyclerView moviesRecycler;
    public ThumbnailAdapter adapter;

    public ViewModelMoviesFav viewModel;

    /**
     * Created per view in onCreateView and disposed in onDestroyView, so the database subscription
     * lives only as long as the fragment's view.
     */
    private io.reactivex.rxjava3.disposables.CompositeDisposable disposables;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorite, container, false);
        viewModel = new androidx.lifecycle.ViewModelProvider(this).get(ViewModelMoviesFav.class);

        // The adapter gets the saved base URL from preferences plus a click listener that points
        // back at this fragment.
        adapter = new ThumbnailAdapter(getSavedUrl(), new ThumbnailClickListener(this));
        (moviesRecycler = view.findViewById(R.id.r)).setHasFixedSize(true);
        getActivity();
        moviesRecycler.setLayoutManager(new GridLayoutManagerWarp(getActivity(), 3));
        moviesRecycler.setAdapter(adapter);
        // Load the stored favorites and hand them to the view model.
        ViewModelMoviesFav favoriteViewModel = viewModel;
        disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        // Database work runs on Schedulers.io(); emissions are delivered on the Android main
        // thread before reaching the consumer.
        io.reactivex.rxjava3.core.Flowable favoritesStream = MoviesDataBase.getInstance(getActivity()).moviesDao().getMovis().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
        io.reactivex.rxjava3.disposables.Disposable favoritesObserver = favoritesStream.subscribe(new FavoritesResultConsumer(favoriteViewModel));
        disposables.add(favoritesObserver);
        // Observed with the view lifecycle owner, so updates stop once the view is destroyed; each
        // update replaces the adapter's whole list and redraws every row.
        viewModel.listMutableLiveData.observe(getViewLifecycleOwner(), items -> {
            adapter.items = (List) items;
            adapter.notifyDataSetChanged();
        });
        return view;

    }

    @Override
    public void onDestroyView() {
        // disposables is assigned only in onCreateView, so it can still be null here.
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDestroyView();
    }

    public final String getSavedUrl() {
        // Reads key "url" from the private "MySharedPref" file, returning "" when the key is
        // missing.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
        return sharedPreferences.getString("url", "");
    }

    /**
     * The favourites grid's listener: MovieClickListener reaches this fragment through it.
     */
    public static final class ThumbnailClickListener implements ThumbnailAdapter.OnThumbnailClickListener {
        public final FavoritesFragment fragment;

        public ThumbnailClickListener(FavoritesFragment fragment) {
            this.fragment = fragment;
        }
    }

}
