/*
 * Holds the latest favorites list as LiveData, which stays null until the first emission.
 */
package app.media.store;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

public final class FavoriteViewModel  extends ViewModel {
    public MutableLiveData<List<DownloadItem>> items = new MutableLiveData<>();
}
