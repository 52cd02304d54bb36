/*
 * Builds the home screen: a ViewPager2 slider that moves itself forward every 3000 ms, a row of
 * recent items, and several horizontal rows of movies and series, each filled by a view model
 * whose list updates go straight into that row's adapter. onCreateView sets things up in a fixed
 * order: views first, then adapters, then the list listeners, then the slider, because each step
 * uses fields set by the one before. More category rows load lazily. Each time the scroll view
 * reaches its exact bottom with no load pending, num goes up by one and showRecyclerView requests
 * the matching category; the completion listeners then reveal the row whose case equals num.
 * Static lists let data outlive a single fragment instance, and a config check can raise an update
 * dialog that cannot be cancelled.
 */
package com.dornenex.mycimavip.Fragmment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.a_2;
import androidx.fragment.app.b0;
import androidx.lifecycle.i0_2;
import androidx.lifecycle.u_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewpager2.widget.b_2;
import androidx.viewpager2.widget.c_2;

import com.airbnb.lottie.LottieAnimationView;
import com.dornenex.mycimavip.Adapter.AdapterMovies;
import com.dornenex.mycimavip.Adapter.AdapterSerie;
import com.dornenex.mycimavip.Adapter.Adapter_CompletMovies;
import com.dornenex.mycimavip.Adapter.ImageViewPagerAdapter;
import com.dornenex.mycimavip.Model.ConfigApp;
import com.dornenex.mycimavip.Model.Movie;
import com.dornenex.mycimavip.Model.Serie;
import com.dornenex.mycimavip.R;
import com.dornenex.mycimavip.View.MoviesActivity;
import com.dornenex.mycimavip.View.SerieContentActivity;
import com.dornenex.mycimavip.ViewModel.ViewModelConfigApp;
import com.dornenex.mycimavip.ViewModel.ViewModelHomeMovies;
import com.dornenex.mycimavip.ViewModel.ViewModelHome_Serie;
import com.dornenex.mycimavip.ViewModel.ViewModelHome_carton;
import com.dornenex.mycimavip.ViewModel.ViewModel_Slider;

import java.util.ArrayList;

public class HomeFragment extends Fragment {
    private ImageView allserie,allmovies,allanime,allespo;
    private ViewPager2 imageSlider;
    private RecyclerView last_Movies,last_series_sesion,last_carton_S,last_series,last_movies_arabic,last_movies_usa,last_wwe,arabic_series,usa_series,shows_series,
            turkey_series
            ;
    private TextView text_1,text_2,text_3,text_4,text_5,text_6,text_7,text_8,text_9,text_10
            ;
    private Adapter_CompletMovies adapter_completMovies;
    private LottieAnimationView animationView;
    private LinearLayout info;
    private NestedScrollView netscroll;

    private Dialog dialog ;
    /**
     * Count of bottom-of-scroll loads triggered so far, 0 before any. showRecyclerView and both
     * completion listeners switch on it, so it picks which category is requested and which row is
     * revealed.
     */
    private int num = 0;
    private ViewModelHomeMovies viewModel_lastMovies;
    private ViewModelHome_Serie viewModel_lastSeries;
    private ViewModel_Slider viewModel_slider;
    private ViewModelHome_carton viewModel_carton;
    /**
     * Shared by the movies, series and carton completion listeners. It is true while the listener
     * that reported last saw an unfinished load, and while true it stops the scroll listener from
     * advancing num.
     */
    private boolean isRecyclerViewWaitingtoLaadData = false;
    /**
     * Set once num reaches 7, after which scrolling requests no more categories.
     */
    private boolean loadedAllItems = false ;
    /**
     * These lists are static, so they outlive the fragment and its view. The setViewModel methods
     * hand lastMovies, series_last and carton_last to their adapters before new data arrives, and
     * slide decides in onCreateView whether the recent row is fetched again.
     */
    public static ArrayList<Movie> lastMovies = new ArrayList<>();
    public static ArrayList<Movie> slide = new ArrayList<>();
    public static ArrayList <Movie> slide2 = new ArrayList<>();
    public static ArrayList <Serie> series_last = new ArrayList<>();
    public static ArrayList <Serie> carton_last = new ArrayList<>();

    private AdapterMovies adapterMovies,adapterSesion,adapter_last_movies_arabic, adapter_last_movies_usa, adapter_last_wwe ;
    private AdapterSerie adapterSerie, adapter_usa_series ,adapter_arabic_series, adapter_turkey_series, adapter_shows_series,adapterSeriesCarton;

