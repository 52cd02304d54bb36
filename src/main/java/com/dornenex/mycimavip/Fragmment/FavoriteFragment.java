/*
 * Shows the saved favourite entries from ViewModelMoviesFav in a three-column grid. onCreateView
 * builds the adapter with the stored base URL and a click listener, asks the ViewModel for all
 * entries, and passes each delivered list to the adapter through setMovies. A tap opens
 * MoviesActivity for entries of type 1 and SerieContentActivity for any other type. It sends the
 * image and page paths joined to the base URL, together with the entry's name.
 */
package com.dornenex.mycimavip.Fragmment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.i0_2;
import androidx.lifecycle.u_2;
import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.mycimavip.Adapter.AdapterMoviesFavoriter;
import com.dornenex.mycimavip.Database.ViewModelMoviesFav;
import com.dornenex.mycimavip.DoubleClick.GridLayoutManagerWarp;
import com.dornenex.mycimavip.Model.MoviesDataBase;
import com.dornenex.mycimavip.R;
import com.dornenex.mycimavip.View.MoviesActivity;
import com.dornenex.mycimavip.View.SerieContentActivity;

import java.util.List;

public class FavoriteFragment extends Fragment {
    private RecyclerView allmoviesFavoriter;
    private ViewModelMoviesFav viewModelMoviesFav;
    private AdapterMoviesFavoriter adapterMoviesFavoriter;
    private GridLayoutManagerWarp manager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorite, container, false);
        viewModelMoviesFav = i0_2.a(this).a(ViewModelMoviesFav.class);

         adapterMoviesFavoriter = new AdapterMoviesFavoriter(BaseUrlData(),new AdapterMoviesFavoriter.ItemOnClickListner() {
            @Override
            public void onItemClick(MoviesDataBase movies) {
                Intent intent ;
                // Type 1 selects the movie screen; every other value goes to the series screen.
                if(movies.getType()==1) {
                    intent = new Intent(getContext(), MoviesActivity.class);
                }else {
                    intent = new Intent(getContext(), SerieContentActivity.class);

                }
                // Stored paths are relative. The base URL is read again at tap time, so a base URL
                // changed after the adapter was built still applies here.
                intent.putExtra("img", BaseUrlData() + movies.getImgUrl());
                intent.putExtra("url", BaseUrlData() + movies.getUrl());
                intent.putExtra("title", movies.getName());
                startActivity(intent);
            }
        });


         allmoviesFavoriter = view.findViewById(R.id.r);

        setRecyclerView(allmoviesFavoriter);


        viewModelMoviesFav.getAllMovies(getActivity());
        viewModelMoviesFav.listMutableLiveData.e(getViewLifecycleOwner(), new u_2<List<MoviesDataBase>>() {
            @Override
            public void onChanged(List<MoviesDataBase> moviesDataBases) {
                Log.d("TAG", "onChanged: "+moviesDataBases);
                adapterMoviesFavoriter.setMovies(moviesDataBases);
            }
        });
        // The adapter is attached after the observer is registered; both refer to the same
        // adapterMoviesFavoriter instance built above.
        allmoviesFavoriter.setAdapter(adapterMoviesFavoriter);


        return view;
    }

    private void setRecyclerView(RecyclerView recy) {
        recy.setHasFixedSize(true);
        manager = new GridLayoutManagerWarp(getActivity(), 3);
        recy.setLayoutManager(manager);

    }

    /**
     * Reads the base URL under key url from the private MySharedPref preferences; it is read once
     * for the adapter and again on every tap.
     */
    private String BaseUrlData() {
        SharedPreferences prefs = getActivity().getSharedPreferences(
                "MySharedPref", getActivity().MODE_PRIVATE);
        String restoredText = prefs.getString("url", "");

        return restoredText;

    }
}
