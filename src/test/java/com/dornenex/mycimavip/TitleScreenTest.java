/*
 * Tests MoviesContentNewActivity, the title screen, one job per test. It covers opening from home,
 * the shown text and lists, watching with and without a link, player or ads, downloading through
 * DownloadManager, the episode list, the trailer dialog and the my-list and history entries. The
 * open and start helpers launch the screen with "url" and "web" extras and wait until its content
 * and App.config have loaded. chooseInSheet taps a row of the link bottom sheet, downloaded
 * completes the queued download and returns its URL, and row lays out a RecyclerView so a row view
 * exists. Tests that need a video link call Screens.pagePlays on web_view3, because the
 * Robolectric WebView runs no page script.
 */
package com.dornenex.mycimavip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dornenex.mycimavip.new_version.ui.AkwameActivity;
import com.dornenex.mycimavip.new_version.ui.HomeActivity;
import com.dornenex.mycimavip.new_version.ui.MoviesContentNewActivity;
import com.dornenex.mycimavip.new_version.ui.dataBase.HistorieDataBase;
import com.dornenex.mycimavip.new_version.ui.dataBase.MoviesDataBase;
import com.dornenex.scraping.model.ConfigApp;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.orhanobut.hawk.Hawk;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/** The title screen a tap on a title opens, and what it stores (one test per job). */
@RunWith(RobolectricTestRunner.class)
public class TitleScreenTest {

    /**
     * Runs before each test. Static fields stay set across tests in one JVM, so the config and
     * both database singletons are cleared here and each test builds them anew.
     */
    @Before
    public void standIns() {
        stubs.server.StandInServer.start();
        App.config = new ConfigApp(); // a new process: the config and databases of an earlier test are gone
        MoviesDataBase.instance = null;
        HistorieDataBase.instance = null;
    }

    @Test
    public void aTitleTapOnHomeOpensItsTitleScreen() throws Exception {
        Device.installPlayers();
        Activity home = NewFlow.home();
        // Home rows load in the background, so the test polls for up to 20 seconds until
        // recyclerView2 has at least one row.
        assertTrue(Screens.idleUntil(20000, () -> NewFlow.count(home, R.id.recyclerView2) > 0));
        RecyclerView row = home.findViewById(R.id.recyclerView2);
        row.getChildAt(0).performClick();
        // followNext starts whatever the tap asked for; the cast fails the test if the tap opened
        // any other screen.
        MoviesContentNewActivity title = (MoviesContentNewActivity) Screens.followNext();
        // The title's name is compared only once contentMovies is filled, since the screen fills
        // it after its page has been read.
        assertTrue(Screens.idleUntil(20000, () -> title.contentMovies != null));
        assertEquals(title.contentMovies.getName(), text(title, R.id.title));
        assertTrue(text(title, R.id.title).length() > 0);
        assertTrue(NewFlow.count(title, R.id.movies) > 0);
    }

