/*
 * TV grid of series with a genre row, paged by a scroll listener and a load-more button. It loads
 * the newest series through the view model's movies stream and the genre row from the film
 * category path, both from the stored base URL. Results, genres and the searchLoading flag are
 * each observed by listener classes that hold this activity. The public paging fields page,
 * pageCount, loadedPages, nextPage, isLoading and isLastPage are state those listeners share;
 * onCreate sets none of them except through their initializers.
 */
package com.dornenex.mycimavip.Tv;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.dornenex.mycimavip.DoubleClick.GridLayoutManagerWarp;
import com.dornenex.mycimavip.R;

import app.adapter.MovieListAdapter;
import app.adapter.EspAdapter;

import app.tv.listeners.SerieItemClickListener;
import app.tv.listeners.SerieLinkLoadListener;
import app.tv.listeners.SerieLoadMoreClickListener;
import app.tv.listeners.SerieLoadingObserver;
import app.tv.listeners.SerieScrollListener;
import app.tv.listeners.SerieResultsObserver;
import app.tv.listeners.SerieListObserver;

import app.main.ListViewModel;

public class SerieActivity extends androidx.appcompat.app.AppCompatActivity {
    public RecyclerView seriesList, typesList;
    public ProgressBar progressBar;
    public MaterialButton loadButton;
    /**
     * page starts at 2 because the first request is the bare series path; pageCount and
     * loadedPages start at 0.
     */
    public int page = 2, pageCount, loadedPages;
    public boolean isLoading = false, isLastPage = false;
    public ListViewModel viewModel;
    public MovieListAdapter seriesAdapter;
    public EspAdapter typesAdapter;
    /**
     * Kept in a field, unlike in the movies screen, so the scroll listener can reach the grid's
     * positions through the activity.
     */
    public GridLayoutManagerWarp gridLayoutManager;
    public int nextPage;
    /**
     * Relative until onCreate puts the stored base URL in front of it.
     */
    public String seriesUrl = "seriestv/new/";





    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serie);

        seriesList = findViewById(R.id.recyclerView);
        loadButton = findViewById(R.id.loading);
        progressBar = findViewById(R.id.progressBar);
        typesList = findViewById(R.id.types);
        typesList.setHasFixedSize(true);
        typesList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        String url = getSharedPreferences("MySharedPref", MODE_PRIVATE).getString("url", "");
        seriesUrl = url + "seriestv/new/";

        seriesList.setHasFixedSize(true);
        gridLayoutManager = new GridLayoutManagerWarp(this, 6);
        seriesList.setLayoutManager(gridLayoutManager);
        seriesAdapter = new MovieListAdapter(new SerieItemClickListener(this));
        typesAdapter = new EspAdapter(new SerieLinkLoadListener(this));
        typesList.setAdapter(typesAdapter);
        seriesList.setAdapter(seriesAdapter);

        viewModel = new ViewModelProvider(this).get(ListViewModel.class);


        String urlMain = getSharedPreferences("MySharedPref", MODE_PRIVATE).getString("url", "");
        // Series reuse the view model's movies loader and stream; only the path differs.
        viewModel.loadMovies(urlMain + "seriestv/new/");
        // The genre row is loaded from the film category path, not from a series path.
        viewModel.loadGenres(urlMain + "category/%d8%a7%d9%81%d9%84%d8%a7%d9%85/");
        viewModel.movies.observe(this, new SerieResultsObserver(this));

        viewModel.genres.observe(this, new SerieListObserver(this));
        // Hidden at start; visibility is later left to the loading observer and listeners.
        loadButton.setVisibility(View.GONE);

        Log.d("TAG", "loadingMovies: ");
        loadButton.setOnClickListener(new SerieLoadMoreClickListener(this));
        // Observes searchLoading, a different stream from the one the movies screen leaves
        // unobserved.
        viewModel.searchLoading.observe(this, new SerieLoadingObserver(this));
        // Added last, after the adapter and layout manager are set, because the listener works
        // with both through the activity.
        seriesList.addOnScrollListener(new SerieScrollListener(this));


    }


}
