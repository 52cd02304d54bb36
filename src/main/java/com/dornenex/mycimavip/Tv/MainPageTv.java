/*
 * Home screen for the TV interface, showing two horizontal rows, latest movies and latest series,
 * plus buttons for more movies, more series and search. Each row's adapter gets its own item click
 * listener, and each list comes from a view model whose LiveData is observed by a listener object
 * holding this activity. Both requests build their URLs from the base "url" stored in the
 * "MySharedPref" preferences. The focus and click handlers for the three buttons are attached
 * last.
 */
package com.dornenex.mycimavip.Tv;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.dornenex.mycimavip.R;

import app.adapter.MovieListAdapter;

import app.tv.listeners.MainTvMoviesFocusListener;
import app.tv.listeners.MainTvMoviesClickListener;
import app.tv.listeners.MainTvSearchClickListener;
import app.tv.listeners.MainTvSerieClickListener;
import app.tv.listeners.MainPageResultsObserver;
import app.tv.listeners.MainPageListObserver;
import app.tv.listeners.MainTvMovieItemClickListener;
import app.tv.listeners.MainTvSeriesFocusListener;
import app.tv.listeners.MainTvSearchFocusListener;
import app.tv.listeners.MainTvSeriesClickListener;

import app.main.ListViewModel;
import app.main.NewSeriesViewModel;

public class MainPageTv extends androidx.appcompat.app.AppCompatActivity {

    public RecyclerView lastMoviesList, lastSeriesList;
    public ListViewModel moviesViewModel;
    public NewSeriesViewModel seriesViewModel;
    public MovieListAdapter moviesAdapter;
    public MovieListAdapter lastMoviesAdapter;
    public MaterialButton moviesMoreButton,seriesMoreButton,searchButton;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_page_tv);

        lastMoviesList = findViewById(R.id.lastMovies);
        lastSeriesList = findViewById(R.id.last_series);
        moviesMoreButton = findViewById(R.id.more_movies);
        seriesMoreButton = findViewById(R.id.more_series);
        searchButton = findViewById(R.id.search);


        lastSeriesList.setHasFixedSize(true);
        lastSeriesList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        lastMoviesList.setHasFixedSize(true);
        lastMoviesList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        // This adapter backs the movies row and takes the movie item click listener.
        lastMoviesAdapter = new MovieListAdapter(new MainTvMovieItemClickListener(this));
        lastMoviesList.setAdapter(lastMoviesAdapter);

        // Despite its name, moviesAdapter backs the series row and uses the series click listener.
        moviesAdapter = new MovieListAdapter(new MainTvSeriesClickListener(this));
        lastSeriesList.setAdapter(moviesAdapter);


        moviesViewModel = new ViewModelProvider(this).get(ListViewModel.class);
        seriesViewModel = new ViewModelProvider(this).get(NewSeriesViewModel.class);
        // Paths are appended directly to the stored base, so that base must end with a slash for
        // the result to be a valid URL.
        String url =getSharedPreferences("MySharedPref", MODE_PRIVATE).getString("url", "");
        seriesViewModel.loadSeries(url + "seriestv/new/");

        // Series results go to MainPageResultsObserver, which receives the activity and so can
        // reach both adapters.
        seriesViewModel.series.observe(this, new MainPageResultsObserver(this));


        String urlMain = getSharedPreferences("MySharedPref", MODE_PRIVATE).getString("url", "");
        // Uses the same percent-encoded category path that the movies and series screens use.
        moviesViewModel.loadMovies(urlMain + "category/%d8%a7%d9%81%d9%84%d8%a7%d9%85/");
        moviesViewModel.movies.observe(this, new MainPageListObserver(this));


        // Each button has separate focus and click listeners, each built with this activity.
        moviesMoreButton.setOnFocusChangeListener(new MainTvMoviesFocusListener(this));
        seriesMoreButton.setOnFocusChangeListener(new MainTvSeriesFocusListener(this));
        searchButton.setOnFocusChangeListener(new MainTvSearchFocusListener(this));

        moviesMoreButton.setOnClickListener(new MainTvMoviesClickListener(this));
        searchButton.setOnClickListener(new MainTvSearchClickListener(this));

        seriesMoreButton.setOnClickListener(new MainTvSerieClickListener(this));



    }





}