    @Test
    public void showsTheTitleAndOpensAnEpisodeAndAGenre() {
        // The counts below come from the page served for this episode URL: 2 genre rows, 2 season
        // rows, 3 episode rows and 4 rows in the movies list.
        MoviesContentNewActivity title = open(4, "https://site4.example/series/iron-valley/");
        assertEquals("Iron Valley الموسم 2 الحلقة 1", text(title, R.id.title));
        assertEquals("A sheriff returns to a mining town.", text(title, R.id.textView));
        assertEquals("7.6", text(title, R.id.rate));
        assertEquals(2, NewFlow.count(title, R.id.types));
        assertEquals(2, NewFlow.count(title, R.id.recyclersesion));
        assertEquals(3, NewFlow.count(title, R.id.recycler));
        assertEquals(4, NewFlow.count(title, R.id.movies));

        // Second episode row: its intent carries the episode URL, and "web" 4 is carried over from
        // the screen's own extra.
        row(title.findViewById(R.id.recycler), 1).findViewById(R.id.button).performClick();
        Intent episode = shadowOf(title).getNextStartedActivity();
        assertEquals(MoviesContentNewActivity.class.getName(), episode.getComponent().getClassName());
        assertEquals("https://site4.example/episode/iron-valley/2/2/", episode.getStringExtra("url"));
        assertEquals(4, episode.getIntExtra("web", 0));

        // The first genre row opens HomeActivity with that genre's URL instead of another title
        // screen.
        row(title.findViewById(R.id.types), 0).findViewById(R.id.button).performClick();
        Intent genre = shadowOf(title).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), genre.getComponent().getClassName());
        assertEquals("https://site4.example/genre/crime/", genre.getStringExtra("url"));
    }

    @Test
    public void watchSendsTheChosenLinkToThePlayer() throws Exception {
        MoviesContentNewActivity title = open(3, "https://site3.example/movie/desert-king/"); // site 3: the title page itself plays
        title.findViewById(R.id.playButton).performClick(); // no link yet: the screen waits for its page
        // While it waits, the screen shows a SweetAlertDialog. pagePlays then reports the video as
        // a loaded resource and the page as finished, which gives the screen its link and opens
        // the sheet.
        assertTrue(ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        String video = Screens.pagePlays(title.web_view3);

        // The first link goes to the player; its "url" extra must equal the exact URL that
        // pagePlays read from the page.
        chooseInSheet(0);
        Intent player = shadowOf(title).getNextStartedActivity();
        assertEquals("com.dornenex.xmplayer.View.VideoPlayerActivity", player.getComponent().getClassName());
        assertEquals(video, player.getStringExtra("url"));
        assertEquals("Desert King", player.getStringExtra("title_movies"));
    }

    @Test
    public void withAdsOnAChosenLinkPlaysOnceAnAdIsReady() throws Exception {
        // This property makes the served config report showAds as "1", as the next assertion
        // checks. The finally block clears it so later tests in the JVM see the default again.
        System.setProperty("standin.config.showAds", "1");
        try {
            MoviesContentNewActivity title = open(4, "https://site4.example/movie/desert-king/");
            assertEquals("1", App.config.getShowAds());
            // Here the page plays before the tap, so the screen already has a link when the play
            // button is pressed.
            Screens.pagePlays(title.web_view3);
            title.findViewById(R.id.playButton).performClick();
            chooseInSheet(0);
            // With ads on, choosing a link must still end in a started activity once an ad is
            // ready.
            assertNotNull(shadowOf(title).getNextStartedActivity());
        } finally {
            System.clearProperty("standin.config.showAds");
        }
    }

    @Test
    public void watchGivesUpWhenThePageYieldsNoLink() {
        MoviesContentNewActivity title = open(4, "https://site4.example/movie/desert-king/");
        // No pagePlays call here, so the page never reports a video. Within 15 seconds the screen
        // must show the expected toast and close its waiting dialog.
        title.findViewById(R.id.playButton).performClick();
        assertTrue(Screens.idleUntil(15000, () -> "تعثر العثور على اي رابط للمشاهدة".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withoutThePlayerAChosenLinkAsksToInstallIt() throws Exception {
        // start, unlike open, skips Device.installPlayers, so the player package is absent on this
        // device.
        MoviesContentNewActivity title = start(4, "https://site4.example/movie/desert-king/"); // no player installed
        Screens.pagePlays(title.web_view3);
        title.findViewById(R.id.playButton).performClick();
        chooseInSheet(0);
        // No activity starts. The latest dialog must be an AlertDialog with the expected message,
        // and its positive button leads to an ACTION_VIEW intent.
        assertNull(shadowOf(title).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("لتشغبل الفيديو تحتاج تحميل البلاير", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the positive button's handler run before the started intent is read.
        Screens.idleUntil(300, () -> false);
        assertEquals(Intent.ACTION_VIEW, shadowOf(title).getNextStartedActivity().getAction());
    }

    @Test
    public void withHistoryOffPlaybackStoresNothing() throws Exception {
        MoviesContentNewActivity title = open(4, "https://site4.example/movie/desert-king/");
        // History is switched off after the screen has loaded but before playback, which is the
        // moment the entry would be stored.
        Hawk.put("history", false);
        Screens.pagePlays(title.web_view3);
        title.findViewById(R.id.playButton).performClick();
        chooseInSheet(0);
        assertNotNull(shadowOf(title).getNextStartedActivity());
        Screens.idleUntil(1000, () -> false);
        // After a second of idling, no toast may have appeared. The history test below expects a
        // success toast when a title is stored.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadHandsTheChosenLinkToTheDownloadManager() {
        // Site 5, download button, link 1: the expected URL is the 720p file, which downloaded()
        // reads back from the DownloadManager.
        MoviesContentNewActivity title = open(5, "https://site5.example/movie/desert-king/");
        title.findViewById(R.id.download).performClick();
        chooseInSheet(1);
        assertEquals("http://site5.example/video/desert-king-0-0-720p.mp4", downloaded());
    }

    @Test
    public void aDownloadRemovedFromTheManagerEndsTheWait() throws Exception {
        // DownloadTask runs on its own thread in a FutureTask, with a UrlCallback, the file URL
        // and the argument 2.
        java.util.concurrent.FutureTask<Object> task = new java.util.concurrent.FutureTask<>(new app.main.DownloadTask(
                new download.UrlCallback(RuntimeEnvironment.getApplication()), "https://site5.example/video/desert-king-0-0-720p.mp4", 2));
        new Thread(task).start();
        DownloadManager manager = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        // The task enqueues its request off the test thread, so the test polls until the manager
        // has at least one request.
        assertTrue(Screens.idleUntil(20000, () -> shadowOf(manager).getRequestCount() > 0));
        // The first row is the request just made. Removing it must end the task's wait with result
        // 1; task.get times out after 10 seconds if it never does.
        try (Cursor row = manager.query(new DownloadManager.Query())) {
            row.moveToFirst();
            manager.remove(row.getLong(row.getColumnIndexOrThrow(DownloadManager.COLUMN_ID)));
        }
        assertEquals(1, task.get(10, java.util.concurrent.TimeUnit.SECONDS));
    }

    @Test
    public void episodeListWatchesAndDownloadsAnEpisode() throws Exception {
        // On site 5 the play button of a series opens the episode list, AkwameActivity, rather
        // than a link sheet.
        MoviesContentNewActivity title = open(5, "https://site5.example/series/iron-valley/");
        title.findViewById(R.id.playButton).performClick();
        Activity episodes = Screens.followNext();
        assertTrue(episodes instanceof AkwameActivity);
        Screens.idleUntil(500, () -> false);
        // The list holds 3 episodes; the second row's title is compared with its trailing space
        // included.
        assertEquals(3, NewFlow.count(episodes, R.id.espo));
        View second = row(episodes.findViewById(R.id.espo), 1);
        assertEquals("الحلقة 2 ", text(second, R.id.text_view_item_episode_title));

        // The link is fetched after the tap, so the test waits up to 20 seconds for the player to
        // be asked for before reading the intent.
        second.findViewById(R.id.play).performClick();
        chooseInSheet(0);
        Screens.idleUntil(20000, () -> shadowOf(episodes).peekNextStartedActivity() != null);
        Intent player = shadowOf(episodes).getNextStartedActivity();
        assertEquals("com.example.xmplayer.View.VideoPlayerActivity", player.getComponent().getClassName());
        assertTrue(player.getStringExtra("url").endsWith("/video/iron-valley-1-2-1080p.mp4"));

        // The download icon on the same row with link 0 hands over the same 1080p file that was
        // just played.
        second.findViewById(R.id.image_view_item_episode_download).performClick();
        chooseInSheet(0);
        assertTrue(downloaded().endsWith("/video/iron-valley-1-2-1080p.mp4"));
    }

    @Test
    public void trailerPlaysInADialog() {
        MoviesContentNewActivity title = open(3, "https://site3.example/movie/desert-king/");
        // The trailer tap shows a dialog whose WebView "west" must have loaded the trailer's embed
        // URL.
        title.findViewById(R.id.i3lane).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        WebView trailer = dialog.findViewById(R.id.west);
        assertEquals("https://site3.example/embed/trailer/desert-king/", shadowOf(trailer).getLastLoadedUrl());
    }

    @Test
    public void myListStoresTheTitleForTheFavouritesTab() throws Exception {
        // Home is opened first so that its library pager can be checked after the title is stored.
        Device.installPlayers();
        Activity home = NewFlow.home();
        MoviesContentNewActivity title = open(1, "https://myciiima.autos/watch/desert-king/");
        title.findViewById(R.id.linear_layout_activity_movie_my_list).performClick();
        // The success toast shows that the insert has finished before the library is read.
        assertTrue(Screens.idleUntil(10000, () -> "تمت الاضافة بنجاح".equals(ShadowToast.getTextOfLatestToast())));

        // Page 1 of the library pager lists my-list entries. Changing pages without smooth
        // scrolling makes the change take effect at once.
        ViewPager2 pager = LibraryTest.library(home);
        pager.setCurrentItem(1, false);
        assertTrue(Screens.idleUntil(10000, () -> LibraryTest.shownRows(pager) == 1));
        // A long click opens a dialog whose button_upgrade deletes the entry. The list drops to 0
        // rows, and the test checks the delete toast.
        LibraryTest.visibleList(pager).getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_upgrade).performClick();
        assertTrue(Screens.idleUntil(10000, () -> LibraryTest.shownRows(pager) == 0));
        assertEquals("تمت الحذف  بنجاح", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playbackStoresTheTitleForTheHistoryTab() throws Exception {
        // History is on by default, so playing a title stores it. The pager's first page, left as
        // is, must then show that one row.
        Device.installPlayers();
        Activity home = NewFlow.home();
        MoviesContentNewActivity title = open(4, "https://site4.example/movie/desert-king/");
        Screens.pagePlays(title.web_view3);
        title.findViewById(R.id.playButton).performClick();
        chooseInSheet(0);
        assertTrue(Screens.idleUntil(10000, () -> "تمت الاضافة بنجاح".equals(ShadowToast.getTextOfLatestToast())));

        ViewPager2 pager = LibraryTest.library(home);
        assertTrue(Screens.idleUntil(10000, () -> LibraryTest.shownRows(pager) == 1));
    }

    /** The title screen for a stand-in title on a device with the player, once its page and the config have loaded. */
    static MoviesContentNewActivity open(int web, String url) {
        // Installs the companion players, then defers to start.
        Device.installPlayers();
        return start(web, url);
    }

    static MoviesContentNewActivity start(int web, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoviesContentNewActivity.class)
                .putExtra("url", url).putExtra("web", web);
        MoviesContentNewActivity title = Screens.start(MoviesContentNewActivity.class, intent);
        // Waits for both the parsed page and the config, because the watch and download paths read
        // App.config.
        assertTrue(Screens.idleUntil(20000, () -> title.contentMovies != null && App.config.getShowAds() != null));
        return title;
    }

    /** Taps row i of the link sheet showing now. */
    static void chooseInSheet(int i) {
        // The link sheet is a BottomSheetDialog; the test waits until the latest dialog is one and
        // is showing.
        assertTrue(Screens.idleUntil(20000, () -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        RecyclerView links = ShadowDialog.getLatestDialog().findViewById(R.id.item_download);
        // This idle lets the adapter bind its rows before row() lays the list out.
        Screens.idleUntil(300, () -> false);
        row(links, i).performClick();
        // This idle lets the chosen row's action run, such as starting the player or enqueuing a
        // download.
        Screens.idleUntil(300, () -> false);
    }

    /** The URL of the download the program handed to the DownloadManager, once the manager reports it done. */
    static String downloaded() {
        DownloadManager manager = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadow = shadowOf(manager);
        assertTrue(Screens.idleUntil(20000, () -> shadow.getRequestCount() > 0));
        // The loop keeps the id of the last row, which is the newest request. If there are no rows
        // the id stays 0.
        try (Cursor row = manager.query(new DownloadManager.Query())) {
            long id = 0;
            while (row.moveToNext()) {
                id = row.getLong(row.getColumnIndexOrThrow(DownloadManager.COLUMN_ID));
            }
            ShadowDownloadManager.ShadowRequest enqueued = Shadow.extract(shadow.getRequest(id));
            // Marking the shadow request as successful stands for the finished download; the
            // program's completion toast proves it noticed.
            enqueued.setStatus(DownloadManager.STATUS_SUCCESSFUL);
            assertTrue(Screens.idleUntil(10000, () -> "Download Completed".equals(ShadowToast.getTextOfLatestToast())));
            return enqueued.getUri().toString();
        }
    }

    static View row(RecyclerView list, int i) {
        // Measuring with zero specs and laying out into a 1000 by 4000 area makes the layout
        // manager create child views. A position outside that area still returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.getLayoutManager().findViewByPosition(i);
    }

    static String text(View parent, int id) {
        // Throws ClassCastException when the view found is not a TextView, and
        // NullPointerException when no view has the id.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        // Searches the whole decor view, so ids inside the toolbar or any other part of the window
        // are found too.
        return text(screen.getWindow().getDecorView(), id);
    }
}
