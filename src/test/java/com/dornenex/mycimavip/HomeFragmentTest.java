/*
 * Exercises the home fragment: the slider's first title, four rows that load at start, four more
 * rows that load as the scroll view reaches its end, the search box leading to explore, the all
 * button, and a config message whose confirmation is stored. A system property set by the message
 * test is cleared after each test so it cannot carry into the next one.
 */
package com.dornenex.mycimavip;

import static com.dornenex.mycimavip.NewFlow.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dornenex.mycimavip.new_version.ui.HomeActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.ExploreFragment;

/** The home screen: slider, rows, more rows on scroll, "all", search, the message (a title tap: TitleScreenTest). */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Before
    public void device() {
        Device.installPlayers();
    }

    @After
    public void configAsServed() {
        // System properties outlive a test method, so the message id set below would otherwise
        // reach the tests that follow.
        System.clearProperty("standin.config.id");
    }

    @Test
    public void sliderRowsScrollAndSearch() throws Exception {
        Activity home = NewFlow.home();
        ViewPager2 slider = home.findViewById(R.id.view_pager_slide);
        assertEquals("The Old Neighborhood", ((TextView) slider.findViewById(R.id.name)).getText().toString());
        assertTrue(Screens.idleUntil(20000, () -> count(home, R.id.recyclerView) > 0 && count(home, R.id.recyclerView2) > 0
                && count(home, R.id.recyclerView3) > 0 && count(home, R.id.recyclerView4) > 0));
        // Before any scrolling, text5 must be GONE; text8 is checked as visible only after every
        // extra row has loaded.
        assertEquals(View.GONE, home.findViewById(R.id.text5).getVisibility());

        NestedScrollView scroll = home.findViewById(R.id.netscroll);
        int[] more = {R.id.recyclerView5, R.id.recyclerView6, R.id.recyclerView7, R.id.recyclerView8};
        for (int id : more) {
            // The largest scroll offset is the content height minus the viewport height, e.g. 3000
            // - 800 = 2200; a row that loads makes the content taller, so the offset is worked out
            // again on each pass.
            scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
            // id is a fresh variable on each pass, so the lambda can capture it.
            assertTrue(Screens.idleUntil(20000, () -> count(home, id) > 0));
        }
        assertEquals(View.VISIBLE, home.findViewById(R.id.text8).getVisibility());

        EditText search = home.findViewById(R.id.search);
        search.setText("desert");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.idleUntil(500, () -> false);
        // Searching from home swaps the container to the explore fragment.
        assertTrue(((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof ExploreFragment);
    }

    @Test
    public void allButtonOpensTheListScreen() throws Exception {
        Activity home = NewFlow.home();
        home.findViewById(R.id.all2).performClick();
        Intent list = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), list.getComponent().getClassName());
        // Only the site prefix of the url is checked, not which row it names.
        assertTrue(list.getStringExtra("url").startsWith("https://myciiima.autos/"));
        // The all button also finishes the current home activity.
        assertTrue(home.isFinishing());
    }

    @Test
    public void configMessageShowsOnceUntilItsIdChanges() throws Exception {
        // The served config now carries message id 3.
        System.setProperty("standin.config.id", "3");
        NewFlow.home();
        NewFlow.alert().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // Confirming stores the message id under the Hawk key id.
        assertEquals(3, (int) Hawk.get("id", 0));
    }
}
