package app.movies;

import androidx.lifecycle.g0_2;
import androidx.lifecycle.t_2;

import app.sites.SiteRouter;

import com.dornenex.scraping.model.Info;
import com.dornenex.scraping.model.Movie;

import java.util.ArrayList;

import xc.c_2;

public final class MovieListViewModel extends g0_2 {
    public t_2<ArrayList<Info>> infos=new t_2<>();
    public t_2<ArrayList<Movie>> movies=new t_2<>();
    public t_2<ArrayList<Movie>> relatedMovies=new t_2<>();

    /**
     * Uses FetchCallable mode 1, which calls SiteRouter.getMovies exactly as mode 0 does; results
     * go to movies.
     */
    public final void loadItems(int site,String query){
        SiteRouter api = new SiteRouter();
        new c_2<>(new FetchCallable(api,query,site,1))
                .d(ed.a_2.c)
                .a(lc.b_2.a())
                .b(new RecentListObserver(this));
    }
}
