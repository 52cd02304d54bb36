/*
 * Grid layout manager that catches IndexOutOfBoundsException during child layout and logs it
 * instead of crashing, ending that layout pass early.
 */
package com.dornenex.mycimavip.DoubleClick;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridLayoutManagerWarp extends GridLayoutManager{
    public GridLayoutManagerWarp(Context context, int spanCount) {
        super(context, spanCount);
    }


    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only this exception type is caught; any other exception from layout still propagates.
        try {
            super.onLayoutChildren(recycler,state);
        }catch (IndexOutOfBoundsException e){
            Log.e("TAG", "meet a IOOBE in RecyclerView");
        }
    }
}
