/*
 * TV grid of movies from one category, with a horizontal row of genre entries above it. The view
 * model loads the first page of movies and the genre list from the stored base URL plus a fixed
 * category path; observers that hold this activity receive both. Genre taps go to
 * MoviesTvPageLoader and the load-more button to MoviesLoadMoreClickListener. The public fields
 * page, isLoading and categoryUrl are the state those listeners get through the activity.
 */
package com.dornenex.mycimavip.Tv;

import android.os.Bundle;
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

import app.tv.listeners.MoviesTvItemClickListener;
import app.tv.listeners.MoviesTvPageLoader;
import app.tv.listeners.MoviesTvResultsObserver;
import app.tv.listeners.MoviesTvListObserver;
import app.tv.listeners.MoviesLoadMoreClickListener;

import app.main.ListViewModel;

public class MoviesTvActivity extends androidx.appcompat.app.AppCompatActivity {
    public RecyclerView moviesList,typesList;
    public ProgressBar progressBar;
    public MaterialButton loadButton;

    public boolean isLoading = false;

    public ListViewModel viewModel;
    public MovieListAdapter moviesAdapter;
    public EspAdapter typesAdapter;
    /**
     * Starts at 2 because the initial load in onCreate asks for the category path without any page
     * number.
     */
    public int page = 2;
    /**
     * Relative until onCreate puts the stored base URL in front of it.
     */
    public String categoryUrl = "category/%d8%a7%d9%81%d9%84%d8%a7%d9%85/";


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movies_tv);
        moviesList = findViewById(R.id.recyclerView);
        typesList = findViewById(R.id.types);
        typesList.setHasFixedSize(true);
        typesList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        loadButton = findViewById(R.id.loading);
        progressBar = findViewById(R.id.progressBar);
        String url = getSharedPreferences("MySharedPref", MODE_PRIVATE).getString("url", "");
        categoryUrl = url + "category/%d8%a7%d9%81%d9%84%d8%a7%d9%85/";

        moviesList.setHasFixedSize(true);
        // Six columns, using the layout manager that logs an index error during layout instead of
        // crashing.
        moviesList.setLayoutManager(new GridLayoutManagerWarp(this, 6));
        // Hidden at start; this class never makes it visible again, so that is left to the
        // observers or listeners.
        loadButton.setVisibility(View.GONE);
        moviesAdapter = new MovieListAdapter(new MoviesTvItemClickListener(this));
        typesAdapter = new EspAdapter(new MoviesTvPageLoader(this));
        moviesList.setAdapter(moviesAdapter);
        typesList.setAdapter(typesAdapter);

        viewModel = new ViewModelProvider(this).get(ListViewModel.class);


        String urlMain = getSharedPreferences("MySharedPref", MODE_PRIVATE).getString("url", "");

        viewModel.loadMovies(urlMain + "category/%d8%a7%d9%81%d9%84%d8%a7%d9%85/");
        // Genres come from the same category page as the movies.
        viewModel.loadGenres(urlMain + "category/%d8%a7%d9%81%d9%84%d8%a7%d9%85/");
        viewModel.movies.observe(this, new MoviesTvResultsObserver(this));

        viewModel.genres.observe(this, new MoviesTvListObserver( this));

        loadButton.setOnClickListener(new MoviesLoadMoreClickListener(this));

    }


}
