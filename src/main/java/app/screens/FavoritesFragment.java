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
import app.favorite.FavoriteViewModel;
import app.favorite.FavoritesResultConsumer;
import com.dornenex.mycimavip.Database.MoviesDataBase;
import com.dornenex.mycimavip.DoubleClick.GridLayoutManagerWarp;
import com.dornenex.mycimavip.R;

import java.util.List;

/**
 * Shows the stored favorite movies in a three-column grid, fed from the local database through
 * FavoriteViewModel.
 */
public class FavoritesFragment extends Fragment {

    public static final int DEFAULT_POSITION = 0;
    public RecyclerView moviesRecycler;
    public ThumbnailAdapter adapter;

    public FavoriteViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorite, container, false);
        viewModel = androidx.lifecycle.j0_2.a(this).a(FavoriteViewModel.class);

        // The saved base URL goes to the adapter; it is an empty string when none has been stored.
        adapter = new ThumbnailAdapter(getSavedUrl(), new ThumbnailAdapter.OnThumbnailClickListener() {

        });
        (moviesRecycler = view.findViewById(R.id_2.r)).setHasFixedSize(true);
        getActivity();
        moviesRecycler.setLayoutManager(new GridLayoutManagerWarp(3));
        moviesRecycler.setAdapter(adapter);
        // Load the stored favorites and hand them to the view model.
        FavoriteViewModel favoriteViewModel = viewModel;
        nc.b_2 disposables = new nc.b_2(0);
        // The database query is subscribed once per view creation, and its result goes to
        // FavoritesResultConsumer rather than straight to the adapter.
        mc.b_2 favoritesStream = MoviesDataBase.getInstance(getActivity()).moviesDao().getAllMovies().d(ed.a_2.c).a(lc.b_2.a());
        ad.a_2 favoritesObserver = new ad.a_2<>(new FavoritesResultConsumer(favoriteViewModel));
        favoritesStream.b(favoritesObserver);
        disposables.b(favoritesObserver);
        // Each emission replaces the adapter's whole list and redraws every row.
        viewModel.favoriteMovies.e(getActivity(), items -> {
            adapter.items = (List) items;
            adapter.notifyDataSetChanged();
        });
        return view;

    }

    /**
     * Reads "url" from "MySharedPref" and returns "" when unset. Needs an attached activity, or
     * getActivity() is null.
     */
    public final String getSavedUrl() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
        return sharedPreferences.getString("url", "");
    }

}
