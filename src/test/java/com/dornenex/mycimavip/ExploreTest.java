/*
 * Drives the explore screen of the home host in a Robolectric runtime. Before each test the
 * players are installed, home is reached through the launcher, and the explore tab is tapped. The
 * helpers type a query and fire the keyboard's search action, and read the first movie from the
 * list's adapter, whose getWebSite value the tests compare with the site they expect. Results load
 * asynchronously, so every check polls with Screens.idleUntil until the list fills or a button
 * becomes visible.
 */
package com.dornenex.mycimavip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.scraping.model.Movie;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.adapter.MovieAdapter;

/** Explore: search with next pages, the site-4 filters, another server. */
@RunWith(RobolectricTestRunner.class)
public class ExploreTest {

    /**
     * The home host activity, left on its explore tab; it is set anew before each test.
     */
    Activity explore;

    @Before
    public void openExplore() throws Exception {
        Device.installPlayers();
        explore = NewFlow.home();
        explore.findViewById(R.id.explor).performClick();
        // A predicate that never holds lets the looper run for 500 ms, so the tab switch settles
        // before the test starts.
        Screens.idleUntil(500, () -> false);
    }

    void search(String text) {
        EditText box = explore.findViewById(R.id.search);
        box.setText(text);
        // Sends the same action as the keyboard's search key, once the text is in place.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    Movie first() {
        // The casts expect a MovieAdapter holding at least one movie, so call this only after
        // waiting for a non-empty list.
        return ((MovieAdapter) ((RecyclerView) explore.findViewById(R.id.recyclerView)).getAdapter()).movies.get(0);
    }

    @Test
    public void searchShowsResultsAndTheNextPage() {
        search("a");
        assertTrue(Screens.idleUntil(20000, () -> NewFlow.count(explore, R.id.recyclerView) > 0));
        // Results of a plain search carry site 1.
        assertEquals(1, first().getWebSite());
        // Saved so that the next wait needs the list to grow past the first page, not just be
        // non-empty.
        int firstPage = NewFlow.count(explore, R.id.recyclerView);
        NewFlow.drag(explore.findViewById(R.id.recyclerView));
        assertTrue(Screens.idleUntil(20000, () -> NewFlow.count(explore, R.id.recyclerView) > firstPage));
    }

    @Test
    public void siteFourFiltersNarrowTheList() {
        // The filters button is waited for because it only turns visible once the screen is ready.
        assertTrue(Screens.idleUntil(20000,
                () -> explore.findViewById(R.id.relative_layout_movies_fragment_filtres_button).getVisibility() == View.VISIBLE));
        explore.findViewById(R.id.relative_layout_movies_fragment_filtres_button).performClick();
        Spinner genres = explore.findViewById(R.id.spinner_fragment_movies_genre_list);
        assertTrue(genres.getCount() > 1);
        // The assertion above guarantees that index 1 exists; index 0 is skipped.
        genres.setSelection(1);
        Screens.idleUntil(300, () -> false);
        explore.findViewById(R.id.text_view_filter_movies_fragment).performClick();
        assertTrue(Screens.idleUntil(20000, () -> NewFlow.count(explore, R.id.recyclerView) > 0));
        assertEquals(4, first().getWebSite());
    }

    @Test
    public void noResultOffersAnotherServer() {
        // A query expected to find nothing, which should bring up the change-server button.
        search("zzzz");
        assertTrue(Screens.idleUntil(20000,
                () -> explore.findViewById(R.id.relative_layout_movies_fragment_show_change_button).getVisibility() == View.VISIBLE));
        explore.findViewById(R.id.text_view_go_to_change_server_fragment).performClick();
        ((Spinner) explore.findViewById(R.id.spinner_fragment_change_server_list)).setSelection(1);
        Screens.idleUntil(300, () -> false);
        ((EditText) explore.findViewById(R.id.search)).setText("desert");
        explore.findViewById(R.id.text_view_filter_change_server_fragment).performClick();
        assertTrue(Screens.idleUntil(20000, () -> NewFlow.count(explore, R.id.recyclerView) > 0
                && first().getWebSite() == 2));
    }
}
