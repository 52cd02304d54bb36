/*
 * Saves two history rows and one favourite through the Room databases, opens the library tab, and
 * checks that each pager page lists them and that a long press followed by the dialog's button
 * deletes a row. The static helpers reach into the ViewPager2's inner RecyclerView to find the
 * list on the current page, and report -1 rows while that page or its adapter is not built yet.
 */
package com.dornenex.mycimavip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dornenex.mycimavip.new_version.ui.dataBase.HistorieDataBase;
import com.dornenex.mycimavip.new_version.ui.dataBase.MoviesDataBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.media.store.DownloadItem;
import app.media.store.SeriesTask;

/** The library: its history and favourites tabs list the saved rows; a long press deletes one. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    @Test
    public void tabsListHistoryAndFavouritesAndDeleteOne() throws Exception {
        Device.installPlayers();
        Activity home = NewFlow.home();
        Thread saved = new Thread(() -> { // Room refuses the main thread, as the title screen's insert tasks know
            HistorieDataBase.getInstance(home).seriesDao().insert(new SeriesTask("Desert King", "img/desert-king.jpg", "watch/desert-king/", 1));
            HistorieDataBase.getInstance(home).seriesDao().insert(new SeriesTask("Iron Valley", "img/iron-valley.jpg", "series/iron-valley/", 1));
            MoviesDataBase.getInstance(home).moviesDao().insert(new DownloadItem("Silent Harbor", "img/silent-harbor.jpg", "watch/silent-harbor/", 1));
        });
        saved.start();
        // join makes every insert finish before the screen reads the databases.
        saved.join();

        ViewPager2 pager = library(home);
        // Both history rows must appear on the first page.
        assertTrue(Screens.idleUntil(10000, () -> shownRows(pager) == 2));

        RecyclerView history = visibleList(pager);
        history.getChildAt(0).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's button_upgrade confirms the deletion.
        dialog.findViewById(R.id.button_upgrade).performClick();
        assertTrue(Screens.idleUntil(10000, () -> shownRows(pager) == 1));
        assertEquals("تمت الحذف  بنجاح", ShadowToast.getTextOfLatestToast());

        // Jumps to the favourites page without animation; it holds the single saved favourite.
        pager.setCurrentItem(1, false);
        assertTrue(Screens.idleUntil(10000, () -> shownRows(pager) == 1));
    }

    /** Opens the library from the bottom bar; its pager of the history and favourites tabs. */
    static ViewPager2 library(Activity home) {
        home.findViewById(R.id.library).performClick();
        // Lets the looper run for 500 ms so the fragment and its pager are attached before the
        // lookup.
        Screens.idleUntil(500, () -> false);
        return home.findViewById(R.id.view_pager);
    }

    static RecyclerView visibleList(ViewPager2 pager) {
        // The first child of a ViewPager2 is its internal RecyclerView; the holder for the current
        // page is null until that page is laid out.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        RecyclerView.ViewHolder page = pages.findViewHolderForAdapterPosition(pager.getCurrentItem());
        return page == null ? null : page.itemView.findViewById(R.id.recyclerView);
    }

    static int shownRows(ViewPager2 pager) {
        RecyclerView list = visibleList(pager);
        // -1 marks a page not built yet, so it stays distinct from a built list with no rows.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }
}
