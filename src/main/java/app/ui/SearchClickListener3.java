/*
 * Starts a search on the explore screen. It shows the shimmer, hides the server-change layout and
 * asks the view model to load results for currentPage and the typed text.
 */
package app.ui;

import android.view.View;

public final class SearchClickListener3 implements View.OnClickListener {
    public final ExploreFragment fragment;

    public SearchClickListener3(ExploreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.shimmerLayout.setVisibility(View.VISIBLE);
        fragment.changeServerLayout.setVisibility(View.GONE);
        fragment.viewModel.loadMoviesForFragment(fragment.getActivity(), fragment.currentPage, fragment.searchEditText.getText().toString());
            }
}
