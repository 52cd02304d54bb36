/*
 * Builds the search-and-filter screen: it inflates the layout, binds views to public fields and
 * hands most behaviour to listener classes in this package, which read and write those fields
 * directly. Loading goes through a SearchViewModel shared at activity scope. The fragment observes
 * its filters, movies and filteredMovies data, and starts a load on creation, on the keyboard
 * search action and when a query argument is passed. Each search shows the shimmer placeholder and
 * hides the result grid. perform() replaces the whole screen with a HomeFragment.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dornenex.mycimavip.App;
import com.dornenex.mycimavip.DoubleClick.GridLayoutManagerWarp;
import com.dornenex.mycimavip.R;
import com.dornenex.scraping.model.Filter;
import com.dornenex.scraping.model.Item;

import app.listeners.ActionCallback;
import app.movies.SearchViewModel;
import app.sites.SiteRouter;
import app.ui.adapter.MovieAdapter;

public class ExploreFragment extends Fragment implements ActionCallback {
    public EditText searchEditText;
    public boolean loading = false;
    public View rootView ;
    /**
     * Resolves the stored server number, its base URL and stored preference values; used both here
     * and at search time.
     */
    public SiteRouter serverHelper = new SiteRouter();
    public int serverIndex = 0 ;
    public RecyclerView resultsList;
    public AppCompatSpinner genreSpinner , yearsSpinner , seriesSpinner , ordersSpinner , serverSpinner ;
    public MovieAdapter adapter;
    public SearchViewModel viewModel ;
    public boolean isSearching = false ;
    /**
     * Passed as-is to the filtered search by SearchClickListener2.
     */
    public boolean firstPage = true;
    /**
     * Null until viewModel.filters emits. FilterClickListener reads it to fill the spinners, which
     * is why the filter button stays hidden until the first emission.
     */
    public Filter filter ;
    /**
     * Read by SearchClickListener2 when the filtered search starts.
     */
    public Item selectedGenre , selectedSeries , selectedYear ;

    public RelativeLayout filterButtonLayout,
            filterLayout ,showChangeButtonLayout, changeServerLayout , loadMoreLayout;
    public ImageView filterCloseImage ;
    public TextView filterTextView , changeServerTextView , goToChangeServerText ;

    public GridLayoutManagerWarp layoutManager;
    /**
     * Read once in onCreateView; SearchClickListener2 uses this cached value, while the keyboard
     * search asks SiteRouter again.
     */
    public int serverId = 0 ;

    public ShimmerFrameLayout shimmerLayout ;
    public int currentPage = 1;
    public int pageSize;
    public int pageOffset ;
    public int pageLimit;

    public String searchQuery = "";


    @Override
    @SuppressLint("MissingInflatedId")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_explore, container, false);
        searchEditText = rootView.findViewById(R.id.search);
        shimmerLayout = rootView.findViewById(R.id.shimmershow);
        resultsList = rootView.findViewById(R.id.recyclerView);
        genreSpinner = rootView.findViewById(R.id.spinner_fragment_movies_genre_list);
        seriesSpinner = rootView.findViewById(R.id.spinner_fragment_movies_series_list);
        yearsSpinner = rootView.findViewById(R.id.spinner_fragment_movies_years_list);
        ordersSpinner = rootView.findViewById(R.id.spinner_fragment_movies_orders_list);
        serverSpinner = rootView.findViewById(R.id.spinner_fragment_change_server_list);

        filterButtonLayout = rootView.findViewById(R.id.relative_layout_movies_fragment_filtres_button);
        filterLayout = rootView.findViewById(R.id.relative_layout_movies_fragment_filtres_layout);
        changeServerLayout = rootView.findViewById(R.id.relative_layout_movies_fragment_change_server_layout);
        loadMoreLayout = rootView.findViewById(R.id.relative_layout_load_more_movies_fragment);
        showChangeButtonLayout = rootView.findViewById(R.id.relative_layout_movies_fragment_show_change_button);

        filterCloseImage = rootView.findViewById(R.id.image_view_fragment_movie_close);
        ImageView changeServerCloseImage = rootView.findViewById(R.id.image_view_fragment_change_server_close);
        TextView clearTextView = rootView.findViewById(R.id.text_view_clear_movies_fragment);
        filterTextView = rootView.findViewById(R.id.text_view_filter_movies_fragment);
        changeServerTextView = rootView.findViewById(R.id.text_view_filter_change_server_fragment);
        goToChangeServerText = rootView.findViewById(R.id.text_view_go_to_change_server_fragment);


        // info server spinner
        String[] servers = new String[9];
        // Builds nine labels numbered from 1, so i = 0 gives the label plus "1" and spinner
        // position p stands for server p + 1.
        for (int i = 0 ; i < 9 ; i++){
            servers[i] = "سيرفر"+(i+1);
        }
        ArrayAdapter<String> serverAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_layout, R.id.textView, servers);
        serverAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        serverSpinner.setAdapter(serverAdapter);


        // to hide layouts when open the fragment
        filterButtonLayout.setVisibility(View.GONE);
        changeServerLayout.setVisibility(View.GONE);
        showChangeButtonLayout.setVisibility(View.GONE);

        Log.d("TAG", "onProgressUpdate: "+ App.items.toString());


        // get server id
        serverId = serverHelper.getServerPort(getActivity());
        String url = serverHelper.getServerUrl(serverId , getActivity()) ;
        Log.d("TAG", "laodingMoreRecyclerView: ");
        // Attached before the adapter is set; it only reacts to scrolls, so the order does not
        // matter.
        resultsList.addOnScrollListener(new SearchScrollListener(this));
        // new search view model
        viewModel = ViewModelProviders.of(getActivity()).get(SearchViewModel.class);
        // For any serverId other than 5, the initial load uses site 4 and the URL stored under
        // that preference key; only serverId 5 uses its own number and resolved URL.
        if (serverId != 5)
            viewModel.loadMovies(4 ,
                    serverHelper.getPref(getActivity(), "CIMACLUB"));
        else
            viewModel.loadMovies(serverId, url);
        Log.d("TAG", "onCreateView: "+
                serverHelper.getPref(getActivity(),"MOVIELAND"));
        // Each emission stores the new filter, collapses the filter panel and shows the button, so
        // an open panel closes if filters reload.
        viewModel.filters.observe(getViewLifecycleOwner(), filter1 -> {
            filter = filter1;
            filterLayout.setVisibility(View.GONE);
            filterButtonLayout.setVisibility(View.VISIBLE);
        });


        // listen for sending a query search
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled; returning false for other actions
                // leaves them to the default handling.
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {

                    // The server number is read again at submit time, so a server changed after
                    // the screen opened is used.
                    viewModel.loadMoviesForFragment(getActivity(),
                            serverHelper.getServerPort(getActivity()),
                            searchEditText.getText().toString());


                    shimmerLayout.setVisibility(View.VISIBLE);
                    shimmerLayout.startShimmer();
                    resultsList.setVisibility(View.GONE);

                    isSearching = false;
                    // Returning true consumes the action so the keyboard does not process it
                    // again.
                    return true;
                }
                return false;
            }
        });

        // when click to show filter layout
        filterButtonLayout.setOnClickListener(new FilterClickListener(this));

        // show layout to change to new server
        goToChangeServerText.setOnClickListener(new ShowServerLayoutListener(this));

        // hide layout because its close
        filterCloseImage.setOnClickListener(new HideFilterListener(this));

        // click on search movies with filter that we specified
        filterTextView.setOnClickListener(new SearchClickListener2(this));


        // click on the change server button
        changeServerTextView.setOnClickListener(new SearchClickListener3(this));

        // listen for spinner item list selection that contains the type items
        ordersSpinner.setOnItemSelectedListener(new TypeSpinnerListener(this));

        // listen for spinner item list selection that contains the movies and series items
        seriesSpinner.setOnItemSelectedListener(new TypeSpinnerFlagListener(this));

        // listen for spinner item list selection that contains servers items
        serverSpinner.setOnItemSelectedListener(new CategorySpinnerListener(this));

        // listen for spinner item list selection that contains categories items
        genreSpinner.setOnItemSelectedListener(new GenreSelectListener(this));

        // listen for spinner item list selection that contains years items
        yearsSpinner.setOnItemSelectedListener(new YearSelectListener(this));

        // when click on the item in grid view we got to the other activity and show details about it
        adapter = new MovieAdapter(new SearchClickListener(this));
        resultsList.setAdapter(adapter);
        // The grid's own size does not depend on its item count, so adapter changes skip a full
        // relayout of the RecyclerView.
        resultsList.setHasFixedSize(true);
        // Three columns per row.
        layoutManager = new GridLayoutManagerWarp(getActivity(), 3);
        resultsList.setLayoutManager(layoutManager);
        
        // Registered after the adapter and layout manager are set, so the observers can use them
        // when data arrives.
        viewModel.movies.observe(getViewLifecycleOwner(), new SearchMoviesObserver(this));
        viewModel.filteredMovies.observe(getViewLifecycleOwner(), new SearchResultObserver(this));
        
        // A "query" argument opens the screen with that search already running; Bundle.getString
        // returns null if the key is absent.
        if (getArguments() != null) {
            String query = getArguments().getString("query");
            searchEditText.setText(query);
            
            // If a query was passed in the arguments, trigger the search
            viewModel.loadMoviesForFragment(getActivity(),
                    serverHelper.getServerPort(getActivity()), query);
            shimmerLayout.setVisibility(View.VISIBLE);
            shimmerLayout.startShimmer();
            resultsList.setVisibility(View.GONE);
            isSearching = false;
        }

        return rootView;
    }

    /**
     * Called through ActionCallback; swaps the container to a new HomeFragment. No back-stack
     * entry is added, so Back does not return here.
     */
    @Override
    public void perform() {
        HomeFragment homeFragment = new HomeFragment();
        Log.d("TAG", "onBackPressed: 1");
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragmentContainer, homeFragment); // Replace fragment
        transaction.commit();
    }


}
