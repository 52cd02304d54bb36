/*
 * Shows a three-column grid of movies for the url and site passed in its arguments, loading
 * further pages as the user scrolls. onCreateView fetches the first page off the main thread into
 * the SearchViewModel. From there MoviesLoadObserver fills the grid from viewModel.movies,
 * MoviesScrollListener asks for the next page at the end of the list, and MoviesTotalObserver
 * appends pages from viewModel.filteredMovies. The url and webSite fields are state shared between
 * them: the observers overwrite both fields from each loaded page, and the scroll listener reads
 * them for the next request.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.mycimavip.DoubleClick.GridLayoutManagerWarp;
import com.dornenex.mycimavip.R;

import app.listeners.ActionCallback;
import app.movies.FetchCallable;
import app.movies.ContextMoviesObserver;
import app.movies.SearchViewModel;
import app.sites.SiteRouter;
import app.ui.adapter.MovieAdapter;

public class MoviesListFragment extends Fragment implements ActionCallback {
    public GridLayoutManagerWarp layoutManager;
    public RecyclerView recyclerView;
    /**
     * A drag sets this flag and a load-more request clears it, so each drag triggers at most one
     * request.
     */
    public boolean scrollIdle = false;
    /**
     * visibleCount and the two fields below are refreshed on each scroll event. The end of the
     * list is reached when visibleCount + firstVisiblePosition equals totalCount.
     */
    public int visibleCount;
    public int totalCount;
    public int firstVisiblePosition;

    public MovieAdapter adapter;
    public SearchViewModel viewModel;
    public View rootView;

    /**
     * These two fields hold the page url and site index for the next load-more request. They keep
     * these starting values until the first non-empty page arrives.
     */
    public String url = "";
    public int webSite = 4;
    /**
     * The loading row, shown by the scroll listener and hidden by MoviesTotalObserver.
     */
    public RelativeLayout loadMoreLayout;
    public MoviesListFragment() {

    }

    /**
     * Handles the ActionCallback by replacing whatever is in fragmentContainer with a new
     * HomeFragment. No back-stack entry is added, so Back does not return to this list.
     */
    @Override
    public final void perform() {
        HomeFragment homeFragment = new HomeFragment();
        Log.d("TAG", "onBackPressed: 1");
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragmentContainer, homeFragment);
        transaction.commit();
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_list_movies, container, false);

        recyclerView = rootView.findViewById(R.id.recyclerView);

        loadMoreLayout = rootView.findViewById(R.id.relative_layout_load_more_movies_fragment);
        viewModel = new androidx.lifecycle.ViewModelProvider(this).get(SearchViewModel.class);

        // The fragment must be created with an arguments bundle holding url and web. Without one,
        // getArguments() returns null and this line throws.
        String pageUrl = getArguments().getString("url");
        int site = getArguments().getInt("web");
        // Load the first page of movies for the given site
        SiteRouter router = new SiteRouter();
        FetchCallable task = new FetchCallable(router, pageUrl, site, 0);
        // The result reaches the ViewModel through ContextMoviesObserver, and the observers
        // registered below then update this fragment.
        io.reactivex.rxjava3.core.Observable.fromCallable(task).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ContextMoviesObserver(viewModel));
        getActivity();
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setHasFixedSize(true);

        adapter = new MovieAdapter(new MovieClickListener2(this));
        recyclerView = rootView.findViewById(R.id.recyclerView);
        getActivity();
        // The scroll listener reads its counts from this field, so the recycler must use this
        // exact instance as its layout manager.
        layoutManager = new GridLayoutManagerWarp(getActivity(), 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // Observe the loaded movie pages from the ViewModel
        viewModel.movies.observe(getViewLifecycleOwner(), new MoviesLoadObserver(this));
        // Later pages arrive through filteredMovies; its observer appends them and hides the
        // loading row.
        viewModel.filteredMovies.observe(getViewLifecycleOwner(), new MoviesTotalObserver(this));
        recyclerView.setAdapter(adapter);
        // The listener reads layoutManager, viewModel and loadMoreLayout, which are all assigned
        // above, before any scroll can happen.
        recyclerView.addOnScrollListener(new MoviesScrollListener(this));
        return rootView;
    }
}
