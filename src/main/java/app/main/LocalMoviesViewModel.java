/*
 * Holds only the list of locally downloaded movies, which LocalListObserver fills.
 */
package app.main;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.model.ApiConfig;

public final class LocalMoviesViewModel extends ViewModel {
    public MutableLiveData<ArrayList<ApiConfig>> localMovies = new MutableLiveData<>();
}
