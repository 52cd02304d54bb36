/*
 * Holds the LiveData that ContentObserver2 and TitleObserver fill: one content result, a title,
 * and two Boolean flags; each starts with no value until its first set.
 */
package app.movies;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dornenex.scraping.model.ContentMovies;

public final class ContentViewModel2 extends ViewModel {
    public MutableLiveData<ContentMovies> content=new MutableLiveData<>();
    public MutableLiveData<String> title=new MutableLiveData<>();
    public MutableLiveData<Boolean> loading=new MutableLiveData<>();
    public MutableLiveData<Boolean> error=new MutableLiveData<>();

}
