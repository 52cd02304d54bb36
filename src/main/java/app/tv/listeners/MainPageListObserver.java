/*
 * Adds each list that a LiveData emits to the main TV page's lastMoviesAdapter. It calls addItems
 * rather than replacing the list, so repeated emissions build up rows. Any value that is not an
 * ArrayList throws ClassCastException at the cast.
 */
package app.tv.listeners;

import androidx.lifecycle.Observer;

import com.dornenex.mycimavip.Tv.MainPageTv;

import java.util.ArrayList;

public final class MainPageListObserver implements Observer {
    public final MainPageTv tv;

    public MainPageListObserver(MainPageTv mainPageTv) {
        this.tv = mainPageTv;
    }

    @Override
    public final void onChanged(Object obj) {
        ArrayList movies = (ArrayList) obj;
        tv.lastMoviesAdapter.addItems(movies);
    }
}
