/*
 * Scrapes a second film site into the same model objects: filter options, listing pages, next-page
 * links and detail content. getContentMovies fetches once and, for a /series/ URL, takes the
 * anchor at position block count minus one; if that link is itself a series URL, it fetches that
 * page and repeats the choice before getContentEsp builds the detail object. The two getFirstEspo
 * overloads share this selection, one working on a fetched document and one fetching a URL first.
 * getContentEsp also calls getMovies on its own URL to fill the similar list, so one detail view
 * fetches that page twice.
 */
package com.dornenex.scraping.Data;

import android.util.Log;

import com.dornenex.scraping.model.ContentMovies;
import com.dornenex.scraping.model.Filter;
import com.dornenex.scraping.model.Info;
import com.dornenex.scraping.model.Item;
import com.dornenex.scraping.model.Movie;
import com.dornenex.scraping.model.TypeMoviesAll;

import java.io.IOException;
import java.util.ArrayList;

import rd.f_2;

import td.d;

public class MoviezLand {
    /**
     * Category options come from the dropdown at position 0, skipping the first li, with text from
     * .ti-checkmark-bold and value from data-cat. getType, getYears and getQualte read positions
     * 1, 2 and 3.
     */
    private ArrayList<Item> getCategory(f_2 document) {
        ArrayList<Item> categories = new ArrayList<>();
        d element = document.Q(".dropdown.select-menu").b(0);
        d children0 = element.e(".dropdown-list").e("li");
        for (int i = 1; i < children0.size(); i++) {
            String title = children0.b(i).e(".ti-checkmark-bold").f();
            String value = children0.b(i).a("data-cat");
            categories.add(new Item(title, value));
        }
        return categories;
    }

