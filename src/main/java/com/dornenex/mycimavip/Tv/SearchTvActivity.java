/*
 * TV search screen: text entered in searchInput and the button are handled by listeners holding
 * this activity, and results fill a six-column grid. The search view model exposes series, results
 * and genres streams, each observed by its own SearchResultsObserver, plus a loading stream for
 * the progress bar. getBaseUrl gives those helpers the stored base URL without duplicating the
 * preference lookup.
 */
package com.dornenex.mycimavip.Tv;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.dornenex.mycimavip.DoubleClick.GridLayoutManagerWarp;
import com.dornenex.mycimavip.R;

import app.adapter.MovieListAdapter;

import app.main.SearchViewModel;

import app.tv.listeners.SearchEditorActionListener;
import app.tv.listeners.SearchPageClickListener;
import app.tv.listeners.SearchItemClickListener;
import app.tv.listeners.SearchProgressObserver;
import app.tv.listeners.SearchResultsObserver;

public class SearchTvActivity extends androidx.appcompat.app.AppCompatActivity {
    public RecyclerView resultsList;
    public EditText searchInput;
    public ProgressBar progressBar;
    public MaterialButton searchButton;
    /**
     * Starts at 2, the next page number for listeners that fetch more results.
     */
    public int page = 2;
    public MovieListAdapter resultsAdapter;
    public SearchViewModel searchViewModel;

    /**
     * Static and given the activity, so helper classes can read the same "url" preference from
     * "MySharedPref", falling back to an empty string.
     */
    public static String getBaseUrl(SearchTvActivity activity) {
        return activity.getSharedPreferences("MySharedPref", MODE_PRIVATE).getString("url", "");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_tv);

        resultsList = findViewById(R.id.recyclerView);
        searchInput = findViewById(R.id.searchinput);
        // The button bound here is the view with id loading, and it gets the page click listener.
        searchButton = findViewById(R.id.loading);
        progressBar = findViewById(R.id.progressBar);
        GridLayoutManagerWarp layoutManager = new GridLayoutManagerWarp(this, 6);
        resultsList.setLayoutManager(layoutManager);
        resultsList.setHasFixedSize(true);

        searchButton.setOnClickListener(new SearchPageClickListener(this));

        resultsAdapter = new MovieListAdapter(new SearchItemClickListener(this));
        resultsList.setAdapter(resultsAdapter);
        // The view model and its observers are set up once, before any search starts, so the
        // first results already have somewhere to go.
        searchViewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        searchViewModel.loading.observe(this, new SearchProgressObserver(this));
        searchViewModel.series.observe(this, new SearchResultsObserver(this));
        // Each stream gets its own observer instance, so all three can update the same adapter
        // through the activity.
        searchViewModel.results.observe(this, new SearchResultsObserver(this));
        searchViewModel.genres.observe(this, new SearchResultsObserver(this));


        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
    }
}
