/*
 * Holds the search result list and the loading flag that MainItemsObserver writes; searchLoading
 * is created in the instance initializer.
 */
package app.main;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.model.Serie;

import java.util.ArrayList;

public final class SearchViewModel2 extends ViewModel {
    public MutableLiveData<ArrayList<Serie>> searchResults = new MutableLiveData();
    public MutableLiveData<Boolean> searchLoading;


    {
        new MutableLiveData<String>();
        searchLoading = new MutableLiveData<Boolean>();



    }

}
