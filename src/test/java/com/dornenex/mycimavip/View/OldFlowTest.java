/*
 * Runs the older app flow end to end under Robolectric against StandInServer. Most tests enter
 * through main(), which starts the splash, waits for the activity it launches and follows that
 * into MainActivity. From there a test taps views, waits with Screens.idleUntil for background
 * loads, and checks which fragment is shown or which Intent was started. Some state outlives a
 * single test, so order matters: HomeFragment's static lists filled by the splash,
 * MainActivity.titel, SearchFragment.currentTab and ShadowPageView.last. ShadowPageView and
 * pageNavigates() play the hidden page's part so the play path can reach the player.
 */
package com.dornenex.mycimavip.View;

import static com.dornenex.mycimavip.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.dornenex.mycimavip.Device;
import com.dornenex.mycimavip.NewFlow;
import com.dornenex.mycimavip.R;
import com.dornenex.mycimavip.Screens;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StandInServer;

/** The older phone flow, driven from its splash on a phone device against the stand-in sites. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = OldFlowTest.ShadowPageView.class)
public class OldFlowTest {
    /** Robolectric's WebView that also remembers the last one given a page client. */
    @org.robolectric.annotation.Implements(android.webkit.WebView.class)
    public static class ShadowPageView extends org.robolectric.shadows.ShadowWebView {
        /**
         * Static so pageNavigates can reach it without a handle. Each WebView that gets a client
         * overwrites it, so it holds only the most recent one, and nothing resets it between
         * tests.
         */
        static android.webkit.WebView last;
        /**
         * Robolectric injects the real WebView this shadow belongs to, so last stores the view
         * itself rather than the shadow.
         */
        @org.robolectric.annotation.RealObject
        android.webkit.WebView self;

        /**
         * Only setWebViewClient is intercepted; every other call keeps ShadowWebView's recording
         * of loaded URLs and clients.
         */
        @Override
        @org.robolectric.annotation.Implementation
        protected void setWebViewClient(android.webkit.WebViewClient client) {
            // Calling super first keeps the client recorded, so getWebViewClient in pageNavigates
            // returns it.
            super.setWebViewClient(client);
            last = self;
        }
    }

    /** The page's part: the hidden WebView's page navigates on to the link it was given. */
    static void pageNavigates() {
        // Precondition: some WebView was given a client earlier in this test; otherwise this is
        // null or a view left from an earlier test.
        android.webkit.WebView view = ShadowPageView.last;
        String url = shadowOf(view).getLastLoadedUrl();
        // Hands the last loaded URL back to the app's own client, as if the page had navigated. In
        // the film and series tests, this reaction starts the player activity that the next
        // assertions read.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url);
    }

    /**
     * One server serves the whole class and is started before any test runs.
     */
    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    /** The device starts the app's declared content providers (the image library's) with it. */
    @org.junit.Before
    public void providers() {
        // Robolectric does not create declared providers by itself, so Picasso's provider is set
        // up by hand before each test for the screens that load images through it.
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
    }

    /**
     * Two tests set these properties to change what the settings carry; clearing both after every
     * test returns the next test to the default settings.
     */
    @After
    public void settings() {
        System.clearProperty("standin.settings.version");
        System.clearProperty("standin.settings.base");
    }

    /**
     * Peeks without consuming, so repeated calls return the same Intent until
     * clearNextStartedActivities or getNextStartedActivity removes it; null when nothing was
     * started.
     */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** The splash on a phone, followed to the main screen it opens. */
    static MainActivity main() throws Exception {
        // A bare Intent, so the splash runs its normal config fetch and preloads.
        Screens.start(SplashScreanActivity.class, new Intent());
        // Idles up to 30 seconds until the splash starts an activity, and fails the test if it
        // never does.
        assertTrue(Screens.idleUntil(30000, () -> next() != null));
        // followNext builds whatever was started; the cast holds only when the splash chose the
        // main screen, not the search grid it opens for an empty first list.
        MainActivity main = (MainActivity) Screens.followNext();
        // The condition is never true, so this just runs the loopers for 200 ms and ignores the
        // result, letting the first fragment settle.
        Screens.idleUntil(200, () -> false);
        return main;
    }

    /**
     * Home first; bottom bar, drawer and search icon swap the screen; back returns home, or, on a
     * screen with no back handling of its own, does the default back with the home title.
     */
    @Test
    public void mainScreenNavigates() throws Exception {
        MainActivity main = main();
        assertTrue(shown(main, 200) instanceof app.screens.HomeFragment);
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.series);
        // The bottom bar swaps the fragment and also rewrites the shared static title.
        assertTrue(shown(main, 200) instanceof app.screens.SeriesFragment);
        assertEquals("Series", MainActivity.titel.getText().toString());
        // From the series screen, back goes home instead of finishing.
        main.onBackPressed();
        assertTrue(shown(main, 200) instanceof app.screens.HomeFragment);
        NavigationView drawer = main.findViewById(R.id.navigationbar);
        main.findViewById(R.id.imageView7).performClick();
        // performIdentifierAction fires the menu item's handler directly, so the drawer does not
        // have to be open for this to work.
        drawer.getMenu().performIdentifierAction(R.id.mylist, 0);
        assertTrue(shown(main, 200) instanceof app.screens.FavoritesFragment);
        main.findViewById(R.id.search).performClick();
        assertTrue(shown(main, 200) instanceof app.screens.SearchFragment);
        // Going to favourites from search, not from home, sets up the final back press as the
        // default-back case.
        drawer.getMenu().performIdentifierAction(R.id.mylist, 0);
        assertTrue(shown(main, 200) instanceof app.screens.FavoritesFragment);
        main.onBackPressed();
        assertEquals("Home", MainActivity.titel.getText().toString());
        // Default back has finished the activity, even though the title reads Home.
        assertTrue(main.isFinishing());
    }

    /** Opened with a URL, the main screen lists it in the search screen; offline, downloads. */
    @Test
    public void mainScreenForItsIntent() throws Exception {
        // Going through main() first runs the splash's config and preloads before the screen is
        // started directly.
        MainActivity main = main();
        // The two extras select the listing: the URL feeds the search screen and the name becomes
        // the title checked below.
        Intent withUrl = new Intent(main, MainActivity.class).putExtra("url_from_m", "https://myciiima.autos/genre/action/").putExtra("url_from_name", "Action");
        MainActivity listed = Screens.start(MainActivity.class, withUrl);
        assertTrue(shown(listed, 200) instanceof app.screens.SearchFragment);
        assertEquals("Action", MainActivity.titel.getText().toString());
        // Offline and with no extras, the main screen opens on downloads instead of home.
        Device.offline();
        MainActivity offline = Screens.start(MainActivity.class, new Intent());
        assertTrue(shown(offline, 200) instanceof app.screens.DownloadsFragment);
    }

    /** Home rows from the splash, slider, recent row, update dialog, lazy rows, taps. */
    @Test
    public void homeShowsRowsAndLoadsMoreOnScroll() throws Exception {
        MainActivity main = main();
        app.screens.HomeFragment home = (app.screens.HomeFragment) shown(main, 200);
        // These rows are filled as soon as home shows, because their lists come from the splash's
        // preloads.
        assertTrue(home.lastMoviesAdapter.getItemCount() > 0);
        assertTrue(home.lastSeriesAdapter.getItemCount() > 0);
        assertTrue(home.cartoonAdapter.getItemCount() > 0);
        // The slider and the recent row load later, so they get their own wait; recentAdapter is
        // null-checked because it is absent until its load lands.
        assertTrue(Screens.idleUntil(10000, () -> home.imageSlider.getAdapter().getItemCount() > 0 && home.recentAdapter != null && home.recentAdapter.getItemCount() > 0));
        // getLatestDialog returns the dialog shown most recently, here the update prompt raised
        // while home loads.
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        update.findViewById(R.id.appCompatButton2).performClick();
        assertTrue(!update.isShowing());

        androidx.core.widget.NestedScrollView scroll = home.scrollView;
        // Scrolls to the very bottom. The largest offset is content height minus viewport height,
        // so 3000 and 800 give 2200, and the bottom-reached handler loads the next lazy row.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        assertTrue(Screens.idleUntil(10000, () -> home.lastMoviesArabicList.getVisibility() == android.view.View.VISIBLE));
        assertTrue(home.arabicMoviesAdapter.getItemCount() > 0);
        assertEquals(1, home.currentPage);
        // Seven more bottom scrolls, one per row from 2 to 8. Each waits for isFirstLoad to clear,
        // scrolls, then idles 300 ms. Results inside the loop are unchecked; only the state
        // afterwards is asserted.
        for (int row = 2; row <= 8; row++) {
            Screens.idleUntil(10000, () -> !home.isFirstLoad);
            scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
            Screens.idleUntil(300, () -> false);
        }
        assertTrue(Screens.idleUntil(10000, () -> home.lastWweList.getVisibility() == android.view.View.VISIBLE && home.wweAdapter.getItemCount() > 0));
        assertEquals(android.view.View.VISIBLE, home.turkeySeriesList.getVisibility());
        assertEquals(7, home.currentPage);

        // Tapping the first row item starts the film page and passes that item's url as the url
        // extra.
        home.lastMoviesList.getChildAt(0).performClick();
        assertEquals(MoviesActivity.class.getName(), next().getComponent().getClassName());
        assertEquals(home.lastMoviesAdapter.items.get(0).url, next().getStringExtra("url"));
        // The all-movies button swaps the fragment in place rather than starting an activity.
        home.allMoviesButton.performClick();
        assertTrue(shown(main, 200) instanceof app.screens.MoviesFragment);
    }

    /**
     * The series grid with its category tabs (one per category after "all") and paging; back on
     * "all", pages keep the base; the cartoon grid; the films grid (two fixed tabs before its categories).
     */
    @Test
    public void seriesCartoonAndFilmGrids() throws Exception {
        MainActivity main = main();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.series);
        app.screens.SeriesFragment series = (app.screens.SeriesFragment) shown(main, 200);
        // Three things must land before going on: grid items, more than the "all" tab, and the
        // genre list in the view model.
        assertTrue(Screens.idleUntil(10000, () -> series.adapter.getItemCount() > 0 && series.tabLayout.getTabCount() > 1
                && series.viewModel.genres.getValue() != null));
        // With 9 genres, for example, 10 tabs are expected.
        assertEquals(series.viewModel.genres.getValue().size() + 1, series.tabLayout.getTabCount());
        int first = series.adapter.getItemCount();
        // NewFlow.drag scrolls the grid far enough to request the next page; the wait then needs
        // the count to grow past its first value.
        NewFlow.drag(series.moviesList);
        assertTrue(Screens.idleUntil(10000, () -> series.adapter.getItemCount() > first));
        assertEquals(3, series.currentPage);
        // Tab 1 is the first genre; selecting it reloads the grid for that genre.
        series.tabLayout.getTabAt(1).select();
        assertTrue(Screens.idleUntil(10000, () -> series.adapter.getItemCount() > 0));
        series.moviesList.getChildAt(0).performClick();
        assertEquals(SerieContentActivity.class.getName(), next().getComponent().getClassName());
        series.tabLayout.getTabAt(0).select();
        // Back on tab 0, categoryPath is rebuilt from the base URL saved under "url" in
        // MySharedPref plus the fixed category segment, not from the genre just visited.
        assertEquals(main.getSharedPreferences("MySharedPref", 0).getString("url", "") + "category/%d9%85%d8%b3%d9%84%d8%b3%d9%84%d8%a7%d8%aa/", series.categoryPath);

        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.anime);
        app.screens.AnimeFragment cartoon = (app.screens.AnimeFragment) shown(main, 200);
        // The cartoon screen keeps separate adapters: the movies one fills first, and tab 1 fills
        // the series one.
        assertTrue(Screens.idleUntil(10000, () -> cartoon.moviesAdapter.getItemCount() > 0));
        cartoon.tabLayout.getTabAt(1).select();
        assertTrue(Screens.idleUntil(10000, () -> cartoon.seriesAdapter.getItemCount() > 0));

        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.film);
        app.screens.MoviesFragment films = (app.screens.MoviesFragment) shown(main, 200);
        // The films fragment's grid and tabs are reached through its view, not through fields.
        androidx.recyclerview.widget.RecyclerView grid = films.getView().findViewById(R.id.movies);
        com.google.android.material.tabs.TabLayout tabs = films.getView().findViewById(R.id.tabLayout);
        // ViewModelProvider on the activity returns the activity-scoped ListViewModel; the wait
        // relies on the fragment filling genres in that same instance.
        app.main.ListViewModel lists = new androidx.lifecycle.ViewModelProvider(main).get(app.main.ListViewModel.class);
        assertTrue(Screens.idleUntil(10000, () -> grid.getAdapter().getItemCount() > 0 && tabs.getTabCount() > 2
                && lists.genres.getValue() != null));
        // Two fixed tabs come before the genres, so 9 genres give 11 tabs.
        assertEquals(lists.genres.getValue().size() + 2, tabs.getTabCount());
    }

    /** Opens the main screen's search and searches for text. */
    static app.screens.SearchFragment search(MainActivity main, String text) {
        // The search icon has to open the screen first, because the input belongs to that
        // fragment.
        main.findViewById(R.id.search).performClick();
        app.screens.SearchFragment search = (app.screens.SearchFragment) shown(main, 200);
        search.searchInput.setText(text);
        // Invokes the field's editor-action handler the way the keyboard's search key would; this
        // does not wait, so callers wait for results themselves.
        search.searchInput.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        return search;
    }

    /** A search with no result shows the not-found picture. */
    @Test
    public void searchWithNoResultShowsNotFound() throws Exception {
        // A query this test expects to match nothing, so the list stays empty and the not-found
        // picture shows.
        app.screens.SearchFragment search = search(main(), "zzzz");
        assertTrue(Screens.idleUntil(10000, () -> search.notFoundView.getVisibility() == android.view.View.VISIBLE));
        assertTrue(search.notFoundView.getDrawable() != null);
    }

    /** Typed search, its three tabs and paging; a film's genre chip lists that genre. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w320dp-h300dp")
    public void searchTabsPagingAndGenreChip() throws Exception {
        MainActivity main = main();
        app.screens.SearchFragment search = search(main, "a");
        assertTrue(Screens.idleUntil(10000, () -> search.adapter.getItemCount() > 0));
        // The info row becomes visible once results are in.
        assertEquals(android.view.View.VISIBLE, search.infoLayout.getVisibility());
        int first = search.adapter.getItemCount();
        NewFlow.drag(search.recyclerView);
        assertTrue(Screens.idleUntil(10000, () -> search.adapter.getItemCount() > first));
        search.tabLayout.getTabAt(1).select();
        // Tab indices start at 0 but currentTab counts from 1: index 1 gives 2 here, and index 2
        // gives 3 below.
        assertTrue(Screens.idleUntil(10000, () -> app.screens.SearchFragment.currentTab == 2 && search.adapter.getItemCount() > 0));
        search.recyclerView.getChildAt(0).performClick();
        assertEquals(SerieContentActivity.class.getName(), next().getComponent().getClassName());
        // The series tab passes type "2" to the page it opens.
        assertEquals("2", next().getStringExtra("type"));
        // Empties the started-activity queue so later next() calls see only what follows.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        search.tabLayout.getTabAt(2).select();
        assertTrue(Screens.idleUntil(10000, () -> app.screens.SearchFragment.currentTab == 3));

        MoviesActivity page = film(main);
        assertTrue(Screens.idleUntil(10000, () -> page.alltypeRecycle.getChildCount() > 0));
        // Skips leading items whose url is null. Precondition: at least one item has a url,
        // otherwise get throws.
        int genre = 0;
        while (page.alltypeAdabter.items.get(genre).url == null) genre++;
        // Uses the same index on the laid-out children, which matches the adapter position only
        // while rows are laid out from the first item.
        page.alltypeRecycle.getChildAt(genre).findViewById(R.id.button).performClick();
        Intent chip = next();
        assertEquals(MainActivity.class.getName(), chip.getComponent().getClassName());
        // Actually creates the MainActivity the chip asked for, so its search screen can load.
        MainActivity listed = (MainActivity) Screens.followNext();
        app.screens.SearchFragment byGenre = (app.screens.SearchFragment) shown(listed, 200);
        assertTrue(Screens.idleUntil(10000, () -> byGenre.adapter.getItemCount() > 0));
        assertEquals(chip.getStringExtra("url_from_name"), MainActivity.titel.getText().toString());
    }

    /** A film page opened from the first item of the home screen's first row. */
    static MoviesActivity film(MainActivity main) {
        // recentMovies is static and was filled by the splash. Precondition: main() ran earlier in
        // the same test.
        app.model.Movie2 first = app.screens.HomeFragment.recentMovies.get(0);
        MoviesActivity page = Screens.start(MoviesActivity.class, new Intent(main, MoviesActivity.class)
                .putExtra("url", first.url).putExtra("img", first.image).putExtra("title", first.name));
        // The page is ready once its link list is non-empty; callers count and play those links.
        assertTrue(Screens.idleUntil(10000, () -> page.mylist.size() > 0));
        return page;
    }

    /**
     * A film page: details, related, share, the ad before the links sheet, play. The film,
     * added from its page, shows in the favourites list, which opens it again.
     */
    @Test
    public void filmPageSharesDownloadsAndPlays() throws Exception {
        // Called before any screen starts, because the play path later expects a player activity
        // to be started.
        Device.installPlayers();
        MainActivity main = main();
        MoviesActivity page = film(main);
        assertTrue(page.nameMovies.getText().length() > 0 && page.storyMovies.getText().length() > 0);
        assertTrue(page.adapter_movie.getItemCount() > 0);
        page.share.performClick();
        // Share goes through a chooser, so the started Intent carries ACTION_CHOOSER rather than
        // the send action.
        assertEquals(Intent.ACTION_CHOOSER, next().getAction());
        // Clears the chooser so the player Intent checked later is the only one queued.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        page.download.performClick();
        assertTrue(Screens.idleUntil(5000, () -> page.bottomSheetDialog != null && page.bottomSheetDialog.isShowing()));
        // The links sheet holds one row per entry in mylist.
        assertEquals(page.mylist.size(), page.downloadAdapter.getItemCount());
        page.btn_play.performClick();
        // Idles briefly so the second sheet shows and lays out its rows before they are tapped.
        Screens.idleUntil(200, () -> false);
        androidx.recyclerview.widget.RecyclerView watch = page.secondBottomSheetDialog.findViewById(R.id.item_download);
        watch.getChildAt(0).performClick();
        // Tapping a link first loads it into a hidden WebView; nothing is started until the page's
        // navigation is replayed.
        assertEquals(page.mylist.get(0).url, shadowOf(ShadowPageView.last).getLastLoadedUrl());
        pageNavigates();
        assertEquals("com.example.xmplayer.View.VideoPlayerActivity", next().getComponent().getClassName());
        // The player receives the first link's url unchanged.
        assertEquals(page.mylist.get(0).url, next().getStringExtra("url"));

        // Marks the film as a favourite from its page; the drawer then opens the favourites list.
        page.like.performClick();
        NavigationView drawer = main.findViewById(R.id.navigationbar);
        drawer.getMenu().performIdentifierAction(R.id.mylist, 0);
        app.screens.FavoritesFragment favourites = (app.screens.FavoritesFragment) shown(main, 200);
        String title = page.getIntent().getStringExtra("title");
        // Waits for a favourite whose title matches the title extra the page was opened with.
        assertTrue(Screens.idleUntil(10000, () -> favourites.adapter.items.stream().anyMatch(x -> title.equals(x.title))));
        // Taps child 0, so this assumes the film just added is the first row.
        favourites.moviesRecycler.getChildAt(0).performClick();
        assertEquals(MoviesActivity.class.getName(), next().getComponent().getClassName());
        assertEquals(page.getIntent().getStringExtra("url"), next().getStringExtra("url"));
    }

    /** A series page: details, seasons and episodes, its links sheet, play. */
    @Test
    public void seriesPageEpisodesAndPlay() throws Exception {
        Device.installPlayers();
        MainActivity main = main();
        // Takes the first featured entry whose url contains "/series/"; get() throws if none does.
        app.model.Serie first = app.screens.HomeFragment.featuredSeries.stream().filter(x -> x.url.contains("/series/")).findFirst().get();
        SerieContentActivity page = Screens.start(SerieContentActivity.class, new Intent(main, SerieContentActivity.class)
                .putExtra("url", first.url).putExtra("img", first.img).putExtra("title", first.name));
        assertTrue(Screens.idleUntil(10000, () -> page.espAdapter.getItemCount() > 0));
        assertTrue(page.nameText.getText().length() > 0);
        assertTrue(page.tabLayout.getTabCount() > 0);
        // A row recycled from the selected episode for another one loses the highlight.
        app.adapter.EpisodeAdapter.EpisodeViewHolder row = (app.adapter.EpisodeAdapter.EpisodeViewHolder) page.espList.getChildViewHolder(page.espList.getChildAt(0));
        String selected = app.client.HttpClient.selectedEpisode;
        app.client.HttpClient.selectedEpisode = page.espAdapter.items.get(1).name;
        page.espAdapter.onBindViewHolder(row, 0);
        int plain = row.card.getCardBackgroundColor().getDefaultColor();
        page.espAdapter.onBindViewHolder(row, 1);
        page.espAdapter.onBindViewHolder(row, 0);
        // Restores the static value before asserting, so later tests see the original selection
        // even if the check fails.
        app.client.HttpClient.selectedEpisode = selected;
        assertEquals(plain, row.card.getCardBackgroundColor().getDefaultColor());
        // Tapping an episode opens another series page rather than playing.
        page.espList.getChildAt(0).performClick();
        assertEquals(SerieContentActivity.class.getName(), next().getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        page.downloadButton.performClick();
        assertTrue(Screens.idleUntil(5000, () -> page.firstBottomSheet != null && page.firstBottomSheet.isShowing()));
        page.playButton.performClick();
        Screens.idleUntil(200, () -> false);
        androidx.recyclerview.widget.RecyclerView watch = page.secondBottomSheet.findViewById(R.id.item_download);
        watch.getChildAt(0).performClick();
        // Replays the hidden page's navigation so the player is started.
        pageNavigates();
        assertEquals("com.dornenex.xmplayer.View.VideoPlayerActivity", next().getComponent().getClassName());
        assertEquals(page.itemList.get(0).url, next().getStringExtra("url"));

        // The series is added the same way as the film and is looked up by its name.
        page.favoriteButton.performClick();
        ((NavigationView) main.findViewById(R.id.navigationbar)).getMenu().performIdentifierAction(R.id.mylist, 0);
        app.screens.FavoritesFragment favourites = (app.screens.FavoritesFragment) shown(main, 200);
        assertTrue(Screens.idleUntil(10000, () -> favourites.adapter.items.stream().anyMatch(x -> first.name.equals(x.title))));
        favourites.moviesRecycler.getChildAt(0).performClick();
        assertEquals(SerieContentActivity.class.getName(), next().getComponent().getClassName());
        assertEquals(first.url, next().getStringExtra("url"));
    }

    /** The fasel search grid with paging; its title page collects the video and plays it. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w320dp-h200dp")
    public void faselSearchAndPlay() throws Exception {
        Device.installPlayers();
        // Started directly, with no splash run first.
        HtyatiActivity grid = Screens.start(HtyatiActivity.class, new Intent());
        grid.search.setText("a");
        grid.search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Screens.idleUntil(10000, () -> grid.adapter.getItemCount() > 0));
        int first = grid.adapter.getItemCount();
        NewFlow.drag(grid.recyclerView);
        assertTrue(Screens.idleUntil(10000, () -> grid.adapter.getItemCount() > first));
        // Searching again with the same text starts over, so the count drops back to the first
        // page's size.
        grid.search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Screens.idleUntil(10000, () -> grid.adapter.getItemCount() == first));
        grid.recyclerView.getChildAt(0).performClick();
        assertEquals(ContentFaselActivity.class.getName(), next().getComponent().getClassName());
        ContentFaselActivity page = (ContentFaselActivity) Screens.followNext();
        assertTrue(Screens.idleUntil(10000, () -> page.title.getText().length() > 0));
        assertTrue(page.textView.getText().length() > 0);
        page.playbtn.performClick();
        // Before the page has yielded a video, play starts nothing.
        assertTrue(next() == null);

        // Screens.pagePlays drives the title page's WebView and returns the video URL, which the
        // second tap passes to the player.
        String video = Screens.pagePlays(page.webView);
        page.playbtn.performClick();
        assertEquals("com.example.xmplayer.View.VideoPlayerActivity", next().getComponent().getClassName());
        assertEquals(video, next().getStringExtra("url"));
    }

    /** Without a connection the splash shows its no-connection picture and loads nothing. */
    @Test
    public void splashOffline() {
        // Offline before the start, so the splash has nothing to load.
        Device.offline();
        SplashScreanActivity splash = Screens.start(SplashScreanActivity.class, new Intent());
        // A fixed one-second idle, with no condition to meet.
        Screens.idleUntil(1000, () -> false);
        android.widget.ImageView offline = splash.findViewById(R.id.animationView_noconection);
        assertEquals(android.view.View.VISIBLE, offline.getVisibility());
        assertTrue(offline.getDrawable() != null);
        // The usual splash image is hidden in favour of the offline picture.
        assertEquals(android.view.View.GONE, splash.findViewById(R.id.imageView).getVisibility());
        assertTrue(next() == null);
    }

    /** The splash's next screen: search grid when the first list came back empty, main screen otherwise, TV home on a TV. */
    @Test
    public void splashChoosesNextScreen() {
        // Offline, the splash starts nothing by itself, as the previous test shows, so every
        // started Intent here comes from a direct openNextScreen call.
        Device.offline();
        SplashScreanActivity splash = Screens.start(SplashScreanActivity.class, new Intent());
        // An empty recent list sends openNextScreen to the search grid. getNextStartedActivity
        // consumes that Intent, so the next check sees only the following one.
        app.screens.HomeFragment.recentMovies = new java.util.ArrayList<>();
        splash.openNextScreen();
        assertEquals(HtyatiActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // A single item is enough to choose the main screen.
        app.screens.HomeFragment.recentMovies.add(new app.model.Movie2("a", "https://myciiima.autos/watch/a/", ""));
        splash.openNextScreen();
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Reporting the leanback feature makes the splash choose the TV home instead.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature("android.software.leanback", true);
        splash.openNextScreen();
        assertEquals(com.dornenex.mycimavip.Tv.MainPageTv.class.getName(), next().getComponent().getClassName());
    }

    /** Config, version check, the four preloads, then the main screen. */
    @Test
    public void splashPreloadsAndOpensMain() throws Exception {
        SplashScreanActivity splash = Screens.start(SplashScreanActivity.class, new Intent());
        // textView2 shows a version label set by the splash.
        assertEquals("version 1.1.1", ((TextView) splash.findViewById(R.id.textView2)).getText().toString());
        assertTrue(Screens.idleUntil(30000, () -> next() != null));
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        // The splash finishes itself after starting the main screen.
        assertTrue(splash.isFinishing());
        // The config's base URL is saved under "url" in MySharedPref, the same key the series grid
        // test builds its path from.
        assertEquals("https://myciiima.autos/", splash.getSharedPreferences("MySharedPref", 0).getString("url", ""));
        assertTrue(app.screens.HomeFragment.recentMovies.size() > 0);
        assertTrue(app.screens.HomeFragment.featuredSeries.size() > 0);
    }

    /** A film list that comes back empty, and empty again, ends the splash on the other screen. */
    @Test
    public void splashWithAnEmptyFilmListOpensTheOtherScreen() {
        // Points the settings' base at a search that returns nothing, so the film list comes back
        // empty; @After clears it.
        System.setProperty("standin.settings.base", "https://myciiima.autos/search/nothing/");
        Screens.start(SplashScreanActivity.class, new Intent());
        assertTrue(Screens.idleUntil(30000, () -> next() != null));
        assertEquals(HtyatiActivity.class.getName(), next().getComponent().getClassName());
    }

    /** A config version above 11 shows the update dialog; its button opens the update page. */
    @Test
    public void newerVersionAsksForUpdate() {
        // Any config version above 11 triggers the prompt, so 12 is the smallest value that does.
        System.setProperty("standin.settings.version", "12");
        SplashScreanActivity splash = Screens.start(SplashScreanActivity.class, new Intent());
        assertTrue(Screens.idleUntil(20000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // appCompatButton on this dialog opens the update page as an ACTION_VIEW Intent and
        // finishes the splash.
        dialog.findViewById(R.id.appCompatButton).performClick();
        assertEquals(Intent.ACTION_VIEW, next().getAction());
        assertEquals("https://config.example/update/app.html", next().getDataString());
        assertTrue(splash.isFinishing());
    }
}
