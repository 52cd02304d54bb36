package app.movies;

import androidx.lifecycle.g0_2;
import androidx.lifecycle.t_2;

import com.dornenex.scraping.model.ContentMovies;

public final class ContentViewModel2 extends g0_2 {
    public t_2<ContentMovies> content=new t_2<>();
    public t_2<String> title=new t_2<>();
    /**
     * Set by ContentObserver2: FALSE at start, TRUE once the load completes.
     */
    public t_2<Boolean> loading=new t_2<>();
    public t_2<Boolean> error=new t_2<>();

}
