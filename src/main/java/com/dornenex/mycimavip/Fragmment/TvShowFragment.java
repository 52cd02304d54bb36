/*
 * Shows a three-column grid of series. The first page is fetched from the stored base URL plus a
 * fixed category path, and each further page is requested when a drag reaches the end of the grid.
 * onCreateView wires the pieces in a set order: find the grid, install the layout manager, create
 * the adapter, observe the view model, then attach the scroll listener. Results always arrive
 * through the view model's LiveData and go into the adapter. Tapping an item opens
 * SerieContentActivity, and perform() swaps the container's content for a new HomeFragment.
 */
package com.dornenex.mycimavip.Fragmment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SerieAllAdapter;
import app.model.Serie;
import com.dornenex.mycimavip.R;
import app.listeners.ActionCallback;
import com.dornenex.mycimavip.View.SerieContentActivity;
import app.main.SeriesViewModel;
import app.screens.HomeFragment;

import java.util.ArrayList;

public class TvShowFragment extends Fragment implements ActionCallback {

    /**
     * Set in onCreateView through initiUi; every other method assumes it has already been found.
     */
    private RecyclerView movies;
    private SerieAllAdapter adapterSerie;
    /**
     * A percent-encoded category path, appended to the stored base URL so it can go straight into
     * a request.
     */
    private String url = "category/%d8%a8%d8%b1%d8%a7%d9%85%d8%ac-%d8%aa%d9%84%d9%8a%d9%81%d8%b2%d9%8a%d9%88%d9%86%d9%8a%d8%a9/";
    private SeriesViewModel viewModel_lastSeries;
    /**
     * Holds the GridLayoutManager built in setRecyclerView; GridLayoutManager extends
     * LinearLayoutManager, and that gives the scroll listener findFirstVisibleItemPosition.
     */
    private LinearLayoutManager manager;
    /**
     * Set when a drag starts and cleared after one page request, so one gesture loads at most one
     * page even though onScrolled fires many times.
     */
    private boolean isScrolling = false;
    /**
     * Starts at 2 because initiViewModel has already requested the first page without a page
     * suffix.
     */
    private int page = 2;
    /**
     * Scratch values for onScrolled: visible child count, total adapter items, and first visible
     * position.
     */
    private int currucentItem , totalItem ,sOutItem;

    public TvShowFragment() {

    }

    /**
     * Reads the "url" key from the private "MySharedPref" preferences and returns an empty string
     * when it is absent; getActivity() is dereferenced, so the fragment must be attached.
     */
    private String BaseUrlData(){
        return getActivity().getSharedPreferences("MySharedPref", Context.MODE_PRIVATE)
                .getString("url", "");
    }
    private void initiUi(View view) {
        movies = view.findViewById(R.id.movies);
    }


    private void initiViewModel() {

        // Keyed on the activity, so this fragment gets the SeriesViewModel held by the activity
        // and shares it with any other user of that class there.
        viewModel_lastSeries = new ViewModelProvider(getActivity()).get(SeriesViewModel.class);
        // The request returns nothing; the series come back through the results LiveData.
        viewModel_lastSeries.loadSeries(BaseUrlData()+url);
        // Tied to the view lifecycle, so updates stop when the view is destroyed and a recreated
        // view registers its own observer.
        viewModel_lastSeries.results.observe(getViewLifecycleOwner(), new Observer<ArrayList<Serie>>() {
            @Override
            public void onChanged(ArrayList<Serie> series) {
                // Relies on adapterSerie already existing, which onCreateView ensures by calling
                // setAdapterintiSeries first.
                adapterSerie.addItems(series);
            }
        });
    }

    // Loads the next page once the user has dragged to the end of the list
    private void loadingSeries(String url) {
        // Inside this listener, url is the method parameter (base URL plus category path), not the
        // field.
        movies.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                {
                    isScrolling = true;
                    Log.d("TAG", "onScrollStateChanged: ");
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.d("TAG", "onScrolled: ");
                // Example: with 30 items loaded, 12 children on screen and the first visible at
                // position 18, 12 + 18 == 30, so the last row shows and a page is requested; at
                // position 17 the sum is 29 and nothing loads.
                currucentItem = manager.getChildCount();
                totalItem = manager.getItemCount();
                sOutItem = manager.findFirstVisibleItemPosition();
                if (isScrolling && (currucentItem + sOutItem == totalItem)){
                    // Builds the request from the parameter url, then "/page/", the page number
                    // and "/"; page is then advanced so the next trigger asks for the following
                    // page.
                    viewModel_lastSeries.loadSeries(url +"/page/" + page+ "/");
                    page++;
                    isScrolling = false;
                }
            }
        });
    }

    private void setAdapterintiSeries() {
        adapterSerie = new SerieAllAdapter(new SerieAllAdapter.OnSerieAllClickListener() {
            @Override
            public void onSerieAllClick(Serie serie) {
                // Hands the tapped series' img, url and name to the next screen under the extras
                // "img", "url" and "title".
                Intent intent = new Intent(getContext(), SerieContentActivity.class);
                intent.putExtra("img",serie.img);
                intent.putExtra("url",serie.url);
                intent.putExtra("title",serie.name);
                startActivity(intent);
            }
        });
        movies.setAdapter(adapterSerie);
    }

    private void setRecyclerView(RecyclerView recyclerView) {
         // Three columns; kept in manager so the scroll listener can read positions.
         manager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tv_show, container, false);
        // Order matters: the grid must be found before it is configured, manager must exist before
        // onScrolled reads it, and the adapter must exist before the observer feeds it.
        initiUi(view);
        setRecyclerView(movies);
        setAdapterintiSeries();
        initiViewModel();
        loadingSeries(BaseUrlData()+url);
        return view;

    }



    @Override
    public void perform() {
        FragmentTransaction transaction;
        // A new HomeFragment replaces whatever fragmentContainer holds; commit() schedules the
        // transaction rather than running it at once.
        Fragment fragment = new HomeFragment();
        Log.d("TAG", "onBackPressed: 1");
        transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragmentContainer, fragment);
        transaction.commit();
    }
}