    private ArrayList<Movie> moviesSlide = new ArrayList<>();
    public boolean iscom = false ;

    /**
     * Created with the looper of the thread that constructs the fragment. sliderRunnable stays
     * null until ViewPagerSetData runs, which is why onResume and onPause check it.
     */
    private Handler sliderHandler = new Handler();
    private Runnable sliderRunnable;

    public HomeFragment() {
        // Required empty public constructor
    }
    private ProgressBar progressBar;

    /**
     * Order matters here. initiUi must run first because every later step reads the views and the
     * dialog it creates. Adapters must exist before the setViewModel methods register listeners
     * that call setMovies and setSeries on them. The three setViewModel calls and ViewPagerSetData
     * must come before the slide check, because getalldataFromZiro reads those view models and
     * ViewPagerSetData assigns viewModel_slider.
     */
    public View onCreateView (LayoutInflater inflater, ViewGroup container , Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home , container ,false);
        initiUi(view);
        clickmore();
        chekingupdate();
        setAdapterintiMovies();
        setAdapterintiSeries();
        setRecyclerView(last_Movies);
        setRecyclerView(last_series_sesion);
        setRecyclerView(last_series);
        setRecyclerView(last_carton_S);


        setRecyclerView(last_movies_arabic);
        setRecyclerView(last_movies_usa);
        setRecyclerView(last_wwe);


        setRecyclerView(arabic_series);

        setRecyclerView(usa_series);

        setRecyclerView(shows_series);

        setRecyclerView(turkey_series);


        setViewModelMovies();
        setViewModelSeries();
        setViewModelCarton();

        ViewPagerSetData();
        // slide is static, so it is empty only until some instance has received a non-empty list.
        // After that, a rebuilt view takes the else branch and builds the row from the kept list
        // without a new request.
        if ( slide.size() == 0 ){
            getalldataFromZiro();
            // The request URL is the stored base address plus a category path. The result arrives
            // through the listener below, which fills last_series_sesion, not the ViewPager2.
            viewModel_slider.getAllMovies(BaseUrlData()+"category/%d8%a7%d9%81%d9%84%d8%a7%d9%85/list/recent/");
            viewModel_slider.getListMutableLiveData().e(getViewLifecycleOwner(), new u_2<ArrayList<Movie>>() {
                @Override
                public void onChanged(ArrayList<Movie> movies) {
                    // An empty result is left to the view model, which retries once. Only a
                    // non-empty list replaces slide and builds the row.
                    if (movies.size() != 0 ){
                        slide = movies;
                        setImageSlider();
                    }
                }
            });

        }else {
            setImageSlider();
        }

        scrollnet();

