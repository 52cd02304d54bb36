/*
 * Shows a three-column grid of movies for the category chosen in a tab strip, and loads more pages
 * as the user scrolls to the end. onCreateView wires the views and sets the adapter. It then
 * registers observers on an activity-scoped ListViewModel, which is asked for the first page of
 * the default category and for its genre list. Each genre delivery rebuilds the tabs as two fixed
 * tabs plus one tab per Info2 entry; picking a tab clears the grid, stores the category URL in url
 * and requests its first page. The scroll listener builds the follow-up URLs from url and the page
 * counter, which tab selection and scrolling share. Tapping a movie opens MoviesActivity.
 */
package app.screens;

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
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import app.adapter.MovieAllAdapter;
import com.dornenex.mycimavip.DoubleClick.GridLayoutManagerWarp;
import app.model.Info2;
import app.model.Movie2;
import com.dornenex.mycimavip.R;
import app.listeners.ActionCallback;
import com.dornenex.mycimavip.View.MoviesActivity;
import app.main.ListViewModel;

import java.util.ArrayList;

public class MoviesFragment extends Fragment implements ActionCallback {
    /**
     * Scratch values refreshed on every onScrolled call (visible child count, total item count and
     * first visible position); they are read only inside that callback.
     */
    private int currucentItem, totalItem, sOutItem;
    private GridLayoutManagerWarp manager;
    private RecyclerView movies;
    private MovieAllAdapter adapterMovies;
    private ListViewModel viewModel_lastMovies;
    private TabLayout tabLayout;
    private LottieAnimationView animationView;
    /**
     * Stays true until a tab listener branch other than the first case 0 runs; case 0 reads it to
     * decide whether the list must be cleared and fetched again.
     */
    private boolean first_click = true;
    /**
     * Set when the user starts a drag and cleared after one page request, so each drag that
     * reaches the end asks for at most one page.
     */
    private boolean isScrolling = false;
    /**
     * Number of the next page to request; it starts at 2 because each category's first page is
     * fetched without a page suffix, and every tab selection resets it to 2.
     */
    private int page = 2;
    /**
     * Category URL that the scroll listener extends with /page/N/; onCreateView prefixes it with
     * the stored base URL and each tab selection replaces it.
     */
    private String url = "category/%d8%a7%d9%81%d9%84%d8%a7%d9%85/";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_movies, container, false);
        // initiUi must run first because the next two calls use the movies view it looks up, and
        // the adapter must exist before initiViewModel registers an observer that calls addItems
        // on it.
        initiUi(view);
        setRecyclerView(movies);
        setAdapterintiMovies();
        initiViewModel();
         // Replaces the field's relative starting value with the full URL, so the first
         // scroll-triggered page uses the same category that initiViewModel requested.
         url = BaseUrlData()+("category/%d8%a7%d9%81%d9%84%d8%a7%d9%85/");

        // Only attaches the endless-scroll listener; nothing is fetched here.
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
        // The scroll listener reads this same manager to tell when the last item is on screen.
        manager = new GridLayoutManagerWarp(getActivity(), 3);
        r.setLayoutManager(manager);

    }

    private void initiViewModel() {
        // Scoped to the activity rather than the fragment, so the ViewModel and its LiveData
        // outlive this view and are shared with anything else in the activity that asks for
        // ListViewModel.
        viewModel_lastMovies = new ViewModelProvider(getActivity()).get(ListViewModel.class);
        viewModel_lastMovies.loadMovies(BaseUrlData()+"category/%d8%a7%d9%81%d9%84%d8%a7%d9%85/");

        viewModel_lastMovies.loadGenres(BaseUrlData()+"category/%d8%a7%d9%81%d9%84%d8%a7%d9%85/");

        // Each delivered list is appended through addItems, so every page grows the grid; tab
        // selection clears adapterMovies.items first so two categories do not mix.
        viewModel_lastMovies.movies.observe(getViewLifecycleOwner(), new Observer<ArrayList<Movie2>>() {
            @Override
            public void onChanged(ArrayList<Movie2> movies) {
                adapterMovies.addItems(movies);
            }
        });

        viewModel_lastMovies.genres.observe(getViewLifecycleOwner(), new Observer<ArrayList<Info2>>() {
            @Override
            public void onChanged(ArrayList<Info2> arrayInfo) {
                Log.d("TAG", "onChanged: ");
                setUiTabLayout(arrayInfo);
            }
        });


        // Only loads made while page is still 2 switch between the animation and the grid, so
        // later pages fetched while scrolling leave the grid on screen. A true value shows the
        // grid and hides the animation; false does the reverse.
        viewModel_lastMovies.loading.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        Log.d("TAG", "onChanged: " + page);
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

        movies.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The constant comes from AbsListView, but its value 1 equals RecyclerView's
                // dragging state, so this runs when the user starts dragging the list.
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

                // True when the last item is visible. For example, 9 visible children starting at
                // position 21 of 30 items gives 9 + 21 = 30, so url followed by /page/2/ is
                // requested and page becomes 3.
                if(isScrolling && (currucentItem + sOutItem == totalItem)){
                    viewModel_lastMovies.loadMovies(url+"/page/"+page+"/");
                    page++;
                    isScrolling = false;
                }
            }
        });
    }

    private String BaseUrlData() {
        // Reads the base URL saved under key url in the private MySharedPref preferences; the
        // category paths in this class are appended to it.
        SharedPreferences prefs = getActivity().getSharedPreferences(
                "MySharedPref", getActivity().MODE_PRIVATE);
        String restoredText = prefs.getString("url", "");

        return restoredText;

    }

    private void setAdapterintiMovies() {
        // A tap passes the movie's image, url and name as the extras img, url and title.
        adapterMovies = new MovieAllAdapter(new MovieAllAdapter.MovieAllListener() {
            @Override
            public void onItemClick(Movie2 movie) {
                Intent intent = new Intent(getContext(), MoviesActivity.class);
                intent.putExtra("img", movie.image);
                intent.putExtra("url", movie.url);
                intent.putExtra("title", movie.name);
                startActivity(intent);
            }
        });
        movies.setAdapter(adapterMovies);
    }

    private void setUiTabLayout(ArrayList<Info2> arrayInfo) {

        // Listeners are cleared before the tabs are removed and re-added, so rebuilding does not
        // run the old selection logic.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.removeAllTabs();

        TabLayout.Tab tabALLfILMS = tabLayout.newTab();
        tabALLfILMS.setText("جميع الافلام");
        // Tab 0 is added already selected; the new listener is attached only afterwards, so this
        // selection triggers no load.
        tabLayout.addTab(tabALLfILMS, 0, true);

        TabLayout.Tab tabALLArabicMovies = tabLayout.newTab();
        tabALLArabicMovies.setText("افلام عربية");
        tabLayout.addTab(tabALLArabicMovies, 1, false);

        // Genre tabs start at position 2, after the two fixed tabs. With 3 genres, positions 2, 3
        // and 4 map to arrayInfo entries 0, 1 and 2, the same offset the listener's default case
        // subtracts.
        for (int i = 2; i < arrayInfo.size() + 2; i++) {
           TabLayout.Tab  tab = tabLayout.newTab();
            tab.setText(arrayInfo.get(i - 2).name);
            tabLayout.addTab(tab, i, false);
        }

        click_tabLayout(arrayInfo);

    }

    private void click_tabLayout(ArrayList<Info2> arrayInfo) {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every selection restarts paging for the newly chosen category.
                page = 2;

                switch (tab.getPosition()) {
                    case 0:
                        // Until another tab has been picked, case 0 only sets url. The list is neither cleared
                        // nor requested again, since initiViewModel has already asked for this
                        // category. Once another tab has been picked, case 0 clears the list and reloads it.
                        if (!first_click) {
                            url = BaseUrlData()+"category/%d8%a7%d9%81%d9%84%d8%a7%d9%85/";
                            adapterMovies.items.clear();
                            adapterMovies.notifyDataSetChanged();
                            viewModel_lastMovies.loadMovies(url);


                        } else {
                            url = BaseUrlData()+"category/%d8%a7%d9%81%d9%84%d8%a7%d9%85/";
                            first_click = false;
                        }

                        break;

                    case 1:
                        adapterMovies.items.clear();
                        adapterMovies.notifyDataSetChanged();
                        first_click = false;
                        // This URL is nested under the default category path and built from the
                        // stored base URL.
                        url = BaseUrlData()+"category/%d8%a7%d9%81%d9%84%d8%a7%d9%85/6-arabic-movies-%d8%a7%d9%81%d9%84%d8%a7%d9%85-%d8%b9%d8%b1%d8%a8%d9%8a/";
                        viewModel_lastMovies.loadMovies(url);
                        break;
                    default:
                        adapterMovies.items.clear();
                        adapterMovies.notifyDataSetChanged();
                        first_click = false;

                        // Genre URLs are used as the Info2 entries deliver them, without the
                        // stored base URL, and are indexed by tab position minus the two fixed
                        // tabs.
                        url =arrayInfo.get(tab.getPosition() - 2).url;
                        Log.d("TAG", "onTabSelected: "+ arrayInfo.get(tab.getPosition() - 2).name);

                        viewModel_lastMovies.loadMovies(arrayInfo.get(tab.getPosition() - 2).url);

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void perform() {
        HomeFragment homeFragment = new HomeFragment();
        Log.d("TAG", "onBackPressed: 1");
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragmentContainer, homeFragment);
        fragmentTransaction.commit();

    }
    /**
     * Plays the platform slide_in_left animation on the given view; a null view is ignored.
     */
    public void tryAnimation(View view) {

        Animation animation = AnimationUtils.loadAnimation(getActivity(), android.R.anim.slide_in_left);

        if (view != null){
            view.startAnimation(animation);
        }
    }
}
