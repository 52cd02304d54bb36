/*
 * Builds the home screen: onCreateView sets up eleven horizontal lists and an image slider, and
 * subscribes each row to LiveData from view models scoped to the activity, so loaded data outlives
 * this fragment's view. Series rows open the series content screen through SerieClickHandler, and
 * each movie row gets its own listener object. Static lists cache fetched data across instances,
 * and the recent row is rebuilt from that cache when it is filled, or fetched through the slider
 * view model when it is not. Slider items are scraped on an RxJava I/O thread and delivered on the
 * main thread.
 */
package app.screens;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;

import com.airbnb.lottie.LottieAnimationView;
import com.dornenex.mycimavip.R;

import java.util.ArrayList;

import app.adapter.MovieAdapter;
import app.adapter.SeasonAdapter;
import app.adapter.SlideAdapter;
import app.main.ConfigViewModel;
import app.main.HomeViewModel;
import app.main.HomeViewModel2;
import app.main.NewSeriesViewModel;
import app.main.SearchViewModel2;
import app.main.SliderLoadObserver;
import app.model.Movie2;
import app.model.Serie;
import app.scraper.ScraperLock;
import app.source.ScrapeSource;

public class HomeFragment extends Fragment {

    // --- Fields ---
    public Dialog dialog;
    public LottieAnimationView loadingAnimation;
    public NestedScrollView scrollView;
    public ViewPager2 imageSlider;

    public MovieAdapter lastMoviesAdapter;
    public MovieAdapter recentAdapter;
    public MovieAdapter arabicMoviesAdapter;
    public MovieAdapter usaMoviesAdapter;
    public MovieAdapter wweAdapter;

    public SeasonAdapter lastSeriesAdapter;
    public SeasonAdapter turkeySeriesAdapter;
    public SeasonAdapter cartoonAdapter;
    public SeasonAdapter arabicSeriesAdapter;
    public SeasonAdapter usaSeriesAdapter;
    public SeasonAdapter showsAdapter;

    /**
     * Each is taken from the activity's ViewModelProvider in onCreateView, so it is shared across
     * the activity and keeps its LiveData values after this fragment's view is destroyed.
     */
    public HomeViewModel moviesViewModel;
    public HomeViewModel2 seriesViewModel;
    public SearchViewModel2 animeViewModel;
    public NewSeriesViewModel sliderViewModel;

    public ImageView allSeriesButton;
    public ImageView allMoviesButton;
    public ImageView allAnimeButton;
    public ImageView allEspoButton;

    public RecyclerView lastMoviesList;
    public RecyclerView lastSeriesSessionList;
    public RecyclerView lastSeriesList;
    public RecyclerView lastCartoonList;
    public RecyclerView lastMoviesArabicList;
    public RecyclerView lastMoviesUsaList;
    public RecyclerView lastWweList;
    public RecyclerView arabicSeriesList;
    public RecyclerView usaSeriesList;
    public RecyclerView turkeySeriesList;
    public RecyclerView showsSeriesList;

    public TextView sectionTitle4;
    public TextView sectionTitle5;
    public TextView sectionTitle6;
    public TextView sectionTitle7;
    public TextView sectionTitle8;
    public TextView sectionTitle9;
    public TextView sectionTitle10;

    public boolean isFirstLoad = false;
    public boolean isScrolling = false;

    // Home Images slider
    public int currentPage = 0;
    /**
     * The no-argument Handler constructor binds it to the looper of the thread that constructs the
     * fragment.
     */
    public Handler handler;

    // Data lists
    public static ArrayList<Movie2> recentMovies = new ArrayList<>();
    /**
     * Holds the Movie2 list last delivered by sliderViewModel.movieItems; whether it is empty when
     * onCreateView runs decides whether the recent row is fetched or rebuilt from the cache.
     */
    public static ArrayList<Movie2> recentSeries = new ArrayList<>();
    public static ArrayList<Serie> featuredSeries = new ArrayList<>();
    public static ArrayList<Serie> featuredAnime = new ArrayList<>();

    static {
        new ArrayList<>();
    }

    public HomeFragment() {
        new ArrayList<>();
        handler = new Handler();
    }

