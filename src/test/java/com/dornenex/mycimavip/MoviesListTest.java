package com.dornenex.mycimavip;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The list screen: a home row's "all" opens it on that row's url; dragging to its end adds the next page. */
@RunWith(RobolectricTestRunner.class)
public class MoviesListTest {

    @Test
    public void listShowsTheRowAndItsNextPage() throws Exception {
        Device.installPlayers();
        Activity home = NewFlow.home();
        home.findViewById(R.id.all1).performClick();
        Activity list = Screens.followNext();
        assertTrue(Screens.idleUntil(20000, () -> NewFlow.count(list, R.id.recyclerView) > 0));
        int firstPage = NewFlow.count(list, R.id.recyclerView);
        NewFlow.drag(list.findViewById(R.id.recyclerView));
        assertTrue(Screens.idleUntil(20000, () -> NewFlow.count(list, R.id.recyclerView) > firstPage));
    }
}
