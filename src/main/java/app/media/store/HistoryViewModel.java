/*
 * Holds the latest history list as LiveData, which stays null until the first emission.
 */
package app.media.store;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

public final class HistoryViewModel extends ViewModel {
    public MutableLiveData<List<SeriesTask>> items = new MutableLiveData<>();
}