    /**
     * Builds details for a single page. The rate is always "" and the link is the page URL itself.
     * When the trailer iframe has a data-src, the constructor that also takes watchServer is used;
     * an empty value selects the shorter one.
     */
    private ContentMovies getContentEsp(String url) {
        ContentMovies contentMovies = new ContentMovies();
        TypeMoviesAll typeMoviesAll = new TypeMoviesAll();
        try {
            f_2 document = od.d.a(url).b();
            String title = document.Q(".postTitle").f();
            String story = document.Q(".story").e("p").f();
            String poster = document.Q(".Poster").e("img").a("data-src");
            String watchServer = document.Q(".InnerTrailer").e("iframe").a("data-src");
            Log.d("TAG", "getContentEsp: " + watchServer);
            typeMoviesAll.setAllTypes(getInfoMovies(document));
            ArrayList<Info> infoEspo = getEspo(document);
            ArrayList<Info> infoSession = getSession(document);
            ArrayList<Movie> similar = getMovies(url);
            if (watchServer.equals("")) {
                contentMovies = new ContentMovies(title, "", url, story, poster, infoEspo, infoSession, typeMoviesAll, similar);
            } else {
                contentMovies = new ContentMovies(title, "", url, story, poster, infoEspo, infoSession, typeMoviesAll, similar, watchServer);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return contentMovies;
    }

    /**
     * Episode items are counted, but title and link come from position i in the anchor list, which
     * matches only when each item has one anchor.
     */
    private ArrayList<Info> getEspo(f_2 document) {
        ArrayList<Info> espo = new ArrayList<>();
        d children0 = document.Q(".EpisodesList").e(".EpisodeItem");
        for (int i = 0; i < children0.size(); i++) {
            String title = children0.e("a").b(i).e("em").f();
            String link = children0.e("a").b(i).a("href");
            espo.add(new Info(title, link));
        }
        return espo;
    }

    /**
     * Returns the href of the anchor at position block count minus one; for example, with 5
     * div.BlockItem blocks it reads anchor 4. Returns "" when there are no blocks.
     */
    private String getFirstEspo(f_2 document) {
        d children0 = document.Q("div.BlockItem");
        if (children0.size() == 0) {
            return "";
        }
        return children0.e("a").b(children0.size() - 1).a("href");
    }

    /**
     * Detail links in .SingleDetails become Info pairs of text and href, which getContentEsp wraps
     * in TypeMoviesAll.
     */
    private ArrayList<Info> getInfoMovies(f_2 document) {
        ArrayList<Info> InfoMovies = new ArrayList<>();
        d children0 = document.Q(".SingleDetails").e("a");
        for (int i = 0; i < children0.size(); i++) {
            String title = children0.e("a").b(i).f();
            String link0 = children0.e("a").b(i).a("href");
            InfoMovies.add(new Info(title, link0));
        }
        return InfoMovies;
    }

    /**
     * Quality options, read from the dropdown at position 3.
     */
    private ArrayList<Item> getQualte(f_2 document) {
        ArrayList<Item> qalute = new ArrayList<>();
        d element = document.Q(".dropdown.select-menu").b(3);
        d children0 = element.e(".dropdown-list").e("li");
        for (int i = 1; i < children0.size(); i++) {
            String title = children0.b(i).e(".ti-checkmark-bold").f();
            String value = children0.b(i).a("data-cat");
            qalute.add(new Item(title, value));
        }
        return qalute;
    }

    /**
     * Season links come from the dropdown list inside the series bottom bar, one Info per li.
     */
    private ArrayList<Info> getSession(f_2 document) {
        ArrayList<Info> Session = new ArrayList<>();
        d children0 = document.Q(".SeriesSingle").e(".BottomBarRecent").e(".DropdownFilter").e("li");
        for (int i = 0; i < children0.size(); i++) {
            String title = children0.e("a").b(i).f();
            String link = children0.e("a").b(i).a("href");
            Session.add(new Info(title, link));
        }
        return Session;
    }

    /**
     * Type options, read from the dropdown at position 1.
     */
    private ArrayList<Item> getType(f_2 document) {
        ArrayList<Item> types = new ArrayList<>();
        d element = document.Q(".dropdown.select-menu").b(1);
        d children0 = element.e(".dropdown-list").e("li");
        for (int i = 1; i < children0.size(); i++) {
            String title = children0.b(i).e(".ti-checkmark-bold").f();
            String value = children0.b(i).a("data-cat");
            types.add(new Item(title, value));
        }
        return types;
    }

    /**
     * Year options, read from the dropdown at position 2.
     */
    private ArrayList<Item> getYears(f_2 document) {
        ArrayList<Item> years = new ArrayList<>();
        d element = document.Q(".dropdown.select-menu").b(2);
        d children0 = element.e(".dropdown-list").e("li");
        for (int i = 1; i < children0.size(); i++) {
            String title = children0.b(i).e(".ti-checkmark-bold").f();
            String value = children0.b(i).a("data-cat");
            years.add(new Item(title, value));
        }
        return years;
    }

    /**
     * Example: a /series/ URL whose chosen link also contains /series/ triggers a second fetch
     * through the URL overload. A chosen link without /series/ goes straight to getContentEsp, and
     * a non-series URL is read as it is. An empty link at either step leaves the default
     * ContentMovies.
     */
    public ContentMovies getContentMovies(String urlMovies) {
        ContentMovies contentMovies = new ContentMovies();
        try {
            f_2 document = od.d.a(urlMovies).b();
            if (urlMovies.contains("/series/"))
            {
                String firstEsp = getFirstEspo(document);
                if (firstEsp.contains("/series/"))
                {
                    // other Sessoin
                    String nextEsp = getFirstEspo(firstEsp);
                    if (!nextEsp.equals("")) {
                        contentMovies = getContentEsp(nextEsp);
                    }
                }else if (!firstEsp.equals("")) {
                    contentMovies = getContentEsp(firstEsp);
                }
            }else {
                contentMovies = getContentEsp(urlMovies);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return contentMovies;
    }

    /**
     * Fills all four option lists from one fetched page. On IOException the Filter keeps its
     * constructed state and is still logged and returned.
     */
    public Filter getFilter(String url) {
        Filter filter = new Filter();
        try {
            f_2 document = od.d.a(url).b();
            filter.setCategory(getCategory(document));
            filter.setType(getType(document));
            filter.setQualete(getQualte(document));
            filter.setYear(getYears(document));
        } catch (IOException ignored) {
        }
        Log.d("TAG", "getFilter: " + filter.toString());
        return filter;
    }

    /**
     * Reads each div.BlockItem as a Movie tagged with the constant 3 and the source page URL.
     * Episode number and ribbon text are read inside block i, while title, link and image come
     * from position i in lists gathered across all blocks.
     */
    public ArrayList<Movie> getMovies(String url) {
        ArrayList<Movie> movies = new ArrayList<>();
        try {
            d children0 = od.d.a(url).b().Q("div.BlockItem");
            Log.d("TAG", "getMovies: " + children0.b(0).d());
            for (int i = 0; i < children0.size(); i++) {
                String title = children0.e(".BlockTitle").b(i).f();
                String link = children0.e("a").b(i).a("href");
                String image = children0.e("img").b(i).a("data-src");
                // When data-src is empty, the plain src attribute of the same image is used
                // instead.
                if (image.equals("")) {
                    image = children0.e("img").b(i).a("src");
                    Log.d("TAG", "getMovies: " + image);

                }
                String episidone = children0.b(i).e(".EPSNumber").e("em").f();
                String rate = children0.b(i).e(".Ribbon").f();
                movies.add(new Movie(title, link, image, episidone, rate, 3, url));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return movies;
    }

    /**
     * The next page is taken as the href in the last pagination li. This returns "" when the
     * fetch fails or there are no pagination items.
     */
    public String getNextPage(String url) {
        String link = "";
        try {
            d children0 = od.d.a(url).b().Q(".pagination").e("li");
            Log.d("TAG", "getNextPage: " + children0.size());
            if (children0.size() > 0) {
                link = children0.b(children0.size() - 1).e("a").a("href");
            }
            Log.d("TAG", "getNextPage: " + link);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return link;
    }

    /**
     * Same selection as the document overload, but it fetches the URL first. An IOException is
     * swallowed and "" is returned, as it is when there are no items.
     */
    private String getFirstEspo(String url) {
        String link = "";
        try {
            d children0 = od.d.a(url).b().Q("div.BlockItem");
            if (children0.size() > 0) {
                link = children0.e("a").b(children0.size() - 1).a("href");
            }
        } catch (IOException ignored) {
        }
        return link;
    }


}
