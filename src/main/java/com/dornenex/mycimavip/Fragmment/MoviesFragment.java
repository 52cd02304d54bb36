package com.dornenex.mycimavip.Fragmment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.b0;
import androidx.lifecycle.i0_2;
import androidx.lifecycle.u_2;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.dornenex.mycimavip.Adapter.AdapterMoviesAll;
import com.dornenex.mycimavip.DoubleClick.GridLayoutManagerWarp;
import com.dornenex.mycimavip.Model.Info;
import com.dornenex.mycimavip.Model.Movie;
import com.dornenex.mycimavip.R;
import com.dornenex.mycimavip.View.IOnBackPressed;
import com.dornenex.mycimavip.View.MoviesActivity;
import com.dornenex.mycimavip.ViewModel.ViewModel_lastMovies;

import java.util.ArrayList;

/**
 * Paged grid of movies by category. The first page is requested without a page suffix. Scrolling
 * to the end fetches "/page/N/", starting at N = 2, and picking a tab switches the category and
 * restarts at page 2.
 */
public class MoviesFragment extends Fragment implements IOnBackPressed {
    private int currucentItem, totalItem, sOutItem;
    private GridLayoutManagerWarp manager;
    private RecyclerView movies;
    private AdapterMoviesAll adapterMovies;
    private ViewModel_lastMovies viewModel_lastMovies;
    private TabLayout tabLayout;
    private LottieAnimationView animationView;
    private boolean first_click = true;
    private boolean isScrolling = false;
    /**
     * The next page number to request. While it is 2, no scroll-triggered page has been requested
     * yet for the current category.
     */
    private int page = 2;
    private String url = "category/%d8%a7%d9%81%d9%84%d8%a7%d9%85/";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_movies, container, false);
        initiUi(view);
        setRecyclerView(movies);
        setAdapterintiMovies();
        initiViewModel();
         // The field initializer holds only the relative path; from here on url also carries the
         // base from preferences. It is set after initiViewModel, which builds its own full
         // address for the first request.
         url = BaseUrlData()+("category/%d8%a7%d9%81%d9%84%d8%a7%d9%85/");

        loadingMovies();

        return view;
    }

    private void initiUi(View view) {
        tabLayout = view.findViewById(R.id.tabLayout);
        movies = view.findViewById(R.id.movies);
        animationView = view.findViewById(R.id.animationView);

    }

    private void setRecyclerView(RecyclerView r) {
        r.setHasFixedSize(true);
        manager = new GridLayoutManagerWarp(getActivity(), 3);
        r.setLayoutManager(manager);

    }

    private void initiViewModel() {
        viewModel_lastMovies = i0_2.b(getActivity()).a(ViewModel_lastMovies.class);
        viewModel_lastMovies.getAllMovies(BaseUrlData()+"category/%d8%a7%d9%81%d9%84%d8%a7%d9%85/");

        viewModel_lastMovies.getTypeModvies(BaseUrlData()+"category/%d8%a7%d9%81%d9%84%d8%a7%d9%85/");

        viewModel_lastMovies.getListMutableLiveData().e(getActivity(), new u_2<ArrayList<Movie>>() {
            @Override
            public void onChanged(ArrayList<Movie> movies) {
                adapterMovies.addtoolde(movies);
            }
        });

        viewModel_lastMovies.getListMutableType().e(getActivity(), new u_2<ArrayList<Info>>() {
            @Override
            public void onChanged(ArrayList<Info> arrayInfo) {
                Log.d("TAG", "onChanged: ");
                setUiTabLayout(arrayInfo);
            }
        });


        viewModel_lastMovies.getIsCompleted().e(getActivity(), new u_2<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        Log.d("TAG", "onChanged: " + page);
                        // The loading state switches between the animation and the grid only while
                        // page is 2, that is, for a category's first page. Later page loads leave
                        // the grid visible.
                        if (page == 2) {
                            if (aBoolean) {
                                animationView.setVisibility(View.GONE);
                                movies.setVisibility(View.VISIBLE);
                            } else {
                                animationView.setVisibility(View.VISIBLE);
                                movies.setVisibility(View.GONE);

                            }

                        }

                    }
                }
        );

    }

    private void loadingMovies() {
        Log.d("TAG", "loadingMovies: ");

        movies.h(new RecyclerView.r_2() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // AbsListView.SCROLL_STATE_TOUCH_SCROLL equals 1, the same value as
                // RecyclerView.SCROLL_STATE_DRAGGING, so this marks a user drag. Other scroll
                // states never set isScrolling.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true;
                    Log.d("TAG", "onScrollStateChanged: ");
                }


            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.d("TAG", "onScrolled: " + url);

                currucentItem = manager.getChildCount();
                totalItem = manager.getItemCount();
                sOutItem = manager.findFirstVisibleItemPosition();

                // The end is reached when the visible children plus the first visible position
                // equal the item count. For example, 9 visible from position 21 of 30 items gives
                // 9 + 21 = 30. isScrolling is cleared after one request, so each drag asks for at
                // most one page.
                if(isScrolling && (currucentItem + sOutItem == totalItem)){
                    viewModel_lastMovies.getAllMovies(url+"/page/"+page+"/");
                    page++;
                    isScrolling = false;
                }
            }
        });
    }

    private String BaseUrlData() {
        SharedPreferences prefs = getActivity().getSharedPreferences(
                "MySharedPref", getActivity().MODE_PRIVATE);
        String restoredText = prefs.getString("url", "");

        return restoredText;

    }

    private void setAdapterintiMovies() {
        adapterMovies = new AdapterMoviesAll(new AdapterMoviesAll.ItemOnClickListner() {
            @Override
            public void onItemClick(Movie movie) {
                Intent intent = new Intent(getContext(), MoviesActivity.class);
                intent.putExtra("img", movie.getImage());
                intent.putExtra("url", movie.getUrl());
                intent.putExtra("title", movie.getName());
                startActivity(intent);
            }
        });
        movies.setAdapter(adapterMovies);
    }

    private void setUiTabLayout(ArrayList<Info> arrayInfo) {

        TabLayout.f_2 tabALLfILMS = tabLayout.h();
        tabALLfILMS.b("جميع الافلام");
        tabLayout.b(tabALLfILMS, 0, true);

        TabLayout.f_2 tabALLArabicMovies = tabLayout.h();
        tabALLArabicMovies.b("افلام عربية");
        tabLayout.b(tabALLArabicMovies, 1, false);

        // Tabs after the two fixed ones take their names from arrayInfo at index i - 2.
        // onTabSelected uses the same offset of 2 to pick the entry's address.
        for (int i = 2; i < arrayInfo.size(); i++) {
           TabLayout.f_2  tab = tabLayout.h();
            tab.b(arrayInfo.get(i - 2).getName());
            tabLayout.b(tab, i, false);
        }

        click_tabLayout(arrayInfo);

    }

    private void click_tabLayout(ArrayList<Info> arrayInfo) {
        tabLayout.a(new TabLayout.d() {
            @Override
            public void onTabSelected(TabLayout.f_2 tab) {
                // Every tab change restarts paging at page 2, so the isCompleted observer again
                // drives the loading animation for the new category.
                page = 2;

                switch (tab.d) {
                    case 0:
                        // The first time case 0 runs, only url is set. The list is neither cleared
                        // nor requested again, since initiViewModel has already asked for this
                        // category. Later selections clear the list and reload it.
                        if (!first_click) {
                            url = BaseUrlData()+"category/%d8%a7%d9%81%d9%84%d8%a7%d9%85/";
                            adapterMovies.getMovies().clear();
                            viewModel_lastMovies.getAllMovies(url);


                        } else {
                            url = BaseUrlData()+"category/%d8%a7%d9%81%d9%84%d8%a7%d9%85/";
                            first_click = false;
                        }

                        break;

                    case 1:
                        // The adapter's list is emptied before a new category is requested, so the
                        // previous category's items do not stay next to the incoming results.
                        adapterMovies.getMovies().clear();
                        url = BaseUrlData()+"category/%d8%a7%d9%81%d9%84%d8%a7%d9%85/6-arabic-movies-%d8%a7%d9%81%d9%84%d8%a7%d9%85-%d8%b9%d8%b1%d8%a8%d9%8a/";
                        viewModel_lastMovies.getAllMovies(url);
                        break;
                    default:
                        adapterMovies.getMovies().clear();

                        // Any other value v reads arrayInfo entry v - 2. url keeps that entry's
                        // address so that later pages are built on it.
                        url =arrayInfo.get(tab.d - 2).getUrl();
                        Log.d("TAG", "onTabSelected: "+ arrayInfo.get(tab.d - 2).getName());

                        viewModel_lastMovies.getAllMovies(arrayInfo.get(tab.d - 2).getUrl());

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

    @Override
    public boolean onBackPressed() {
        HomeFragment homeFragment = new HomeFragment();
        Log.d("TAG", "onBackPressed: 1");
        b0 fragmentManager = getActivity().getSupportFragmentManager();
        androidx.fragment.app.a_2 fragmentTransaction = new androidx.fragment.app.a_2(fragmentManager);
        fragmentTransaction.d(homeFragment, R.id.fragmentContainer);
        fragmentTransaction.f();
        return true;

    }
    /**
     * Loads slide_in_left on every call; a null view only skips starting it.
     */
    public void tryAnimation(View view) {

        Animation animation = AnimationUtils.loadAnimation(getActivity(), android.R.anim.slide_in_left);

        if (view != null){
            view.startAnimation(animation);
        }
    }
}
