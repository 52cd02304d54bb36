/*
 * Tests the TV screens on a device set up as a TV. It covers home from the leanback entry, the
 * movie and series grids with paging and genre filters, search, the detail screens with their
 * quality picker and player launch, and the install prompt. storeBaseUrl writes the base URL that
 * directly started screens read. key imitates D-pad input, clickItem waits for a row holder before
 * clicking, and fill unwraps a button's background to its shape colour. nextStarted takes the next
 * intent from the shadow application's queue. Detail tests call the screens' WebViewClient classes
 * themselves with a video URL, because the Robolectric WebView loads no pages.
 */
package com.dornenex.mycimavip;

import static com.dornenex.mycimavip.NewFlow.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.mycimavip.Tv.MainPageTv;
import com.dornenex.mycimavip.Tv.MoviesDetaileActivity;
import com.dornenex.mycimavip.Tv.MoviesTvActivity;
import com.dornenex.mycimavip.Tv.SearchTvActivity;
import com.dornenex.mycimavip.Tv.SerieActivity;
import com.dornenex.mycimavip.Tv.SeriesDeteilActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.MaterialShapeDrawable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The TV flow on a TV device, against the stand-in sites, driven with the D-pad and clicks. */
@RunWith(RobolectricTestRunner.class)
public class TvFlowTest {
    /**
     * Base of every site URL the TV screens read and of every URL the tests expect.
     */
    static final String BASE = "https://myciiima.autos/";

    @Before
    public void setUp() {
        // Each test starts on a TV device set up afresh by Device.start(true).
        Device.start(true);
    }

    /** The base URL as the TV entry's splash stores it. */
    static void storeBaseUrl() {
        // commit() writes synchronously, so an activity started right after this reads the stored
        // URL.
        RuntimeEnvironment.getApplication().getSharedPreferences("MySharedPref", Context.MODE_PRIVATE)
                .edit().putString("url", BASE).commit();
    }

    /** A D-pad key on the focused view: an arrow moves focus as the window does, the centre key presses. */
    static void key(View focused, int code) {
        // The centre key is sent as a down and then an up event, because a view reacts to the
        // centre key as a press only on the up event.
        if (code == KeyEvent.KEYCODE_DPAD_CENTER) {
            focused.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            focused.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        } else {
            // Any code other than DPAD_DOWN counts as up. focusSearch returns null when nothing
            // lies in that direction, which fails with NullPointerException.
            int direction = code == KeyEvent.KEYCODE_DPAD_DOWN ? View.FOCUS_DOWN : View.FOCUS_UP;
            focused.focusSearch(direction).requestFocus(direction);
        }
        // A zero timeout with a true condition idles the main looper once, so focus listeners and
        // posted work run before the asserts.
        Screens.idleUntil(0, () -> true);
    }

