package app.main;

import androidx.lifecycle.g0_2;
import androidx.lifecycle.t_2;

import app.model.Serie;

import java.util.ArrayList;

/**
 * Holds search results and their loading flag, both written only through MainItemsObserver.
 */
public final class SearchViewModel2 extends g0_2 {
    public t_2<ArrayList<Serie>> searchResults = new t_2();
    public t_2<Boolean> searchLoading;


    {
        new t_2<String>();
        searchLoading = new t_2<Boolean>();



    }

}
