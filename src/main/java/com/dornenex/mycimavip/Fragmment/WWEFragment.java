/*
 * Lists the items of one category as a three-column grid of Movie2 entries. The first page comes
 * from the stored base URL plus a fixed category path. Later pages are requested after a drag
 * reaches the last row, and all results reach the adapter through the ListViewModel's movies
 * LiveData. Setup in onCreateView runs in a fixed order so that the grid, its layout manager and
 * the adapter exist before the observer and scroll listener use them. Tapping an item opens
 * MoviesActivity, and perform() replaces the container's content with HomeFragment.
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

import app.adapter.MovieAllAdapter;
import app.model.Movie2;
import com.dornenex.mycimavip.R;
import app.listeners.ActionCallback;
import com.dornenex.mycimavip.View.MoviesActivity;
import app.main.ListViewModel;
import app.screens.HomeFragment;

import java.util.ArrayList;

public class WWEFragment extends Fragment implements ActionCallback {

    private RecyclerView movies;
    private MovieAllAdapter adapterMovies;
    /**
     * A percent-encoded category path; the scroll listener appends "page/" directly, because this
     * path already ends with a slash.
     */
    private String url = "category/%D9%85%D8%B5%D8%A7%D8%B1%D8%B9%D8%A9-%D8%AD%D8%B1%D8%A9/";
    private ListViewModel viewModel_lastMovies;

    /**
     * Holds the GridLayoutManager from setRecyclerView; the listener calls its LinearLayoutManager
     * methods for visible positions.
     */
    private LinearLayoutManager manager;
    /**
     * True from the start of a drag until one page has been requested, so a single drag cannot
     * request several pages.
     */
    private boolean isScrolling = false;
    /**
     * Page 1 is the unnumbered request made in initiViewModel, so paging continues from 2.
     */
    private int page = 2;
    private int currucentItem , totalItem ,sOutItem;

    public WWEFragment() {

    }

    /**
     * Returns the "url" value stored in "MySharedPref", or an empty string when absent; it needs
     * an attached activity.
     */
    private String BaseUrlData(){
        return getActivity().getSharedPreferences("MySharedPref", Context.MODE_PRIVATE)
                .getString("url", "");
    }
    private void initiUi(View view) {
        movies = view.findViewById(R.id.movies);
    }


    private void initiViewModel() {
        // Scoped to this fragment, so a new instance of the fragment starts with an empty list.
        viewModel_lastMovies = new ViewModelProvider(this).get(ListViewModel.class);
        // The first request repeats the url field's path as a literal, so changing the field alone
        // does not change this first load.
        viewModel_lastMovies.loadMovies(BaseUrlData()+"category/%D9%85%D8%B5%D8%A7%D8%B1%D8%B9%D8%A9-%D8%AD%D8%B1%D8%A9/");
        viewModel_lastMovies.movies.observe(getViewLifecycleOwner(), new Observer<ArrayList<Movie2>>() {
            @Override
            public void onChanged(ArrayList<Movie2> movies) {
                // Each emitted list goes to adapterMovies, which onCreateView creates before this
                // observer is registered.
                adapterMovies.addItems(movies);
            }
        });
    }

    // Loads the next page once the user has dragged to the end of the list
    private void loadingMovies(String url) {
        Log.d("TAG", "loadingMovies: ");
        // The url used below is this method's parameter, which is the base URL plus the category
        // path.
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
                currucentItem = manager.getChildCount();
                totalItem = manager.getItemCount();
                sOutItem = manager.findFirstVisibleItemPosition();
                // Example: 24 items, 9 visible children and first visible position 15 give 9 + 15
                // == 24, so the end is showing and the next page loads.
                if (isScrolling && (currucentItem + sOutItem == totalItem)){
                    // With page 2 this requests base URL + category path + "page/2/"; page then
                    // becomes 3 and the flag resets until the next drag.
                    viewModel_lastMovies.loadMovies(url +"page/" + page+ "/");
                    page++;
                    isScrolling = false;
                }
            }
        });
    }

    private void setAdapterintiMovies() {
         adapterMovies = new MovieAllAdapter(new MovieAllAdapter.MovieAllListener() {
            @Override
            public void onItemClick(Movie2 movie) {
                // The extras "img", "url" and "title" carry the tapped item's image, url and name.
                Intent intent = new Intent(getContext(), MoviesActivity.class);
                intent.putExtra("img",movie.image);
                intent.putExtra("url",movie.url);
                intent.putExtra("title",movie.name);
                startActivity(intent);
            }
        });
        movies.setAdapter(adapterMovies);
    }

    private void setRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        // Three columns; the instance is stored because the scroll listener reads positions from
        // it.
        manager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(manager);

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_w_w_e, container, false);
        // initiUi must run first because later steps dereference movies, and loadingMovies comes
        // last so manager is set before onScrolled can run.
        initiUi(view);
        setRecyclerView(movies);
        setAdapterintiMovies();
        initiViewModel();
        loadingMovies(BaseUrlData()+url);

        return view;

    }



    @Override
    public void perform() {
        FragmentTransaction transaction;
        // A new HomeFragment takes over fragmentContainer; commit() queues the transaction for the
        // fragment manager to run.
        Fragment fragment = new HomeFragment();
        Log.d("TAG", "onBackPressed: 1");
        transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragmentContainer, fragment);
        transaction.commit();
    }
}
