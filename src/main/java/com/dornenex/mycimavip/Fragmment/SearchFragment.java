/*
 * Shows a three-column grid of search or category results fetched through ViewModeSearch, paging
 * in more as the user scrolls to the end. With fragment arguments it loads the "url_from_m"
 * address at once. Without them it waits for a search action in the text box and builds a URL from
 * the stored base address and the encoded query. Tab choices set the static TYPE, reset the page
 * counters and reload page 1, and the scroll listener requests the next page for the current TYPE.
 * The isloading flag decides whether incoming lists are appended to the adapter or replace its
 * contents.
 */
package com.dornenex.mycimavip.Fragmment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.b0;
import androidx.lifecycle.i0_2;
import androidx.lifecycle.u_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.dornenex.mycimavip.Adapter.AdapterMoviesAll;
import com.dornenex.mycimavip.DoubleClick.GridLayoutManagerWarp;
import com.dornenex.mycimavip.Model.Movie;
import com.dornenex.mycimavip.R;
import com.dornenex.mycimavip.View.IOnBackPressed;
import com.dornenex.mycimavip.View.MainActivity;
import com.dornenex.mycimavip.View.MoviesActivity;
import com.dornenex.mycimavip.View.SerieContentActivity;
import com.dornenex.mycimavip.ViewModel.ViewModeSearch;

import java.util.ArrayList;

/**
 * Implements IOnBackPressed so that back leads to a new HomeFragment.
 */
public class SearchFragment extends Fragment implements IOnBackPressed {


