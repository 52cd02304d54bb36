package com.dornenex.mycimavip.Tv;

import android.os.Bundle;

import androidx.lifecycle.j0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.dornenex.mycimavip.R;

import app.adapter.MovieListAdapter;

import app.tv.listeners.MainTvFocusListenerD;
import app.tv.listeners.MainTvMoviesClickListener;
import app.tv.listeners.MainTvSearchClickListener;
import app.tv.listeners.MainTvSerieClickListener;
import app.tv.listeners.MainPageResultsObserver;
import app.tv.listeners.MainPageListObserver;
import app.tv.listeners.MainTvMovieItemClickListener;
import app.tv.listeners.MainTvFocusListenerE;
import app.tv.listeners.MainTvFocusListenerF;
import app.tv.listeners.MainTvSeriesClickListener;

import app.main.ListViewModel;
import app.main.NewSeriesViewModel;

public class MainPageTv extends f.d_2 {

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
        lastSeriesList.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.HORIZONTAL));
        lastMoviesList.setHasFixedSize(true);
        lastMoviesList.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.HORIZONTAL));

        lastMoviesAdapter = new MovieListAdapter(new MainTvMovieItemClickListener(this));
        lastMoviesList.setAdapter(lastMoviesAdapter);

        // moviesAdapter feeds the series row (lastSeriesList). The movies row (lastMoviesList)
        // uses lastMoviesAdapter.
        moviesAdapter = new MovieListAdapter(new MainTvSeriesClickListener(this));
        lastSeriesList.setAdapter(moviesAdapter);


        moviesViewModel = j0_2.b(this).a(ListViewModel.class);
        seriesViewModel = j0_2.b(this).a(NewSeriesViewModel.class);
        // The site base URL is read from "MySharedPref" and prefixed to each relative path
        // requested below.
        String url =getSharedPreferences("MySharedPref", MODE_PRIVATE).getString("url", "");
        seriesViewModel.loadSeries(url + "seriestv/new/");

        seriesViewModel.series.e(this, new MainPageResultsObserver(this));


        String urlMain = getSharedPreferences("MySharedPref", MODE_PRIVATE).getString("url", "");
        // This is the same category path used by MoviesTvActivity, so keep the two in step.
        moviesViewModel.loadMovies(urlMain + "category/%d8%a7%d9%81%d9%84%d8%a7%d9%85/");
        moviesViewModel.movies.e(this, new MainPageListObserver(this));


        moviesMoreButton.setOnFocusChangeListener(new MainTvFocusListenerD(this));
        seriesMoreButton.setOnFocusChangeListener(new MainTvFocusListenerE(this));
        searchButton.setOnFocusChangeListener(new MainTvFocusListenerF(this));

        moviesMoreButton.setOnClickListener(new MainTvMoviesClickListener(this));
        searchButton.setOnClickListener(new MainTvSearchClickListener(this));

        seriesMoreButton.setOnClickListener(new MainTvSerieClickListener(this));



    }





}
