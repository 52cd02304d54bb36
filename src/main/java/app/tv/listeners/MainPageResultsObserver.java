/*
 * Appends each list that a LiveData emits to the main TV page's moviesAdapter. Earlier items stay,
 * so every emission makes the row longer. A value that is not an ArrayList fails at the cast.
 */
package app.tv.listeners;

import androidx.lifecycle.Observer;

import com.dornenex.mycimavip.Tv.MainPageTv;

import java.util.ArrayList;

public final class MainPageResultsObserver implements Observer {
    public final MainPageTv tv;

    public MainPageResultsObserver(MainPageTv mainPageTv) {
        this.tv = mainPageTv;
    }

    @Override
    public final void onChanged(Object obj) {
        ArrayList movies = (ArrayList) obj;
        this.tv.moviesAdapter.addItems(movies);
    }
}