        return view ;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing before posting leaves at most one pending advance. Coming back to the screen
        // therefore restarts a full 3000 ms wait instead of adding a second timer next to one
        // posted by onPageSelected.
        if (sliderRunnable != null) {
            sliderHandler.removeCallbacks(sliderRunnable);
            sliderHandler.postDelayed(sliderRunnable, 3000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the auto-advance while the fragment is not in the foreground; onResume starts it
        // again.
        if (sliderRunnable != null) {
            sliderHandler.removeCallbacks(sliderRunnable);
        }
    }


    /**
     * Does work only if the layout supplied a NestedScrollView with this id. The listener it
     * attaches is what drives num and lazy category loading.
     */
    private void scrollnet (){
        if (netscroll != null ){
            netscroll.setOnScrollChangeListener(new NestedScrollView.c_2() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // on scroll change we are checking when users scroll as bottom.
                    if (scrollY > oldScrollY) {
                        Log.i("nested_sync", "Scroll DOWN");
                    }
                    if (scrollY < oldScrollY) {
                        Log.i("nested_sync", "Scroll UP");
                    }

                    if (scrollY == 0) {
                        Log.i("nested_sync", "TOP SCROLL");
                    }

                    // The bottom is counted only on exact equality: the child's measured height
                    // minus the viewport height. For example, content 3000 px tall in an 1800 px
                    // viewport gives 1200, and only scrollY equal to 1200 triggers a load.
                    if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                        Log.i("nested_sync", "BOTTOM SCROLL");
                        // Example: on the first bottom hit, num goes from 0 to 1 and
                        // showRecyclerView requests the first movie category. When the movie
                        // completion listener later reports true with num 1, it makes text_4 and
                        // last_movies_arabic visible.
                        if (isRecyclerViewWaitingtoLaadData == false) {
                            Log.d("nested_sync", "onScrollChange:BOTTOM " + num );
                            // num rises only while loadedAllItems is false. showRecyclerView sets
                            // that flag when num is 7, so 7 is the largest value num takes and
                            // later bottom hits do nothing.
                            if (!loadedAllItems){
                                num++;
                                showRecyclerView();
                            }

                        }
                    }
                }
            });
        }
    }


    /**
     * Must run before every other setup step, since all of them use the views found here. The
     * dialog is built here with its layout so that showDailogForce can look up its buttons later.
     */
    private void initiUi (View view){
        dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_layout);

        animationView = view.findViewById(R.id_2.animationView);

        netscroll = view.findViewById(R.id_2.netscroll);

        imageSlider = view.findViewById(R.id_2.viewPagerImageSlider);
        allserie = view.findViewById(R.id_2.allserie);
        allmovies = view.findViewById(R.id_2.allmovies);
        allanime = view.findViewById(R.id_2.allanime);
        allespo = view.findViewById(R.id_2.allespo);
        text_1 = view.findViewById(R.id_2.text_1);
        text_2 = view.findViewById(R.id_2.text_2);
        text_3 = view.findViewById(R.id_2.text_3);
        text_4 = view.findViewById(R.id_2.text_4);
        text_5 = view.findViewById(R.id_2.text_5);
        text_6 = view.findViewById(R.id_2.text_6);
        text_7 = view.findViewById(R.id_2.text_7);
        text_8 = view.findViewById(R.id_2.text_8);
        text_9 = view.findViewById(R.id_2.text_9);
        text_10 = view.findViewById(R.id_2.text_10);
        info = view.findViewById(R.id_2.info);

        last_Movies = view.findViewById(R.id_2.last_movies);
        last_series_sesion = view.findViewById(R.id_2.last_series_sesion);
        last_carton_S = view.findViewById(R.id_2.last_carton_S);
        last_series = view.findViewById(R.id_2.last_series);

        last_movies_usa = view.findViewById(R.id_2.last_movies_usa);
        last_movies_arabic = view.findViewById(R.id_2.last_movies_arabic);
        last_wwe = view.findViewById(R.id_2.last_wwe);

        shows_series = view.findViewById(R.id_2.shows_series);
        arabic_series = view.findViewById(R.id_2.arabic_series);
        usa_series = view.findViewById(R.id_2.usa_series);
        turkey_series = view.findViewById(R.id_2.turkey_series);

    }

    /**
     * Each of the four icons replaces what R.id_2.fragmentContainer shows with a new fragment
     * instance, using a transaction on the activity's support fragment manager. Every tap creates
     * a fresh fragment rather than reusing one.
     */
    private void clickmore(){
        allserie.setOnClickListener(new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                Fragment fragment = new SerieFragment();
                Log.d("TAG", "onBackPressed: 1");
                b0 fragmentManager = getActivity().getSupportFragmentManager();
                a_2 fragmentTransaction = new a_2(fragmentManager);
                fragmentTransaction.d(fragment, R.id_2.fragmentContainer);
                fragmentTransaction.f();
            }
        });
        allanime.setOnClickListener(new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                Fragment fragment = new AnimeFragment();
                Log.d("TAG", "onBackPressed: 1");
                b0 fragmentManager = getActivity().getSupportFragmentManager();
                a_2 fragmentTransaction = new a_2(fragmentManager);
                fragmentTransaction.d(fragment, R.id_2.fragmentContainer);
                fragmentTransaction.f();
            }
        });
        allmovies.setOnClickListener(new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                Fragment fragment = new MoviesFragment();
                Log.d("TAG", "onBackPressed: 1");
                b0 fragmentManager = getActivity().getSupportFragmentManager();
                a_2 fragmentTransaction = new a_2(fragmentManager);
                fragmentTransaction.d(fragment, R.id_2.fragmentContainer);
                fragmentTransaction.f();
            }
        });
        allespo.setOnClickListener(new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                Fragment fragment = new SerieFragment();
                Log.d("TAG", "onBackPressed: 1");
                b0 fragmentManager = getActivity().getSupportFragmentManager();
                a_2 fragmentTransaction = new a_2(fragmentManager);
                fragmentTransaction.d(fragment, R.id_2.fragmentContainer);
                fragmentTransaction.f();
            }
        });
    }

    /**
     * Each row scrolls sideways in normal order. setHasFixedSize tells RecyclerView that adapter
     * changes do not change the row's own size. Every row needs its layout manager set here,
     * because RecyclerView lays out nothing without one.
     */
    private void setRecyclerView ( RecyclerView recyclerView){
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.HORIZONTAL,false));
    }

    /**
     * The four movie rows get separate adapters with identical click handling: a tap opens
     * MoviesActivity with the item's image, URL and name under the extras img, url and title.
     */
    private void setAdapterintiMovies ( ){
        adapterMovies = new AdapterMovies(new AdapterMovies.ItemOnClickListner() {
            @Override
            public void onItemClick(Movie movie) {
                Intent intent = new Intent(getContext(), MoviesActivity.class);
                intent.putExtra("img",movie.getImage());
                intent.putExtra("url",movie.getUrl());
                intent.putExtra("title",movie.getName());
                startActivity(intent);
            }
        });
        last_Movies.setAdapter(adapterMovies);

        adapter_last_movies_usa = new AdapterMovies(new AdapterMovies.ItemOnClickListner() {
            @Override
            public void onItemClick(Movie movie) {
                Intent intent = new Intent(getContext(), MoviesActivity.class);
                intent.putExtra("img",movie.getImage());
                intent.putExtra("url",movie.getUrl());
                intent.putExtra("title",movie.getName());
                startActivity(intent);
            }
        });
        last_movies_usa.setAdapter(adapter_last_movies_usa);
        adapter_last_wwe = new AdapterMovies(new AdapterMovies.ItemOnClickListner() {
            @Override
            public void onItemClick(Movie movie) {
                Intent intent = new Intent(getContext(), MoviesActivity.class);
                intent.putExtra("img",movie.getImage());
                intent.putExtra("url",movie.getUrl());
                intent.putExtra("title",movie.getName());
                startActivity(intent);
            }
        });
        last_wwe.setAdapter(adapter_last_wwe);
        adapter_last_movies_arabic = new AdapterMovies(new AdapterMovies.ItemOnClickListner() {
            @Override
            public void onItemClick(Movie movie) {
                Intent intent = new Intent(getContext(), MoviesActivity.class);
                intent.putExtra("img",movie.getImage());
                intent.putExtra("url",movie.getUrl());
                intent.putExtra("title",movie.getName());
                startActivity(intent);
            }
        });
        last_movies_arabic.setAdapter(adapter_last_movies_arabic);
    }

    /**
     * The six series adapters share one click behaviour, opening SerieContentActivity with the
     * img, url and title extras. adapterSeriesCarton and adapter_shows_series are created here but
     * attached to last_carton_S and shows_series only at the end.
     */
    private void setAdapterintiSeries ( ){
        adapterSerie = new AdapterSerie(new AdapterSerie.ItemOnClickListner() {
            @Override
            public void onItemClick(Serie serie) {
                Intent intent = new Intent(getContext(), SerieContentActivity.class);
                intent.putExtra("img",serie.getImg());
                intent.putExtra("url",serie.getUrl());
                intent.putExtra("title",serie.getName());
                startActivity(intent);
            }
        });
        last_series.setAdapter(adapterSerie);
        adapter_arabic_series = new AdapterSerie(new AdapterSerie.ItemOnClickListner() {
            @Override
            public void onItemClick(Serie serie) {
                Intent intent = new Intent(getContext(), SerieContentActivity.class);
                intent.putExtra("img",serie.getImg());
                intent.putExtra("url",serie.getUrl());
                intent.putExtra("title",serie.getName());
                startActivity(intent);
            }
        });
        arabic_series.setAdapter(adapter_arabic_series);
        adapter_usa_series = new AdapterSerie(new AdapterSerie.ItemOnClickListner() {
            @Override
            public void onItemClick(Serie serie) {
                Intent intent = new Intent(getContext(), SerieContentActivity.class);
                intent.putExtra("img",serie.getImg());
                intent.putExtra("url",serie.getUrl());
                intent.putExtra("title",serie.getName());
                startActivity(intent);
            }
        });
        usa_series.setAdapter(adapter_usa_series);

        adapter_shows_series = new AdapterSerie(new AdapterSerie.ItemOnClickListner() {
            @Override
            public void onItemClick(Serie serie) {
                Intent intent = new Intent(getContext(), SerieContentActivity.class);
                intent.putExtra("img",serie.getImg());
                intent.putExtra("url",serie.getUrl());
                intent.putExtra("title",serie.getName());
                startActivity(intent);
            }
        });
        adapterSeriesCarton = new AdapterSerie(new AdapterSerie.ItemOnClickListner() {
            @Override
            public void onItemClick(Serie serie) {
                Intent intent = new Intent(getContext(), SerieContentActivity.class);
                intent.putExtra("img",serie.getImg());
                intent.putExtra("url",serie.getUrl());
                intent.putExtra("title",serie.getName());
                startActivity(intent);
            }
        });

        adapter_turkey_series = new AdapterSerie(new AdapterSerie.ItemOnClickListner() {
            @Override
            public void onItemClick(Serie serie) {
                Intent intent = new Intent(getContext(), SerieContentActivity.class);
                intent.putExtra("img",serie.getImg());
                intent.putExtra("url",serie.getUrl());
                intent.putExtra("title",serie.getName());
                startActivity(intent);
            }
        });
        turkey_series.setAdapter(adapter_turkey_series);

        last_carton_S.setAdapter(adapterSeriesCarton);
        shows_series.setAdapter(adapter_shows_series);

    }


    /**
     * Creates the slider adapter, asks viewModel_slider for the slider list and passes each
     * delivered list to the adapter, then sets up page layout, scaling and the 3000 ms
     * auto-advance. It also assigns viewModel_slider and sliderRunnable, which onCreateView and
     * onResume use afterwards.
     */
    private void ViewPagerSetData () {
        ImageViewPagerAdapter imageViewPagerAdapter = new ImageViewPagerAdapter(imageSlider, new ImageViewPagerAdapter.ItemOnClickListner() {
            @Override
            public void onItemClick(Movie movie) {
                Intent intent;
                // The destination depends on the item's URL. Any URL containing series opens
                // SerieContentActivity; anything else opens MoviesActivity.
                if (movie.getUrl().contains("series")){
                     intent = new Intent(getContext(), SerieContentActivity.class);
                }else {
                     intent = new Intent(getContext(), MoviesActivity.class);
                }
                intent.putExtra("img",movie.getImage());
                intent.putExtra("url",movie.getUrl());
                intent.putExtra("title",movie.getName());
                startActivity(intent);
            }
        });




        viewModel_slider = i0_2.b(getActivity()).a(ViewModel_Slider.class);
        viewModel_slider.getAllMoviesSlide();
        viewModel_slider.getSlidelive().e(getViewLifecycleOwner(), new u_2<ArrayList<Movie>>() {
            @Override
            public void onChanged(ArrayList<Movie> movies) {
                imageViewPagerAdapter.setMovies(movies);
            }
        });

        imageSlider.setAdapter(imageViewPagerAdapter);

        // Setting necessary configurations for ViewPager2
        imageSlider.setClipToPadding(false);
        imageSlider.setClipChildren(false);
        // With clipping off and three pages kept alive on each side, neighbouring pages stay drawn
        // at the slider's edges. The inner child at index 0 has its over-scroll glow turned off.
        imageSlider.setOffscreenPageLimit(3);
        imageSlider.getChildAt(0).setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);

        b_2 compositePageTransformer = new b_2();
        compositePageTransformer.a.add(new c_2());
        compositePageTransformer.a.add(new ViewPager2.g_2() {
            @Override
            public void transformPage( View page, float position) {
                // r is 1 for the centred page and falls to 0 one page away, so the height scale is
                // 0.80 + r × 0.15. Position 0 gives 0.95, position 0.5 gives 0.875, and position
                // ±1 gives 0.80. Farther pages get a negative r and shrink more; position 2 gives
                // 0.65.
                float r = 1 - Math.abs(position);
                page.setScaleY(0.80f + r * 0.15f);
                Log.d("TAG", "transformPage: " + (0.85f+r * 0.15f));

            }
        });

        // Moves one page forward. It is posted from onPageSelected below and from onResume.
        sliderRunnable = new Runnable() {
            @Override
            public void run() {
                imageSlider.setCurrentItem(imageSlider.getCurrentItem() + 1);
            }
        };
        imageSlider.setPageTransformer(compositePageTransformer);

        // Restart the auto-advance timer whenever a page is selected
        imageSlider.e.a.add(new ViewPager2.e_2() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Removing first keeps only one advance pending, so every manual or automatic page
                // change resets the wait to a full 3000 ms. The advance itself selects a page,
                // which schedules the next advance and keeps the loop running.
                sliderHandler.removeCallbacks(sliderRunnable);
                sliderHandler.postDelayed(sliderRunnable, 3000);
            }
        });
    }

    /**
     * Connects each list of viewModel_lastMovies to its row adapter. Nothing is requested here;
     * the category loads start from showRecyclerView.
     */
    private void setViewModelMovies (){
        viewModel_lastMovies = i0_2.b(getActivity()).a(ViewModelHomeMovies.class);
        viewModel_lastMovies.getListMutableLiveData().e(getViewLifecycleOwner(), new u_2<ArrayList<Movie>>() {
            @Override
            public void onChanged(ArrayList<Movie> movies) {
                adapterMovies.setMovies(movies);
            }
        });
        viewModel_lastMovies.getListMoviesArabic().e(getViewLifecycleOwner(), new u_2<ArrayList<Movie>>() {
            @Override
            public void onChanged(ArrayList<Movie> movies) {
                adapter_last_movies_arabic.setMovies(movies);
            }
        });
        viewModel_lastMovies.getListMoviesUsa().e(getViewLifecycleOwner(), new u_2<ArrayList<Movie>>() {
            @Override
            public void onChanged(ArrayList<Movie> movies) {
                adapter_last_movies_usa.setMovies(movies);
            }
        });
        viewModel_lastMovies.getListWWe().e(getViewLifecycleOwner(), new u_2<ArrayList<Movie>>() {
            @Override
            public void onChanged(ArrayList<Movie> movies) {
                adapter_last_wwe.setMovies(movies);
            }
        });

        // Shows whatever the static lastMovies holds right away. The listener above replaces it
        // when the view model delivers a list.
        adapterMovies.setMovies(lastMovies);


        // true ends a load: the animation hides, the wait flag clears, and the row matching num
        // appears. false shows the animation and blocks further scroll loads.
        viewModel_lastMovies.getIsCompleted().e(getViewLifecycleOwner(), new u_2<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean){
                    animationView.setVisibility(View.GONE);
                    isRecyclerViewWaitingtoLaadData = false ;
                    // Only num values 1, 3 and 7 belong to this view model. For example, after the
                    // third bottom hit num is 3 and getAllUsa was called, so completion reveals
                    // text_5 with last_movies_usa. A completion arriving while num is 2 reveals
                    // nothing here.
                    switch (num) {
                        case 1:
                            text_4.setVisibility(View.VISIBLE);
                            last_movies_arabic.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            text_5.setVisibility(View.VISIBLE);
                            last_movies_usa.setVisibility(View.VISIBLE);
                            break;
                        case 7:
                            text_6.setVisibility(View.VISIBLE);
                            last_wwe.setVisibility(View.VISIBLE);
                            break;
                        default:
                            break;
                    }
                }else {
                    animationView.setVisibility(View.VISIBLE);
                    isRecyclerViewWaitingtoLaadData = true ;
                }
            }
        });

    }

    /**
     * Requests the remote config and reacts to each config delivered; a null config is ignored.
     */
    private void chekingupdate () {
        ViewModelConfigApp viewModelConfigApp  = i0_2.b(getActivity()).a(ViewModelConfigApp.class);
        viewModelConfigApp.getConfigApp();
        viewModelConfigApp.configAppMutableLiveData.e(getViewLifecycleOwner(), new u_2<ConfigApp>() {
            @Override
            public void onChanged(ConfigApp configApp) {
                if (configApp != null){
                    // Any reported version other than 9 opens the blocking dialog with the
                    // config's app URL. Because this listener runs on every delivery, each such
                    // config calls showDailogForce again on the same dialog.
                    if (configApp.getVersion() != 9 ){
                        showDailogForce(configApp.getUrlApp());
                    }
                }

            }
        });

    }
    /**
     * Connects viewModel_carton's list to adapterSeriesCarton, first showing the static
     * carton_last.
     */
    private void setViewModelCarton (){
        viewModel_carton = i0_2.b(getActivity()).a(ViewModelHome_carton.class);
        viewModel_carton.getListMutableLiveData().e(getViewLifecycleOwner(), new u_2<ArrayList<Serie>>() {
            @Override
            public void onChanged(ArrayList<Serie> series) {
                adapterSeriesCarton.setSeries(series);
            }
        });
        adapterSeriesCarton.setSeries(carton_last);
        // This listener only toggles the shared wait flag. It reveals no row and leaves the
        // animation alone, yet a carton load in progress still stops num from advancing.
        viewModel_carton.getIsCompleted().e(getViewLifecycleOwner(), new u_2<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean){
                    isRecyclerViewWaitingtoLaadData = false ;
                }else {
                    isRecyclerViewWaitingtoLaadData = true ;
                }
            }
        });
    }
    /**
     * Called only when slide is empty. If the movie view model already holds a non-empty list, the
     * lists held by the slider, carton and series view models are pushed into their adapters, so a
     * rebuilt view shows them without waiting for new results. Otherwise nothing happens.
     */
    private void getalldataFromZiro () {

        if (viewModel_lastMovies.getListMutableLiveData().d().size() != 0 ) {
            adapterMovies.setMovies(viewModel_lastMovies.getListMutableLiveData().d());
            // adapterSesion is assigned only in setImageSlider, which runs after this method. On
            // the fragment's first view it is still null, so this step is skipped.
            if (adapterSesion != null) {
                adapterSesion.setMovies(viewModel_slider.getListMutableLiveData().d());
            }
            adapterSeriesCarton.setSeries(viewModel_carton.getListMutableLiveData().d());
            adapterSerie.setSeries(viewModel_lastSeries.getListMutableLiveData().d());
        }
    }

    /**
     * Series rows follow the same pattern as movies: the static series_last is shown first, then
     * each list of viewModel_lastSeries goes to its adapter as it is delivered.
     */
    private void setViewModelSeries (){
        viewModel_lastSeries = i0_2.b(getActivity()).a(ViewModelHome_Serie.class);
        adapterSerie.setSeries(series_last);
        viewModel_lastSeries.getListMutableLiveData().e(getViewLifecycleOwner(), new u_2<ArrayList<Serie>>() {
            @Override
            public void onChanged(ArrayList<Serie> series) {
                adapterSerie.setSeries(series);

            }
        });
        viewModel_lastSeries.getList_turkey().e(getViewLifecycleOwner(), new u_2<ArrayList<Serie>>() {
            @Override
            public void onChanged(ArrayList<Serie> series) {
                adapter_turkey_series.setSeries(series);
            }
        });
        viewModel_lastSeries.getListArabic().e(getViewLifecycleOwner(), new u_2<ArrayList<Serie>>() {
            @Override
            public void onChanged(ArrayList<Serie> series) {
                adapter_arabic_series.setSeries(series);
                Log.d("TAG", "onChanged: " + series);

            }
        });
        viewModel_lastSeries.getListShows().e(getViewLifecycleOwner(), new u_2<ArrayList<Serie>>() {
            @Override
            public void onChanged(ArrayList<Serie> series) {
                adapter_shows_series.setSeries(series);
            }
        });
        viewModel_lastSeries.getListUsa().e(getViewLifecycleOwner(), new u_2<ArrayList<Serie>>() {
            @Override
            public void onChanged(ArrayList<Serie> series) {
                adapter_usa_series.setSeries(series);
            }
        });
        viewModel_lastSeries.getIsCompleted().e(getViewLifecycleOwner(), new u_2<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean){
                    animationView.setVisibility(View.GONE);
                    isRecyclerViewWaitingtoLaadData = false ;
                    // Series completions reveal rows for num 2, 4, 5 and 6. For example, the fifth
                    // bottom hit requests the turkey category, and this case shows text_10 and
                    // turkey_series. The values owned by the movie listener match no case here.
                    switch (num) {
                        case 2 :
                            text_7.setVisibility(View.VISIBLE);
                            arabic_series.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            text_8.setVisibility(View.VISIBLE);
                            usa_series.setVisibility(View.VISIBLE);
                            break;
                        case 5:

                            text_10.setVisibility(View.VISIBLE);
                            turkey_series.setVisibility(View.VISIBLE);
                            break;
                        case 6:
                            text_9.setVisibility(View.VISIBLE);
                            shows_series.setVisibility(View.VISIBLE);
                            break;
                    }
                }else {
                    animationView.setVisibility(View.VISIBLE);
                    isRecyclerViewWaitingtoLaadData = true ;
                }
            }
        });

    }

    /**
     * Fills last_series_sesion, not the ViewPager2. Each call builds a fresh adapter over the
     * static slide list, and every tap opens SerieContentActivity whatever the item's URL.
     */
    private void setImageSlider () {


        adapterSesion = new AdapterMovies(new AdapterMovies.ItemOnClickListner () {
            @Override
            public void onItemClick (Movie movie) {
                Intent intent = new Intent(getContext(), SerieContentActivity.class);
                intent.putExtra("img", movie.getImage());
                intent.putExtra("url", movie.getUrl());
                intent.putExtra("title", movie.getName());
                startActivity(intent);
            }
        });

        adapterSesion.setMovies(slide);
        last_series_sesion.setAdapter(adapterSesion);
    }

    // help method to showRecyclerView

    private String BaseUrlData () {
        // Reads the base address stored under url in the private MySharedPref preferences on each
        // call. Category paths are appended with no separator added, so any slash between them has
        // to come from the stored value.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
        String myurl = sharedPreferences.getString("url", "");
        return myurl;

    }

    /**
     * Maps num to one category request: steps 1, 3 and 7 go to viewModel_lastMovies, and 2, 4, 5
     * and 6 go to viewModel_lastSeries, matching the cases each completion listener reveals. A num
     * with no case requests nothing.
     */
    private void showRecyclerView (){
        switch (num){
            case 1:
                viewModel_lastMovies.getAllMovies_arabic(BaseUrlData()+"category/%d8%a7%d9%81%d9%84%d8%a7%d9%85/6-arabic-movies-%d8%a7%d9%81%d9%84%d8%a7%d9%85-%d8%b9%d8%b1%d8%a8%d9%8a/");
                break;
            case 2 :
                viewModel_lastSeries.getAllSerieArabic(BaseUrlData()+"category/%d9%85%d8%b3%d9%84%d8%b3%d9%84%d8%a7%d8%aa/13-%d9%85%d8%b3%d9%84%d8%b3%d9%84%d8%a7%d8%aa-%d8%b9%d8%b1%d8%a8%d9%8a%d9%87-arabic-series/");
                break;
            case 3:
                viewModel_lastMovies.getAllUsa(BaseUrlData()+"category/%d8%a7%d9%81%d9%84%d8%a7%d9%85/10-movies-english-%d8%a7%d9%81%d9%84%d8%a7%d9%85-%d8%a7%d8%ac%d9%86%d8%a8%d9%8a/");
                break;
            case 4:
                viewModel_lastSeries.getAllSerie_usa(BaseUrlData()+"category/%d9%85%d8%b3%d9%84%d8%b3%d9%84%d8%a7%d8%aa/5-series-english-%d9%85%d8%b3%d9%84%d8%b3%d9%84%d8%a7%d8%aa-%d8%a7%d8%ac%d9%86%d8%a8%d9%8a/");
                break;
            case 5:
                viewModel_lastSeries.getAllSerie_turkey(BaseUrlData()+"category/%d9%85%d8%b3%d9%84%d8%b3%d9%84%d8%a7%d8%aa/8-%d9%85%d8%b3%d9%84%d8%b3%d9%84%d8%a7%d8%aa-%d8%aa%d8%b1%d9%83%d9%8a%d8%a9-turkish-series/");
                break;
            case 6:
                viewModel_lastSeries.getAllSerie_shows(BaseUrlData()+"category/%d8%a8%d8%b1%d8%a7%d9%85%d8%ac-%d8%aa%d9%84%d9%8a%d9%81%d8%b2%d9%8a%d9%88%d9%86%d9%8a%d8%a9/");
                break;
            case 7:
                viewModel_lastMovies.getAllWwe(BaseUrlData()+"category/%D9%85%D8%B5%D8%A7%D8%B1%D8%B9%D8%A9-%D8%AD%D8%B1%D8%A9/");
                // Step 7 is the last category; setting this flag stops the scroll listener from
                // incrementing num again.
                loadedAllItems = true ;
                break;
        }


    }

    /**
     * Shows the dialog built in initiUi with its own message. Because it is not cancelable, back
     * and outside taps do nothing and the user can leave it only through one of its two buttons.
     */
    public void showDailogForce(final String url) {

        dialog.setCancelable(false);
        dialog.show();


        Button download = dialog.findViewById(R.id_2.appCompatButton);
        Button cancel = dialog.findViewById(R.id_2.appCompatButton2);
        TextView text = dialog.findViewById(R.id_2.textView);
        cancel.setText("اغلاق");

        text.setText("للاستمتاع بالمزيد من المميزات و حل بعض المشاكل يرجى تحديث التطبيق");


        download.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View view) {
                // Opens url with the system VIEW action, then finishes the hosting activity, so
                // choosing the update also closes the current screen.
                Intent viewIntent =
                        new Intent("android.intent.action.VIEW",
                                Uri.parse(url));
                startActivity(viewIntent);
                getActivity().finish();
            }

        });

        cancel.setOnClickListener(new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                // The close button only hides the dialog; the config listener can show it again on
                // a later delivery.
                dialog.dismiss();
            }
        });
    }

}
