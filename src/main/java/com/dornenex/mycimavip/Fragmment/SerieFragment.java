/*
 * Shows a three-column grid of series from a category under the stored base URL, loaded through
 * ViewModel_lastSeries, with tabs built from a list of types that the view model also loads. Every
 * list update is appended to the adapter, so a tab change first clears the adapter's list and then
 * requests the new category. Scrolling to the end requests the next page of the current url. The
 * url and page fields carry the current category and next page number between the tab handler and
 * the scroll listener.
 */
package com.dornenex.mycimavip.Fragmment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.b0;
import androidx.lifecycle.i0_2;
import androidx.lifecycle.u_2;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.dornenex.mycimavip.Adapter.AdapterSerieAll;
import com.dornenex.mycimavip.DoubleClick.GridLayoutManagerWarp;
import com.dornenex.mycimavip.Model.Info;
import com.dornenex.mycimavip.Model.Serie;
import com.dornenex.mycimavip.R;
import com.dornenex.mycimavip.View.IOnBackPressed;
import com.dornenex.mycimavip.View.SerieContentActivity;
import com.dornenex.mycimavip.ViewModel.ViewModel_lastSeries;

import java.util.ArrayList;

public class SerieFragment extends Fragment implements IOnBackPressed {

    private TabLayout tabLayout;
    private RecyclerView movies;
    private GridLayoutManagerWarp manager;
    private AdapterSerieAll adapterSerie;
    private ViewModel_lastSeries viewModel_lastSeries;
    private LottieAnimationView animationView;
    private int currucentItem, sOutItem, totalItem;
    /**
     * Makes the first selection of tab 0 only reset url, without clearing or reloading. Every
     * later selection of tab 0 reloads the category from page 1.
     */
    private boolean first_click = true;
    private boolean isScrolling = false;
    /**
     * Next page to request for the current url. It starts at 2 because the first request has no
     * page suffix, and it goes back to 2 on each tab change that reloads.
     */
    private int page = 2;
    private String url = "category/%d9%85%d8%b3%d9%84%d8%b3%d9%84%d8%a7%d8%aa/";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_serie, container, false);
        initiUi(view);
        setRecyclerView(movies);
        setAdapterintiSeries();
        initiViewModel();
        loadingSeries();
        return view;
    }

    private void initiUi(View v) {
        tabLayout = v.findViewById(R.id.tabLayout);
        movies = v.findViewById(R.id.movies);
        animationView = v.findViewById(R.id.animationView);

    }

    private String BaseUrlData() {
        SharedPreferences url = getActivity().getSharedPreferences("MySharedPref", Activity.MODE_PRIVATE);
        return url.getString("url", "");
    }

    private void initiViewModel() {
        viewModel_lastSeries = i0_2.b(getActivity()).a(ViewModel_lastSeries.class);
        // The first request prefixes the base to the relative field value. The field is then
        // replaced by the full address so the scroll listener can append "/page/N/" to it.
        viewModel_lastSeries.getAllSerie(BaseUrlData() + url);
        url = BaseUrlData() + "category/%d9%85%d8%b3%d9%84%d8%b3%d9%84%d8%a7%d8%aa/";
        // Loads the tab types from the same category address; they arrive through
        // getListMutableTypes and build the tabs.
        viewModel_lastSeries.getTypeModvies(BaseUrlData() + "category/%d9%85%d8%b3%d9%84%d8%b3%d9%84%d8%a7%d8%aa/");
        // The observers are tied to the view lifecycle owner, so they stop with this fragment's
        // view rather than with the fragment itself.
        viewModel_lastSeries.getListMutableTypes().e(getViewLifecycleOwner(), new u_2<ArrayList<Info>>() {
            @Override
            public void onChanged(ArrayList<Info> types) {
                setUiTabLayout(types);
            }
        });
        viewModel_lastSeries.getListMutableLiveData().e(getViewLifecycleOwner(), new u_2<ArrayList<Serie>>() {
            @Override
            public void onChanged(ArrayList<Serie> series) {
                // Always appends. Replacing is done by the tab handler, which clears the adapter's
                // list before it requests.
                adapterSerie.addtoolde(series);
            }
        });


        viewModel_lastSeries.getIsCompleted().e(getViewLifecycleOwner(), new u_2<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Log.d("TAG", "onChanged: " + page);
                // Once scrolling has moved page past 2, load progress no longer hides the grid, so
                // items already shown stay visible while a page loads.
                if (page == 2){
                    if (aBoolean) {
                        animationView.setVisibility(View.GONE);
                        movies.setVisibility(View.VISIBLE);

                    } else {
                        animationView.setVisibility(View.VISIBLE);
                        movies.setVisibility(View.GONE);
                    }
                }


            }
        });

    }

    private void setUiTabLayout(ArrayList<Info> types) {
        TabLayout.f_2 allTab = tabLayout.h();
        allTab.b("جميع المسلسلات");
        tabLayout.b(allTab, 0, true);
        // Tab i is labelled from types[i - 1] after the fixed tab 0, so the loop adds types.size()
        // tabs. For example, 4 types give tabs 0 to 4, labelled from types 0 to 3. With 0
        // types only tab 0 exists.
        for (int i = 1; i <= types.size(); i++) {
            TabLayout.f_2 typeTab = tabLayout.h();
            typeTab.b(types.get(i - 1).getName());
            tabLayout.b(typeTab, i, false);
        }
        // The listener keeps this types list, so tab positions map to its entries.
        click_tabLayout(types);
    }

    private void click_tabLayout(ArrayList<Info> types) {
        tabLayout.a(new TabLayout.d() {
            @Override
            public void onTabSelected(TabLayout.f_2 tab) {
                // Positions above 0 index types at tab.d - 1, matching the labelling loop above.
                if (tab.d != 0) {
                    Log.d("TAG", "onTabSelected: " + types.get(tab.d - 1).getName());
                    adapterSerie.getSeries().clear();
                    adapterSerie.notifyDataSetChanged();
                    // The type's url is stored as it is, without the base prefix, so the scroll
                    // listener pages within this type.
                    url = types.get(tab.d - 1).getUrl();
                    page = 2;
                    viewModel_lastSeries.getAllSerie(url);
                } else {
                    // url is reset even on the first selection, so paging returns to the base
                    // category.
                    url = BaseUrlData() + "category/%d9%85%d8%b3%d9%84%d8%b3%d9%84%d8%a7%d8%aa/";
                    if (!first_click) {
                        page = 2;
                        adapterSerie.getSeries().clear();
                        adapterSerie.notifyDataSetChanged();
                        viewModel_lastSeries.getAllSerie(BaseUrlData() + "category/%d9%85%d8%b3%d9%84%d8%b3%d9%84%d8%a7%d8%aa/");
                    } else first_click = false;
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

    /**
     * A drag arms isScrolling, and the next scroll event that reaches the last item requests url +
     * "/page/N/" and advances page.
     */
    private void loadingSeries() {

        movies.h(new RecyclerView.r_2() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolling = true;
                    Log.d("TAG", "onScrollStateChanged: ");

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.d("TAG", "onScrolled: ");
                currucentItem = manager.getChildCount();
                totalItem = manager.getItemCount();
                sOutItem = manager.findFirstVisibleItemPosition();
                // For example, 12 visible children starting at position 18 out of 30 items give 12
                // + 18 == 30 and send the request.
                if (isScrolling && (currucentItem + sOutItem == totalItem)) {
                    viewModel_lastSeries.getAllSerie(url + "/page/" + page + "/");
                    page++;
                    // Disarmed so the request is not repeated until the next drag.
                    isScrolling = false;
                }

            }
        });
    }


    private void setAdapterintiSeries() {
        // Every series opens SerieContentActivity with img, url and title extras and no type
        // extra.
        adapterSerie = new AdapterSerieAll(new AdapterSerieAll.ItemOnClickListner() {
            @Override
            public void onItemClick(Serie serie) {
                Intent intent = new Intent(getContext(), SerieContentActivity.class);
                intent.putExtra("img", serie.getImg());
                intent.putExtra("url", serie.getUrl());
                intent.putExtra("title", serie.getName());
                startActivity(intent);

            }
        });
        movies.setAdapter(adapterSerie);
    }

    private void setRecyclerView(RecyclerView movies) {
        // Kept in a field because the scroll listener reads its counts on every scroll event.
        manager = new GridLayoutManagerWarp(getActivity(), 3);
        movies.setHasFixedSize(true);
        movies.setLayoutManager(manager);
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
