/*
 * Shows a grid of items from a ServerViewModel, three per row, with search and scrolling handled
 * by listener objects that each receive this activity. The public fields, including the loading
 * flag and page counters, are the state those objects can read and change. The view model's
 * loading and item values are handed to two observers that also hold this activity.
 */
package com.dornenex.mycimavip.View;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.mycimavip.DoubleClick.GridLayoutManagerWarp;
import com.dornenex.mycimavip.R;

import app.adapter.MovieAdapter2;

import app.listeners.HtyatiFaselCallback;
import app.listeners.HtyatiListObserver;
import app.listeners.HtyatiLoadingObserver;
import app.listeners.HtyatiScrollListener;
import app.listeners.HtyatiSearchEditorListener;

import app.main.ServerViewModel;

import androidx.appcompat.app.AppCompatActivity;

public class HtyatiActivity extends AppCompatActivity {
    public MovieAdapter2 adapter;
    public ServerViewModel viewModel;
    public RecyclerView recyclerView;
    public EditText search;
    public GridLayoutManagerWarp manger;

    public boolean isLoading = false;
    /**
     * Only startPage begins non-zero, at 2; currentPage, lastPage and totalPages start at 0 until
     * other code sets them.
     */
    public int currentPage, lastPage, totalPages, startPage = 2;
    public ProgressBar progressBar;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_htyati);
        viewModel = new ViewModelProvider(this).get(ServerViewModel.class);
        manger = new GridLayoutManagerWarp(this, 3);
        recyclerView=findViewById(R.id.recyclerView);
        search=findViewById(R.id.search);
        progressBar=findViewById(R.id.progress_circular);
        // setHasFixedSize lets RecyclerView skip re-measuring itself when the adapter's contents
        // change.
        recyclerView.setLayoutManager(manger);
        recyclerView.setHasFixedSize(true);
        adapter = new MovieAdapter2(new HtyatiFaselCallback(this));
        recyclerView.setAdapter(adapter);
        search.setOnEditorActionListener(new HtyatiSearchEditorListener(this));
        viewModel.serverLoading.observe(this,new HtyatiLoadingObserver(this));
        viewModel.serverItems.observe(this,new HtyatiListObserver(this));
        recyclerView.addOnScrollListener(new HtyatiScrollListener(this));
      }



}
