package app.movies;

import androidx.lifecycle.g0_2;
import androidx.lifecycle.t_2;

import app.sites.SiteRouter;

import com.dornenex.scraping.model.Movie;

import java.util.ArrayList;

import xc.c_2;

public final class HomeViewModel extends g0_2 {

    public t_2<ArrayList<Movie>> latest=new t_2<>();

    public t_2<ArrayList<Movie>> popular=new t_2<>();

    public t_2<ArrayList<Movie>> topRated=new t_2<>();

    public t_2<ArrayList<Movie>> upcoming=new t_2<>();

    public t_2<ArrayList<Movie>> genres=new t_2<>();
    public t_2<ArrayList<Movie>> actors=new t_2<>();
    public t_2<ArrayList<Movie>> studios=new t_2<>();
    public t_2<ArrayList<Movie>> recommended=new t_2<>();

    /**
     * Fetches through FetchCallable mode 0; section only picks the destination field and never
     * changes the site or query used.
     */
    public final void loadSections(int site,final int section,String query) {
        SiteRouter api = new SiteRouter();
        new c_2<>(new FetchCallable(api,query,site,0))
                .d(ed.a_2.c)
                .a(lc.b_2.a())
                .b(new SectionObserver(this, section));
    }
}