    /**
     * Reads the base address saved under "url" in the private preferences file; getActivity() is
     * dereferenced directly, so this only works while the fragment is attached. The path appended
     * in onCreateView starts without a slash, so the stored address is expected to end with one.
     */
    public final String getUrl() {
        return getActivity().getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).getString("url", "");
    }

    /**
     * Gives the list a horizontal, non-reversed linear layout; setHasFixedSize(true) lets
     * RecyclerView skip re-measuring itself when the adapter's contents change.
     */
    public final void setupHorizontalList(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * Works in one pass: look up views, attach adapters and layout managers, subscribe to
     * view-model data, start the slider fetch, then fill or fetch the recent row. Observers use
     * the view lifecycle owner, so they are removed with the view and added again on the next
     * call.
     */
    @androidx.annotation.Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // The dialog uses the activity context and is given its content layout here; this method
        // never shows it.
        dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_layout);
        loadingAnimation = (LottieAnimationView) view.findViewById(R.id.animationView);
        scrollView = (NestedScrollView) view.findViewById(R.id.netscroll);
        this.imageSlider = (ViewPager2) view.findViewById(R.id.viewPagerImageSlider);

        this.allSeriesButton = (ImageView) view.findViewById(R.id.allserie);
        this.allMoviesButton = (ImageView) view.findViewById(R.id.allmovies);
        this.allAnimeButton = (ImageView) view.findViewById(R.id.allanime);
        this.allEspoButton = (ImageView) view.findViewById(R.id.allespo);


        TextView sectionTitle1 = (TextView) view.findViewById(R.id.text_1);
        TextView sectionTitle2 = (TextView) view.findViewById(R.id.text_2);
        TextView sectionTitle3 = (TextView) view.findViewById(R.id.text_3);
        this.sectionTitle4 = (TextView) view.findViewById(R.id.text_4);
        this.sectionTitle5 = (TextView) view.findViewById(R.id.text_5);
        this.sectionTitle6 = (TextView) view.findViewById(R.id.text_6);
        this.sectionTitle7 = (TextView) view.findViewById(R.id.text_7);
        this.sectionTitle8 = (TextView) view.findViewById(R.id.text_8);
        this.sectionTitle9 = (TextView) view.findViewById(R.id.text_9);
        this.sectionTitle10 = (TextView) view.findViewById(R.id.text_10);
        LinearLayout infoLayout = (LinearLayout) view.findViewById(R.id.info);
        lastMoviesList = (RecyclerView) view.findViewById(R.id.last_movies);
        lastSeriesSessionList = (RecyclerView) view.findViewById(R.id.last_series_sesion);
        lastCartoonList = (RecyclerView) view.findViewById(R.id.last_carton_S);

        lastSeriesList = (RecyclerView) view.findViewById(R.id.last_series);
        lastMoviesUsaList = (RecyclerView) view.findViewById(R.id.last_movies_usa);
        lastMoviesArabicList = (RecyclerView) view.findViewById(R.id.last_movies_arabic);
        lastWweList = (RecyclerView) view.findViewById(R.id.last_wwe);
        showsSeriesList = (RecyclerView) view.findViewById(R.id.shows_series);
        arabicSeriesList = (RecyclerView) view.findViewById(R.id.arabic_series);
        usaSeriesList = (RecyclerView) view.findViewById(R.id.usa_series);
        turkeySeriesList = (RecyclerView) view.findViewById(R.id.turkey_series);
        // --- Click setups ---
        (this.allSeriesButton).setOnClickListener(new OpenSeriesClickListener(this));
        (this.allAnimeButton).setOnClickListener(new OpenAnimeClickListener(this));
        (this.allMoviesButton).setOnClickListener(new OpenFragmentClickListener(this));
        (this.allEspoButton).setOnClickListener(new OpenOtherFragmentClickListener(this));

        // Config is observed with the activity as lifecycle owner rather than the view, so the
        // promo observer stays registered for as long as the activity lives, independent of this
        // view.
        ConfigViewModel configViewModel = new ViewModelProvider(getActivity()).get(ConfigViewModel.class);
        configViewModel.loadConfig();
        configViewModel.config.observe(getActivity(), new PromoDialogObserver(this));
        lastMoviesAdapter = new MovieAdapter(new MovieOpenListener(this));
        lastMoviesList.setAdapter(this.lastMoviesAdapter);
        usaMoviesAdapter = new MovieAdapter(new MovieOpenListenerB(this));
        lastMoviesUsaList.setAdapter(this.usaMoviesAdapter);
        wweAdapter = new MovieAdapter(new MovieOpenListenerC(this));
        lastWweList.setAdapter(this.wweAdapter);
        arabicMoviesAdapter = new MovieAdapter(new MovieClickHandler(this));
        lastMoviesArabicList.setAdapter(this.arabicMoviesAdapter);

        // All six series adapters open the series content screen through separate
        // SerieClickHandler instances.
        lastSeriesAdapter = new SeasonAdapter(new SerieClickHandler(this));
        lastSeriesList.setAdapter(this.lastSeriesAdapter);
        arabicSeriesAdapter = new SeasonAdapter(new SerieClickHandler(this));
        arabicSeriesList.setAdapter(this.arabicSeriesAdapter);
        usaSeriesAdapter = new SeasonAdapter(new SerieClickHandler(this));
        usaSeriesList.setAdapter(this.usaSeriesAdapter);
        showsAdapter = new SeasonAdapter(new SerieClickHandler(this));
        cartoonAdapter = new SeasonAdapter(new SerieClickHandler(this));
        turkeySeriesAdapter = new SeasonAdapter(new SerieClickHandler(this));
        turkeySeriesList.setAdapter(this.turkeySeriesAdapter);
        lastCartoonList.setAdapter(this.cartoonAdapter);
        showsSeriesList.setAdapter(this.showsAdapter);

        // Layout managers are set after the adapters, which works because RecyclerView lays out
        // only once both are present. lastSeriesSessionList gets its layout manager here but no
        // adapter until recent items are available below.
        setupHorizontalList(this.lastMoviesList);
        setupHorizontalList(this.lastSeriesSessionList);
        setupHorizontalList(this.lastSeriesList);
        setupHorizontalList(this.lastCartoonList);
        setupHorizontalList(this.lastMoviesArabicList);
        setupHorizontalList(this.lastMoviesUsaList);
        setupHorizontalList(this.lastWweList);
        setupHorizontalList(this.arabicSeriesList);
        setupHorizontalList(this.usaSeriesList);
        setupHorizontalList(this.showsSeriesList);
        setupHorizontalList(this.turkeySeriesList);
        //movies
        this.moviesViewModel = new ViewModelProvider(getActivity()).get(HomeViewModel.class);
        this.moviesViewModel.movies.observe(getViewLifecycleOwner(), new SectionListObserverC(this));
        this.moviesViewModel.series.observe(getViewLifecycleOwner(), new SectionListObserverD(this));
        this.moviesViewModel.genres.observe(getViewLifecycleOwner(), new SectionListObserverE(this));
        this.moviesViewModel.episodes.observe(getViewLifecycleOwner(), new SectionListObserverF(this));

        // Shows the static cache at once, before any LiveData value reaches this view.
        this.lastMoviesAdapter.setItems(recentMovies);
        this.moviesViewModel.loading.observe(getViewLifecycleOwner(), new ContentVisibilityObserverB(this));

        //featured series
        this.seriesViewModel = new ViewModelProvider(getActivity()).get(HomeViewModel2.class);
        this.lastSeriesAdapter.setItems(featuredSeries);
        // SeriesListObserver writes each mainItems list straight into lastSeriesAdapter, replacing
        // the featuredSeries cache set on the line before.
        this.seriesViewModel.mainItems.observe(getViewLifecycleOwner(), new SeriesListObserver(this));
        this.seriesViewModel.menuItems.observe(getViewLifecycleOwner(), new SectionListObserverL(this));
        this.seriesViewModel.categoryItems.observe(getViewLifecycleOwner(), new SectionListObserverI(this));
        this.seriesViewModel.seriesItems.observe(getViewLifecycleOwner(), new SectionListObserverK(this));
        this.seriesViewModel.episodeItems.observe(getViewLifecycleOwner(), new SectionListObserverJ(this));
        this.seriesViewModel.loading.observe(getViewLifecycleOwner(), new ContentVisibilityObserver(this));

        //featured anime
        this.animeViewModel = new ViewModelProvider(getActivity()).get(SearchViewModel2.class);
        this.animeViewModel.searchResults.observe(getViewLifecycleOwner(), new SectionListObserverH(this));
        this.cartoonAdapter.setItems(featuredAnime);
        this.animeViewModel.searchLoading.observe(getViewLifecycleOwner(), new LoadingFlagObserver(this));

        // إعداد بيانات السلايدر وتشغيل ViewPager2 السلايدر
        SlideAdapter slideAdapter = new SlideAdapter(this.imageSlider, new CategoryListenerAdapter(this));
        this.sliderViewModel = new ViewModelProvider(getActivity()).get(NewSeriesViewModel.class);
        // Fetch the slider items asynchronously
        ScraperLock scraperLock = new ScraperLock(3);
        ScrapeSource scrapeSource = new ScrapeSource(scraperLock, 1);
        // fromCallable runs ScrapeSource on an RxJava I/O thread and observeOn moves its result to
        // the main thread, where it reaches SliderLoadObserver, which was given the slider view
        // model; the slider adapter itself is fed from slides on the next line.
        io.reactivex.rxjava3.core.Observable.fromCallable(scrapeSource).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SliderLoadObserver(this.sliderViewModel));
        this.sliderViewModel.slides.observe(getViewLifecycleOwner(), new ListUpdateObserver(slideAdapter));
        this.imageSlider.setAdapter(slideAdapter);
        // Disabling padding and child clipping, and keeping three pages laid out on each side,
        // lets neighbouring slides be drawn beside the current one instead of being cut off.
        this.imageSlider.setClipToPadding(false);
        this.imageSlider.setClipChildren(false);
        this.imageSlider.setOffscreenPageLimit(3);
        // getChildAt(0) is the RecyclerView inside ViewPager2; mode 2 is View.OVER_SCROLL_NEVER,
        // which removes the overscroll glow at the first and last slide.
        this.imageSlider.getChildAt(0).setOverScrollMode(2);
        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        // Adds 40 pixels of space between adjacent pages.
        MarginPageTransformer marginPageTransformer = new MarginPageTransformer(40);
        compositePageTransformer.addTransformer(marginPageTransformer);
        this.imageSlider.setPageTransformer(compositePageTransformer);
        PageTransformer pageTransformer = new PageTransformer();
        compositePageTransformer.addTransformer(pageTransformer);
        final AutoSlideTask autoSlideTask = new AutoSlideTask(this);
        // Set again after PageTransformer joined the composite, so the pager is handed the
        // composite holding both transformers.
        this.imageSlider.setPageTransformer(compositePageTransformer);
        this.imageSlider.registerOnPageChangeCallback(new AutoSlidePageCallback(this, autoSlideTask));

        //movies recent
        if (recentSeries.size() == 0) {
            // A non-empty movies value means the view models still hold data from an earlier view,
            // so the adapters are refilled from their current values; getValue() is dereferenced,
            // so movies must already hold a list at this point.
            if (this.moviesViewModel.movies.getValue().size() != 0) {
                this.lastMoviesAdapter.setItems(this.moviesViewModel.movies.getValue());
                // recentAdapter is an instance field, so it is non-null only when this same
                // fragment instance built its view before.
                if (this.recentAdapter != null) {
                    this.recentAdapter.setItems(this.sliderViewModel.movieItems.getValue());
                }
                this.cartoonAdapter.setItems(this.animeViewModel.searchResults.getValue());
                this.lastSeriesAdapter.setItems(this.seriesViewModel.mainItems.getValue());
            }
            // Requests the recent list at a fixed path under the stored base address; the result
            // comes back through movieItems, observed below.
            this.sliderViewModel.load(this.getUrl() + "category/%d8%a7%d9%81%d9%84%d8%a7%d9%85/list/recent/");
            // Registered only on the cold path; it stays active for the view's lifetime, so every
            // later movieItems value also replaces the cache and the row's adapter.
            this.sliderViewModel.movieItems.observe(getViewLifecycleOwner(), new Observer<ArrayList<Movie2>>() {
                @Override
                public final void onChanged(ArrayList<Movie2> serie) {
                    // An empty result triggers another load of the same address, so requests
                    // repeat until something arrives: an empty first delivery causes a second
                    // load, and a later delivery of 12 items ends the retries and fills the row.
                    if (serie.size() == 0) {
                        sliderViewModel.load(getUrl() + "category/%d8%a7%d9%81%d9%84%d8%a7%d9%85/list/recent/");
                    } else {
                        // Caching the list statically lets the next view take the else branch
                        // below and skip the request.
                        recentSeries = serie;
                        recentAdapter = new MovieAdapter(new
                                MovieOpenListenerA(HomeFragment.this));
                        recentAdapter.setItems(recentSeries);
                        lastSeriesSessionList.setAdapter(recentAdapter);
                    }
                }
            });
        } else {
            // Warm path: the cached list is reused as is and no request is made.
            this.recentAdapter = new MovieAdapter(new MovieOpenListenerA(this));
            this.recentAdapter.setItems(recentSeries);
            this.lastSeriesSessionList.setAdapter(this.recentAdapter);
        }
        // findViewById returns null when the layout has no view with that id, so the listener is
        // attached only when the scroll view exists.
        if (scrollView != null) {
            scrollView.setOnScrollChangeListener(new ScrollChangeListener(this));
        }
        return view;
    }
}