    static void clickItem(RecyclerView list, int position) {
        // Waits up to 2 seconds for the row to be bound. If it still is not, the next line throws
        // NullPointerException.
        Screens.idleUntil(2000, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Screens.idleUntil(0, () -> true);
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The colour a MaterialButton's background is painted with (setBackgroundColor tints its background shape). */
    static int fill(MaterialButton button) {
        // Unwraps layer by layer until the MaterialShapeDrawable: a RippleDrawable to its layer 0,
        // a LayerDrawable to its top layer, an InsetDrawable or DrawableWrapper to its inner
        // drawable. For example, a ripple whose layer 0 is an inset around the shape takes two
        // steps. Any other drawable type throws ClassCastException.
        Drawable d = button.getBackground();
        while (!(d instanceof MaterialShapeDrawable)) {
            d = d instanceof RippleDrawable ? ((RippleDrawable) d).getDrawable(0)
                    : d instanceof LayerDrawable ? ((LayerDrawable) d).getDrawable(((LayerDrawable) d).getNumberOfLayers() - 1)
                    : d instanceof InsetDrawable ? ((InsetDrawable) d).getDrawable() : ((DrawableWrapper) d).getDrawable();
        }
        // The colour is read from the tint list, not the paint, since setBackgroundColor on a
        // MaterialButton sets a tint on this shape.
        return ((MaterialShapeDrawable) d).getTintList().getDefaultColor();
    }

    @Test
    public void homeFromTheTvEntryShowsRowsRecoloursFocusAndOpensTheGrids() throws Exception {
        // Starts the activity found for the leanback launcher category, then waits until that
        // splash screen asks for the next screen and opens it as MainPageTv.
        Activity splash = Screens.start(Screens.entry(Intent.CATEGORY_LEANBACK_LAUNCHER), null);
        assertTrue(Screens.idleUntil(20000, () -> shadowOf(splash).peekNextStartedActivity() != null));
        MainPageTv home = (MainPageTv) Screens.followNext();
        // Both home rows must load; their first items are the first titles the site's lists
        // contain.
        assertTrue(Screens.idleUntil(15000, () -> count(home.lastMoviesList) > 0 && count(home.lastSeriesList) > 0));
        assertEquals("Desert King", home.lastMoviesAdapter.items.get(0).name);
        assertEquals("The Old Neighborhood", home.moviesAdapter.items.get(0).name);

        // With focus on search its icon is black. Moving down to the movies button fills that
        // button white and turns the search icon white.
        home.searchButton.requestFocus();
        assertEquals(Color.BLACK, home.searchButton.getIconTint().getDefaultColor());
        key(home.searchButton, KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue(home.moviesMoreButton.isFocused());
        assertEquals(Color.WHITE, fill(home.moviesMoreButton));
        assertEquals(Color.WHITE, home.searchButton.getIconTint().getDefaultColor());
        // nextStarted consumes each intent it reads, so every later check sees only intents
        // started after it.
        key(home.moviesMoreButton, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(MoviesTvActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Two steps down: from the movies button into the last-movies row, then from its focused
        // child to the series button. The movies button goes back to transparent.
        key(home.moviesMoreButton, KeyEvent.KEYCODE_DPAD_DOWN);
        key(home.lastMoviesList.getFocusedChild(), KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue(home.seriesMoreButton.isFocused());
        assertEquals(Color.WHITE, fill(home.seriesMoreButton));
        assertEquals(Color.TRANSPARENT, fill(home.moviesMoreButton));
        key(home.seriesMoreButton, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(SerieActivity.class.getName(), nextStarted().getComponent().getClassName());
        home.searchButton.performClick();
        assertEquals(SearchTvActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void moviesGridPagesAndFiltersByGenre() {
        // The grid is started on its own, without the splash, so the base URL is stored first.
        storeBaseUrl();
        MoviesTvActivity grid = Screens.start(MoviesTvActivity.class, null);
        // The first page has 3 movies. The load button appends the second page, 6 in all, with the
        // sixth item being the last one of that page.
        assertTrue(Screens.idleUntil(15000, () -> count(grid.moviesList) == 3 && count(grid.typesList) > 0));
        assertEquals(View.VISIBLE, grid.loadButton.getVisibility());
        grid.loadButton.performClick();
        assertTrue(Screens.idleUntil(15000, () -> count(grid.moviesList) == 6));
        assertEquals("Sky Foxes", grid.moviesAdapter.items.get(5).name);

        assertEquals("اكشن", grid.typesAdapter.items.get(0).name);
        // Tapping the first genre replaces the grid with its 2 films, and the second film's row
        // opens the movie detail screen with its watch URL.
        clickItem(grid.typesList, 0);
        assertTrue(Screens.idleUntil(15000, () -> count(grid.moviesList) == 2));
        assertEquals("River of Kings", grid.moviesAdapter.items.get(1).name);
        clickItem(grid.moviesList, 1);
        Intent detail = nextStarted();
        assertEquals(MoviesDetaileActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(BASE + "watch/river-of-kings/", detail.getStringExtra("url"));
    }

    @Test
    public void seriesGridPagesAndFiltersByGenre() {
        // The series grid works the same way: 4 on the first page, 7 after loading more, 1 after
        // the first genre.
        storeBaseUrl();
        SerieActivity grid = Screens.start(SerieActivity.class, null);
        assertTrue(Screens.idleUntil(15000, () -> count(grid.seriesList) == 4 && count(grid.typesList) > 0));
        grid.loadButton.performClick();
        assertTrue(Screens.idleUntil(15000, () -> count(grid.seriesList) == 7));
        assertEquals("Ganges Tales", grid.seriesAdapter.items.get(4).name);

        clickItem(grid.typesList, 0);
        assertTrue(Screens.idleUntil(15000, () -> count(grid.seriesList) == 1));
        assertEquals("Iron Valley", grid.seriesAdapter.items.get(0).name);
        clickItem(grid.seriesList, 0);
        Intent detail = nextStarted();
        assertEquals(SeriesDeteilActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(BASE + "series/iron-valley/", detail.getStringExtra("url"));
    }

    @Test
    public void searchShowsMoviesSeriesAndAnimeThenTheNextPageAndOpensDetails() {
        storeBaseUrl();
        SearchTvActivity search = Screens.start(SearchTvActivity.class, null);
        search.searchInput.setText("moon");
        search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search for "moon" gives a single result, so the following count shows that the new
        // query replaced it.
        assertTrue(Screens.idleUntil(15000, () -> count(search.resultsList) == 1));
        search.searchInput.setText("o");
        search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // a new query replaces the "moon" result; the plain, series and anime lists each come once
        assertTrue(Screens.idleUntil(15000, () -> count(search.resultsList) == 4 + 2 + 1));
        // After the count first matches, the extra idle and the second check catch a list that
        // arrives twice.
        Screens.idleUntil(500, () -> false);
        assertEquals(4 + 2 + 1, count(search.resultsList));

        // The search button loads the next page and adds 7 results, 14 in all.
        search.searchButton.performClick();
        assertTrue(Screens.idleUntil(15000, () -> count(search.resultsList) == 7 + 4 + 2 + 1));

        // Finds the first result whose URL contains "series" and the first whose URL does not. An
        // index left at -1 would make clickItem fail.
        int series = -1;
        int movie = -1;
        for (int i = 0; i < search.resultsAdapter.items.size(); i++) {
            String url = search.resultsAdapter.items.get(i).url;
            if (url.contains("series") && series < 0) series = i;
            if (!url.contains("series") && movie < 0) movie = i;
        }
        clickItem(search.resultsList, series);
        assertEquals(SeriesDeteilActivity.class.getName(), nextStarted().getComponent().getClassName());
        clickItem(search.resultsList, movie);
        assertEquals(MoviesDetaileActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Builds the intent a detail screen is started with: the URL under BASE plus title and img
     * extras.
     */
    static Intent detailIntent(Class<?> screen, String path, String title) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("url", BASE + path)
                .putExtra("title", title).putExtra("img", BASE + "img/x.jpg");
    }

    /**
     * The quality picker is the latest dialog; it must be showing, and its quality list is
     * returned.
     */
    static RecyclerView qualityList() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.findViewById(R.id.quality);
    }

    @Test
    public void movieDetailPlaysAQualityInTheTvPlayer() {
        MoviesDetaileActivity detail = Screens.start(MoviesDetaileActivity.class,
                detailIntent(MoviesDetaileActivity.class, "watch/desert-king/", "Desert King"));
        // The qualities load in the background; the test waits until there are 3 before checking
        // the description and title.
        assertTrue(Screens.idleUntil(15000, () -> detail.qualities.size() == 3));
        assertEquals("A guide crosses the desert to save his village.", detail.descriptionText.getText().toString());
        assertEquals("Desert King", detail.titleText.getText().toString());

        detail.playButton.performClick();
        RecyclerView qualities = qualityList();
        clickItem(qualities, 1);
        // the hidden WebView's page goes to the video; the app's client hands it to the TV player
        String video = BASE + "video/desert-king-0-0-720p.mp4";
        // The call gets a new WebView. The checks look only at the intent it starts: the player
        // class, the url and the title_movies extras.
        detail.new PlayerLaunchClient().shouldOverrideUrlLoading(new WebView(detail), video);
        Intent player = nextStarted();
        assertEquals("com.example.xmplayer.Tv.PlayerTvActivity", player.getComponent().getClassName());
        assertEquals(video, player.getStringExtra("url"));
        assertEquals("Desert King", player.getStringExtra("title_movies"));
    }

    @Test
    public void seriesDetailShowsSeasonsAndEpisodesAndPlaysAnEpisode() {
        SeriesDeteilActivity detail = Screens.start(SeriesDeteilActivity.class,
                detailIntent(SeriesDeteilActivity.class, "series/old-neighborhood/", "The Old Neighborhood"));
        // The detail screen shows 4 episodes and 2 seasons; the second season's row carries the
        // expected season name.
        assertTrue(Screens.idleUntil(15000, () -> count(detail.episodesList) == 4 && count(detail.sessionsList) == 2));
        assertEquals("The Old Neighborhood", detail.titleView.getText().toString());
        assertEquals("الموسم 2", detail.sessionsAdapter.items.get(1).name);

        // Tapping season 2 reloads the episodes, and the test waits until the first one's URL
        // holds the season 2 path.
        clickItem(detail.sessionsList, 1);
        assertTrue(Screens.idleUntil(15000, () -> detail.episodesAdapter.items.get(0).url.contains("/2/1/")));
        clickItem(detail.episodesList, 0);
        Intent episode = nextStarted();
        assertEquals(BASE + "watch/old-neighborhood/2/1/", episode.getStringExtra("url"));

        // Quality 0 is chosen, and VideoLinkWebClient handles the video URL, starting the TV
        // player with that URL.
        detail.playButton.performClick();
        clickItem(qualityList(), 0);
        String video = BASE + "video/old-neighborhood-1-1-720p.mp4";
        detail.new VideoLinkWebClient().shouldOverrideUrlLoading(new WebView(detail), video);
        Intent player = nextStarted();
        assertEquals("com.example.xmplayer.Tv.PlayerTvActivity", player.getComponent().getClassName());
        assertEquals(video, player.getStringExtra("url"));
    }

    @Test
    public void withoutThePlayerTheDetailOffersToInstallIt() {
        // Removes the player package, so the launch path shows an AlertDialog. Its positive button
        // must open an ACTION_VIEW intent whose data ends with that package id.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).deletePackage("com.example.xmplayer");
        MoviesDetaileActivity detail = Screens.start(MoviesDetaileActivity.class,
                detailIntent(MoviesDetaileActivity.class, "watch/desert-king/", "Desert King"));
        detail.new PlayerLaunchClient().shouldOverrideUrlLoading(new WebView(detail), BASE + "video/desert-king-0-0-720p.mp4");
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idleUntil(0, () -> true);
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=com.example.xmplayer"));
    }

    @Test
    public void seriesPageWithoutLinksAsksForAnEpisode() {
        // The URL points at a video file, not a page, so the details load with no links.
        SeriesDeteilActivity detail = Screens.start(SeriesDeteilActivity.class,
                detailIntent(SeriesDeteilActivity.class, "video/no-page.mp4", "x"));
        // Boolean.FALSE.equals stays false while detailsLoading is still unset, so the wait lasts
        // until loading has really ended.
        assertTrue(Screens.idleUntil(15000, () -> Boolean.FALSE.equals(detail.viewModel.detailsLoading.getValue())));
        detail.playButton.performClick();
        // With no link to play, the play button only shows this toast.
        assertEquals("اختر حلقة", ShadowToast.getTextOfLatestToast());
    }
}
