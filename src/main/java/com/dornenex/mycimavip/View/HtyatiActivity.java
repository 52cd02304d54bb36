package com.dornenex.mycimavip.View;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.lifecycle.j0_2;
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

import base.BaseActivity;

/**
 * Searchable three-column grid with paged loading driven by a scroll listener.
 */
public class HtyatiActivity extends BaseActivity {
    public MovieAdapter2 adapter;
    public ServerViewModel viewModel;
    public RecyclerView recyclerView;
    public EditText search;
    public GridLayoutManagerWarp manger;

    public boolean isLoading = false;
    /**
     * Only startPage starts non-zero, at 2. currentPage, lastPage and totalPages start at 0.
     */
    public int currentPage, lastPage, totalPages, startPage = 2;
    public ProgressBar progressBar;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_htyati);
        viewModel = j0_2.b(this).a(ServerViewModel.class);
        manger = new GridLayoutManagerWarp(3);
        recyclerView=findViewById(R.id.recyclerView);
        search=findViewById(R.id.search);
        progressBar=findViewById(R.id.progress_circular);
        recyclerView.setLayoutManager(manger);
        recyclerView.setHasFixedSize(true);
        adapter = new MovieAdapter2(new HtyatiFaselCallback(this));
        recyclerView.setAdapter(adapter);
        search.setOnEditorActionListener(new HtyatiSearchEditorListener(this));
        viewModel.serverLoading.e(this,new HtyatiLoadingObserver(this));
        viewModel.serverItems.e(this,new HtyatiListObserver(this));
        // The scroll listener is added last, after the layout manager and adapter are in place.
        recyclerView.h(new HtyatiScrollListener(this));
      }



}