    private TabLayout tabLayout;
    private RecyclerView movies;
    private GridLayoutManagerWarp manager;
    private AdapterMoviesAll adapterMovies;
    private ViewModeSearch viewModel;
    private LottieAnimationView animationView,animationView_not_found;
    /**
     * Refilled on every scroll event from the layout manager: visible child count, first visible
     * position and total item count, whose sum test triggers paging.
     */
    private int currucentItem, sOutItem, totalItem;
    /**
     * Set when a next-page request is sent, and cleared by a tab choice or by a not-found update
     * of false. While it is true, list updates are appended rather than replacing the grid, and
     * scroll paging sends nothing more.
     */
    public boolean isloading = false;
    private boolean isScrolling = false;
    /**
     * Next page numbers for movies, series and anime. They start at 2 because the first load of
     * each list uses its URL without a page suffix, and each tab choice sets all three back to 2.
     */
    private int page = 2, page1 = 2, page2 = 2;
    /**
     * Static, so every instance shares one value and it outlives this fragment. It picks the
     * paging URL and which screen an item opens: 1 movies, 2 series, 3 anime. Each new view resets
     * it to 1; after that only a tab selection changes it.
     */
    public static int TYPE = 1;
    private String url = "category/%d8%a7%d9%81%d9%84%d8%a7%d9%85/";
    private EditText search;
    private RelativeLayout info;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        manager = new GridLayoutManagerWarp(getActivity(), 3);
        TYPE = 1;
        initiUi(view);
        setRecyclerView(movies, manager);
        // The adapter must exist before getdateFromIntent runs, since iniViewModel sets it on the
        // list and its observers write into it.
        setAdapterintiMovies();
        getdateFromIntent();
        loadingMovies();
        return view;
    }

    /**
     * Picks the mode. With arguments, the view model is bound and the first load starts now,
     * hiding the search box. Without them, nothing loads until a search action.
     */
    private void getdateFromIntent() {
        if (getArguments() != null) {
            iniViewModel();
            // The second argument 1 pairs with TYPE 1, the same pairing the tab handler uses for
            // its first case.
            if (getArguments().getString("url_from_m") != null) viewModel.getAllMovies(getArguments().getString("url_from_m"),1);
            clickTabLayoute();
            search.setVisibility(View.GONE);
            info.setVisibility(View.VISIBLE);
        } else {
            serachQuery();
        }
    }

    private void serachQuery() {
        // Only the search IME action starts a load; any other action returns false, so the editor
        // keeps its default handling.
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The view model and its observers are bound only here in search mode, and on
                    // every search action, so no list updates reach the adapter before the first
                    // search.
                    iniViewModel();
                    MainActivity.titeltool.setText(getResources().getString(R.string.search_by) + "  " + search.getText().toString());
                    // The query is encoded before being appended: with base BASE and query "a b"
                    // the request goes to BASE + "search/a%20b".
                    viewModel.getAllMovies(BaseUrlData() + "search/" + Uri.encode(search.getText().toString()),1);
                    clickTabLayoute();
                    search.setVisibility(View.GONE);
                    info.setVisibility(View.VISIBLE);
                    return true;
                }
                return false;
            }
        });
    }

    private void clickTabLayoute() {
        // Each tab choice rebuilds the page-1 request in the same mode as the first load, either
        // the argument URL or the search URL, adding /list/series/ or /list/anime/ for TYPE 2 and
        // 3.
        tabLayout.a(new TabLayout.d() {
            @Override
            public void onTabSelected(TabLayout.f_2 tab) {
                // Cleared before the request so the incoming list replaces the grid instead of
                // being appended to the previous tab's items.
                isloading = false;
                page = page1 = page2 = 2;

                // Values 0, 1 and 2 of tab.d map to TYPE 1, 2 and 3; any other value leaves TYPE
                // unchanged and sends no request.
                switch (tab.d) {
                    case 0:
                        TYPE = 1;
                        if (getArguments() != null) {
                            viewModel.getAllMovies(getArguments().getString("url_from_m"),1);

                        } else {
                            viewModel.getAllMovies(BaseUrlData() + "search/" + Uri.encode(search.getText().toString()),1);

                        }
                        break;
                    case 1:
                        TYPE = 2;
                        if (getArguments() != null) {
                            viewModel.getAllMovies(getArguments().getString("url_from_m") + "/list/series/",2);

                        } else {
                            viewModel.getAllMovies(BaseUrlData() + "search/" + Uri.encode(search.getText().toString()) + "/list/series/",2);
                        }
                        break;
                    case 2:
                        TYPE = 3;
                        if (getArguments() != null) {
                            viewModel.getAllMovies(getArguments().getString("url_from_m") + "/list/anime/",3);

                        } else {
                            viewModel.getAllMovies(BaseUrlData() + "search/" + Uri.encode(search.getText().toString()) + "/list/anime/",3);
                        }
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.f_2 tab) {

            }

            @Override
            public void onTabReselected(TabLayout.f_2 tab) {

            }
        });
    }

    private void initiUi(View v) {
        tabLayout = v.findViewById(R.id.tabLayout);
        movies = v.findViewById(R.id.recyclerView);
        search = v.findViewById(R.id.search);
        info = v.findViewById(R.id.info);
        animationView = v.findViewById(R.id.animationView);
        animationView_not_found = v.findViewById(R.id.animationView_not_found);

    }

    /**
     * Reads the "url" entry from the private MySharedPref preferences on every call, so a changed
     * base address applies to the next request; it needs the fragment attached because it goes
     * through getActivity().
     */
    private String BaseUrlData() {
        SharedPreferences url = getActivity().getSharedPreferences("MySharedPref", Activity.MODE_PRIVATE);
        return url.getString("url", "");
    }

    /**
     * Endless paging: a drag arms isScrolling, and the next scroll event that reaches the last
     * item sends one next-page request for the current TYPE, unless one is already pending.
     */
    private void loadingMovies() {

        movies.h(new RecyclerView.r_2() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolling = true;
                    Log.d("TAG", "onScrollStateChanged: " + isloading);

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.d("TAG", "onScrolled: " + isloading);
                currucentItem = manager.getChildCount();
                totalItem = manager.getItemCount();
                sOutItem = manager.findFirstVisibleItemPosition();

                // For example, 9 visible children starting at position 21 out of 30 items give 9 +
                // 21 == 30, so the end is reached.
                if (isScrolling && (currucentItem + sOutItem == totalItem) && !isloading) {
                    Log.d("TAG", "loadingMovies: ");
                    // Set before the request so the resulting list is appended, and so later
                    // scroll events cannot send another page while this one is pending.
                    isloading = true;
                    switch (TYPE) {
                        case 1:

                            // Movie pages use a "/page/N/" path suffix, while series and anime
                            // below use "?page_number=N/".
                            if (getArguments() != null)
                                viewModel.getAllMovies(getArguments().getString("url_from_m") + "/page/" + page + "/",1);
                            else viewModel.getAllMovies(BaseUrlData() + "search/" + Uri.encode(search.getText().toString()) + "/page/" + page + "/",1);
                            page++;
                            break;
                        case 2:
                            if (getArguments() != null)
                                viewModel.getAllMovies(getArguments().getString("url_from_m") + "/list/series/?page_number=" + page1 + "/",2);
                            else viewModel.getAllMovies(BaseUrlData() + "search/" + Uri.encode(search.getText().toString()) + "/list/series/?page_number=" + page1 + "/",2);

                            page1++;

                            break;
                        case 3:
                            if (getArguments() != null)
                                viewModel.getAllMovies(getArguments().getString("url_from_m") + "/list/anime/?page_number=" + page2 + "/",3);
                            else
                                viewModel.getAllMovies(BaseUrlData() + "search/" + Uri.encode(search.getText().toString()) + "/list/anime/?page_number=" + page2 + "/",3);
                            page2++;
                            break;
                    }
                    // Disarmed until the next drag, so a fling that keeps firing scroll events
                    // requests at most one page.
                    isScrolling = false;
                }

            }
        });
    }


    private void setAdapterintiMovies() {
        adapterMovies = new AdapterMoviesAll(new AdapterMoviesAll.ItemOnClickListner() {
            @Override
            public void onItemClick(Movie movie) {
                Intent intent;
                // TYPE is read at click time, so the destination follows whichever tab is current
                // then.
                switch (TYPE) {
                    case 1:
                        // In TYPE 1, a URL without "watch" opens SerieContentActivity and any
                        // other opens MoviesActivity; both get img, url and title but no type
                        // extra.
                        if (!movie.getUrl().contains("watch")) {
                            intent = new Intent(getContext(), SerieContentActivity.class);
                        } else {
                            intent = new Intent(getContext(), MoviesActivity.class);
                        }

                        intent.putExtra("img", movie.getImage());
                        intent.putExtra("url", movie.getUrl());
                        intent.putExtra("title", movie.getName());
                        Log.d("TAG", "onItemClick: 1");
                        startActivity(intent);

                        break;
                    case 2:
                        // Series and anime always open SerieContentActivity, told apart by the
                        // "type" extra "2" or "3".
                        Intent intent2 = new Intent(getContext(), SerieContentActivity.class);
                        intent2.putExtra("img", movie.getImage());
                        intent2.putExtra("url", movie.getUrl());
                        intent2.putExtra("title", movie.getName());
                        intent2.putExtra("type", "2");
                        startActivity(intent2);

                        break;
                    case 3:
                        Intent intent1 = new Intent(getContext(), SerieContentActivity.class);
                        intent1.putExtra("img", movie.getImage());
                        intent1.putExtra("url", movie.getUrl());
                        intent1.putExtra("title", movie.getName());
                        intent1.putExtra("type", "3");

                        startActivity(intent1);

                        break;
                }
            }
        });
        movies.setAdapter(adapterMovies);
    }

    private void setRecyclerView(RecyclerView movies, LinearLayoutManager manager) {
        movies.setHasFixedSize(true);
        movies.setLayoutManager(manager);
    }

    /**
     * Registers five observers with this fragment as owner: load progress toggles the grid and
     * loading animation, not-found toggles its animation, and three list streams feed the adapter.
     */
    public void iniViewModel() {
        movies.setAdapter(adapterMovies);
        viewModel = i0_2.b(getActivity()).a(ViewModeSearch.class);
        viewModel.getIsCompleted().e(this, new u_2<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    movies.setVisibility(View.VISIBLE);
                    animationView.setVisibility(View.GONE);
                } else {
                    // While paging, a pending load keeps the grid visible so the items already
                    // shown stay on screen.
                    if (!isloading) movies.setVisibility(View.GONE);
                    animationView_not_found.setVisibility(View.GONE);
                    animationView.setVisibility(View.VISIBLE);
                }
            }
        });
        viewModel.getNotFound().e(this, new u_2<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean){
                    // A not-found result while paging shows no animation, so the grid keeps its
                    // current items.
                    if (!isloading){
                        animationView_not_found.setVisibility(View.VISIBLE);
                        isloading = false;
                    }
                }else{
                    animationView_not_found.setVisibility(View.GONE);
                    isloading = false;
                }
            }
        });


        // All three list streams are handled alike: appended while isloading is true, replacing
        // the adapter's list otherwise.
        viewModel.getListMutableLiveCarton().e(this, new u_2<ArrayList<Movie>>() {
            @Override
            public void onChanged(ArrayList<Movie> movies) {
                if (isloading) {
                    adapterMovies.addtoolde(movies);

                } else {
                    adapterMovies.setMovies(movies);
                }
            }
        });
        viewModel.getListMutableLiveMovies().e(this, new u_2<ArrayList<Movie>>() {
            @Override
            public void onChanged(ArrayList<Movie> movies) {
                if (isloading) {
                    adapterMovies.addtoolde(movies);

                } else {
                    adapterMovies.setMovies(movies);
                }
            }
        });
        viewModel.getListMutableLiveSerie().e(this, new u_2<ArrayList<Movie>>() {
            @Override
            public void onChanged(ArrayList<Movie> movies) {
                if (isloading) {
                    adapterMovies.addtoolde(movies);

                } else {
                    adapterMovies.setMovies(movies);
                }
            }
        });
    }

    /**
     * Always returns true; a new HomeFragment and the fragmentContainer id are handed to the
     * transaction built here.
     */
    @Override
    public boolean onBackPressed() {
        Fragment fragment = new HomeFragment();
        Log.d("TAG", "onBackPressed: 1");
        b0 fragmentManager = getActivity().getSupportFragmentManager();
        androidx.fragment.app.a_2 fragmentTransaction = new androidx.fragment.app.a_2(fragmentManager);
        fragmentTransaction.d(fragment, R.id.fragmentContainer);
        fragmentTransaction.f();
        return true;
    }
}
