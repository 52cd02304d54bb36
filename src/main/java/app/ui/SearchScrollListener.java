package app.ui;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SearchScrollListener extends RecyclerView.r_2 {
    public final ExploreFragment fragment;

    public SearchScrollListener(ExploreFragment exploreFragment) {
        fragment = exploreFragment;
    }

    @Override
    public final void a(int i, RecyclerView recyclerView) {
        // State 1 arms isSearching; a single load below disarms it again.
        if (i == 1) {
            fragment.isSearching = true;
            Log.d("TAG", "onScrollStateChanged: ");
        }
    }

    @Override
    public final void b(RecyclerView recyclerView, int i, int i2) {
        fragment.pageSize = fragment.layoutManager.w();
        fragment.pageOffset = fragment.layoutManager.A();
        fragment.pageLimit = fragment.layoutManager.N0();
        // Fires when pageSize + pageLimit equals pageOffset, e.g. 6 + 24 == 30, using the
        // searchQuery and serverIndex cursor.
        if (fragment.isSearching && fragment.pageSize + fragment.pageLimit == fragment.pageOffset) {
            // loadFirst only changes whether the request or the loading row comes first; both
            // branches make the same call.
            if (fragment.loadFirst) {
                fragment.viewModel.loadMoviesForContext(fragment.getActivity(), fragment.serverIndex, fragment.searchQuery);
                fragment.loadMoreLayout.setVisibility(View.VISIBLE);
            } else {
                fragment.loadMoreLayout.setVisibility(View.VISIBLE);
                fragment.viewModel.loadMoviesForContext(fragment.getActivity(), fragment.serverIndex, fragment.searchQuery);
            }
            fragment.isSearching = false;
        }
    }
}
