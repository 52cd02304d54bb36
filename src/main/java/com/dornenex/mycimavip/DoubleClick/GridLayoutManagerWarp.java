package com.dornenex.mycimavip.DoubleClick;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridLayoutManagerWarp extends GridLayoutManager{
    public GridLayoutManagerWarp(int spanCount) {
        super(spanCount);
    }


    @Override
    public final void d0(RecyclerView.t_2 recycler, RecyclerView.y state) {
        // Only an IndexOutOfBoundsException from the superclass pass is caught, and it is just
        // logged. Any other exception still propagates.
        try {
            super.d0(recycler,state);
        }catch (IndexOutOfBoundsException e){
            Log.e("TAG", "meet a IOOBE in RecyclerView");
        }
    }
}
