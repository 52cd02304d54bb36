/*
 * Builds the home screen. It inflates the layout, rebuilds Hawk storage, sets up the featured
 * slider and the first four horizontal movie rows, and asks HomeViewModel to load each row; an
 * observer on the matching LiveData fills that row. The server number from SiteRouter picks the
 * base URL and every section URL. Values from App.config decide three things: whether the slider
 * is filled or SplashActivity is opened, whether a signature check on another installed package
 * runs, and whether a notice dialog appears. Rows five to eight stay hidden until
 * ScrollLoadListener reveals them, which is why the views and adapters are public fields.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.dornenex.mycimavip.App;
import com.dornenex.mycimavip.R;
import com.dornenex.mycimavip.new_version.ui.HomeActivity;
import com.dornenex.mycimavip.new_version.ui.SplashActivity;

import app.ui.adapter.MovieAdapter;
import app.handlers.SliderAdapter;
import app.movies.HomeViewModel;
import app.sites.SiteRouter;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.HawkBuilder;

public class HomeFragment extends Fragment {
    public static final int INITIAL_PAGE = 0;

    public View rootView;

    /**
     * Loading placeholders, one per row. The first four start in onCreateView; ScrollLoadListener
     * starts the other four when it reveals their rows.
     */
    public ShimmerFrameLayout shimmerPlaceholder1, shimmerPlaceholder2, shimmerPlaceholder3, shimmerPlaceholder4, shimmerPlaceholder5, shimmerPlaceholder6, shimmerPlaceholder7, shimmerPlaceholder8;

    public EditText searchInput;
    public MaterialButton filterButton1, filterButton2, filterButton3, filterButton4, filterButton5, filterButton6, filterButton7, filterButton8;
    public RecyclerView movieList1, movieList2, movieList3, movieList4, movieList5, movieList6, movieList7, movieList8;
    public ViewPager2 sliderPager;
    public SliderAdapter sliderAdapter;
    public MovieAdapter movieAdapter1, movieAdapter2, movieAdapter3, movieAdapter4, movieAdapter5, movieAdapter6, movieAdapter7, movieAdapter8;
    public HomeViewModel viewModel;

    /**
     * Title rows for sections five to eight, which ScrollLoadListener makes visible as it reveals
     * each section.
     */
    public RelativeLayout titleContainer5, titleContainer6, titleContainer7, titleContainer8;
    public NestedScrollView scrollView;

    public Handler handler = new Handler();

    /**
     * Counts how often the scroll view has hit its bottom. ScrollLoadListener increments it and
     * uses the values 1 to 4 to reveal sections 5 to 8; the shown code never decrements it.
     */
    public int scrollCount = 0;

    public SiteRouter urlHelper = new SiteRouter();
    /**
     * Starts at 4 but onCreateView replaces it with the server number from SiteRouter before any
     * URL is built.
     */
    public int categoryId = 4;
    /**
     * Base URL for the server in categoryId, set in onCreateView. Section one appends a path to it
     * on some servers.
     */
    public String baseUrl = "";

    @SuppressLint("MissingInflatedId")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_, container, false);

        // Key-value storage setup
        FragmentActivity context = getActivity();
        // Throws a NullPointerException with the message Context when the fragment has no
        // activity, because every later lookup needs one.
        java.util.Objects.requireNonNull(context, "Context");
        // Hawk is torn down and rebuilt on every view creation, so the id read further down uses
        // an instance initialised with this activity.
        if (Hawk.isBuilt()) Hawk.destroy();
        HawkBuilder storageBuilder = Hawk.init(context);
        storageBuilder.build();

        Toolbar toolbar = rootView.findViewById(R.id.toolbar);

        scrollView = rootView.findViewById(R.id.netscroll);

        sliderPager = rootView.findViewById(R.id.view_pager_slide);
        shimmerPlaceholder4 = rootView.findViewById(R.id.shimmershow4);
        shimmerPlaceholder3 = rootView.findViewById(R.id.shimmershow3);
        shimmerPlaceholder2 = rootView.findViewById(R.id.shimmershow2);
        shimmerPlaceholder1 = rootView.findViewById(R.id.shimmershow1);
        shimmerPlaceholder5 = rootView.findViewById(R.id.shimmershow5);
        shimmerPlaceholder6 = rootView.findViewById(R.id.shimmershow6);
        shimmerPlaceholder7 = rootView.findViewById(R.id.shimmershow7);
        shimmerPlaceholder8 = rootView.findViewById(R.id.shimmershow8);

        titleContainer5 = rootView.findViewById(R.id.text5);
        titleContainer6 = rootView.findViewById(R.id.text6);
        titleContainer7 = rootView.findViewById(R.id.text7);
        titleContainer8 = rootView.findViewById(R.id.text8);

        searchInput = rootView.findViewById(R.id.search);

        filterButton1 = rootView.findViewById(R.id.all1);
        filterButton2 = rootView.findViewById(R.id.all2);
        filterButton3 = rootView.findViewById(R.id.all3);
        filterButton4 = rootView.findViewById(R.id.all4);
        filterButton5 = rootView.findViewById(R.id.all5);
        filterButton6 = rootView.findViewById(R.id.all6);
        filterButton7 = rootView.findViewById(R.id.all7);
        filterButton8 = rootView.findViewById(R.id.all8);

        // Only the first four placeholders shimmer now, since rows five to eight are not shown
        // yet.
        shimmerPlaceholder1.startShimmer();
        shimmerPlaceholder2.startShimmer();
        shimmerPlaceholder3.startShimmer();
        shimmerPlaceholder4.startShimmer();

        // Lifecycle-aware ViewModel setup
        viewModel = new androidx.lifecycle.ViewModelProvider(this).get(HomeViewModel.class);

        sliderAdapter = new SliderAdapter(sliderPager, new SliderMovieListener(this));
        // The server number is read first because the base URL here and every section URL below
        // depend on it.
        categoryId = urlHelper.getServerPort(getActivity());
        baseUrl = urlHelper.getServerUrl(categoryId, getActivity());

        sliderPager.setAdapter(sliderAdapter);

        sliderPager.setClipToPadding(false);
        sliderPager.setClipChildren(false);
        // With three pages kept off screen and clipping turned off, the neighbouring slides stay
        // laid out and can be drawn beside the current one.
        sliderPager.setOffscreenPageLimit(3);
        // The first child of a ViewPager2 is its inner RecyclerView. Turning off its over-scroll
        // effect removes the edge glow when swiping past the first or last slide.
        sliderPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Handle slider population based on config state
        if (App.config.getSliderMovies().size() == 0) {
            startActivity(new Intent(getActivity(), SplashActivity.class));
        } else {
            sliderAdapter.movies = App.config.getSliderMovies();
            sliderAdapter.notifyDataSetChanged();

            // Security Check
            if (Integer.parseInt(App.config.getRequere()) == 1) {
                int fk = Integer.parseInt(App.config.getSignature());
                Context packageContext = getActivity();
                // Stays at 1500 when the player app is not installed
                int installedSignature = 1500;
                try {
                    PackageInfo packageInfo = packageContext.getPackageManager()
                            .getPackageInfo("com.example.xmplayer", PackageManager.GET_SIGNATURES);
                    Log.d("TAG", "getSugnatire: " + packageInfo.signatures[0].hashCode());
                    // The hash code of the package's first signing signature is the number
                    // compared with the config's signature value.
                    installedSignature = packageInfo.signatures[0].hashCode();
                } catch (PackageManager.NameNotFoundException e) {
                }
                // If the two values differ, the activity is finished and the process exits at
                // once.
                if (fk != installedSignature) {
                    getActivity().finish();
                    System.exit(0);
                    getActivity().finishAffinity();
                }
            }

            // Shows the config message when its id differs from the stored one
            int savedId = Hawk.get("id", 0);
            // The stored id defaults to 0, so on first run any nonzero config id shows the dialog.
            // Each listener receives configId.
            int configId = Integer.parseInt(App.config.getId());
            if (savedId != configId) {
                // When the ad URL is empty, the dialog has a single Ok button. Otherwise it has
                // confirm and cancel buttons, each with its own listener.
                if (App.config.getUrl_ads().equals("")) {
                    SweetAlertDialog warningDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.NORMAL_TYPE)
                            .setContentText(App.config.getMessage())
                            .setConfirmText("Ok")
                            .setConfirmClickListener(new NoticeConfirmListener(configId));

                    // Not cancelable, so a back press or an outside tap cannot dismiss the dialog.
                    // The user must press a button, which runs a listener.
                    warningDialog.setCancelable(false);
                    warningDialog.show();
                } else {
                    SweetAlertDialog warningDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.NORMAL_TYPE)
                            .setContentText(App.config.getMessage())
                            .setConfirmText("اريد دعمك")
                            .setCancelText("لا اريد")
                            .setConfirmClickListener(new SupportConfirmListener(this, configId))
                            .setCancelClickListener(new SupportCancelListener(configId));
                    warningDialog.setCancelable(false);
                    warningDialog.show();
                }
            }
        }

        // Initialize auto-scroll
        AutoScrollRunnable sliderRunnable = new AutoScrollRunnable(this);
        // The auto-scroll runnable is created only to be handed to the page-change callback, which
        // holds it together with the fragment.
        sliderPager.registerOnPageChangeCallback(new MainFragmentPageChangeCallback(this, sliderRunnable));

        androidx.viewpager2.widget.CompositePageTransformer compositePageTransformer = new androidx.viewpager2.widget.CompositePageTransformer();
        // Adds a 40-pixel gap between neighbouring slider pages.
        compositePageTransformer.addTransformer(new androidx.viewpager2.widget.MarginPageTransformer(40));
        sliderPager.setPageTransformer(compositePageTransformer);

        // The scroll listener reveals rows five to eight as the user reaches the bottom. It is
        // only attached when the layout contains the scroll view.
        if (scrollView != null) {
            scrollView.setOnScrollChangeListener(new ScrollLoadListener(this, rootView));
        }

        movieAdapter1 = new MovieAdapter(new MovieClickListener(this));
        movieList1 = rootView.findViewById(R.id.recyclerView);
        movieList1.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // A fixed size lets RecyclerView skip measuring itself again when the adapter's contents
        // change. Every row uses the same setup.
        movieList1.setHasFixedSize(true);
        movieList1.setAdapter(movieAdapter1);

        // Load data based on server type
        if (urlHelper.getServerPort(getActivity()) == 5) {
            viewModel.loadSections(categoryId, 1, baseUrl + "/movies");
        } else if (urlHelper.getServerPort(getActivity()) == 6) {
            viewModel.loadSections(categoryId, 1, baseUrl + "/all_movies");
        } else if (urlHelper.getServerPort(getActivity()) == 8) {
            viewModel.loadSections(categoryId, 1, baseUrl + "/movies");
        } else {
            viewModel.loadSections(categoryId, 1, baseUrl);
        }
        // Each loadSections number pairs with the LiveData observed right after it: 1 with latest,
        // 2 with popular, 3 with topRated and 4 with upcoming. Each observer fills its own row.
        viewModel.latest.observe(getViewLifecycleOwner(), new HomeGenreObserver(this));

        movieAdapter2 = new MovieAdapter(new MainFragmentMovieClickListener(this));
        movieList2 = rootView.findViewById(R.id.recyclerView2);
        movieList2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        movieList2.setHasFixedSize(true);
        movieList2.setAdapter(movieAdapter2);
        viewModel.loadSections(categoryId, 2, urlHelper.getMoviesUrl(categoryId, getActivity()));
        viewModel.popular.observe(getViewLifecycleOwner(), new MainFragmentListObserver(this));

        movieAdapter3 = new MovieAdapter(new MainFragmentFeaturedClickListener(this));
        movieList3 = rootView.findViewById(R.id.recyclerView3);
        movieList3.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        movieList3.setHasFixedSize(true);
        movieList3.setAdapter(movieAdapter3);
        viewModel.loadSections(categoryId, 3, urlHelper.getArabicMoviesUrl(categoryId, getActivity()));
        viewModel.topRated.observe(getViewLifecycleOwner(), new MainFragmentSecondListObserver(this));

        movieAdapter4 = new MovieAdapter(new MainFragmentSearchClickListener(this));
        movieList4 = rootView.findViewById(R.id.recyclerView4);
        movieList4.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        movieList4.setHasFixedSize(true);
        movieList4.setAdapter(movieAdapter4);

        viewModel.loadSections(categoryId, 4, urlHelper.getSeriesUrl(categoryId, getActivity()));

        viewModel.upcoming.observe(getViewLifecycleOwner(), new MainFragmentThirdListObserver(this));

        // Each of the eight buttons gets its own listener. Button six's ShowCategoryClickListener
        // opens the anime listing through openHome.
        filterButton1.setOnClickListener(new MainFragmentPlayClickListener(this));
        searchInput.setOnEditorActionListener(new SearchActionListener(this));
        filterButton2.setOnClickListener(new SecondSectionClickListener(this));
        filterButton3.setOnClickListener(new ThirdSectionClickListener(this));
        filterButton4.setOnClickListener(new FourthSectionClickListener(this));
        filterButton5.setOnClickListener(new FifthSectionClickListener(this));
        filterButton6.setOnClickListener(new ShowCategoryClickListener(this));
        filterButton7.setOnClickListener(new SeventhSectionClickListener(this));
        filterButton8.setOnClickListener(new EighthSectionClickListener(this));

        return rootView;
    }


    /**
     * Starts HomeActivity with url and web extras and finishes the current activity first. finish
     * only schedules the activity's end, so the fragment can still call startActivity after it.
     */
    public static void openHome(HomeFragment fragment, String url, int web) {
        Intent intent = new Intent(fragment.getActivity(), HomeActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("web", web);
        fragment.getActivity().finish();

        fragment.startActivity(intent);
    }

}
