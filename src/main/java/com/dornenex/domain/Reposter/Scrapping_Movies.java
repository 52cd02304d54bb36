/*
 * Builds Movie and Info lists from pages at given URLs by running selector strings over the object
 * returned by od.d.a(url).b() and reading attributes such as "title", "href", "data-src" and
 * "data-lazy-style". Every method keeps its result in a local list or string and catches
 * IOException after the loop. Any entries collected before a failure are still returned, and a
 * failure before the loop gives an empty list or "". Callers therefore can't tell a failed read
 * from a page with no matches.
 */
package com.dornenex.domain.Reposter;

import android.util.Log;

import com.dornenex.domain.model.Info;
import com.dornenex.domain.model.Movie;

import java.io.IOException;
import java.util.ArrayList;

import pd.d;

import rd.h_2;

public class Scrapping_Movies {

    public String getNextPage(String url) {
        // Starts as "", so an IOException leaves the caller with "".
        String href = "";
        try {
            d connection = od.d.a(url);
            connection.a.k = true;
            href = connection.b().Q(".pagination").e("ul.page-numbers").e("li").e(("a.next.page-numbers")).a("href");
            Log.d("TAG", "getNextPage: " + href);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return href;
    }

    public ArrayList<Movie> getAllMovies_Mycima(String url) {
        Log.d("TAG", "getAllMovies_Mycima: ");
        String name = "";
        String img = "";
        String url_ = "";
        ArrayList<Movie> movies = new ArrayList<>();
        try {
            d connection = od.d.a(url);
            connection.e();
            td.d results = connection.b().Q("div.Grid--MycimaPosts").e("div.GridItem");
            // All three fields are read inside card i, so each Movie pairs its own title, link and
            // image even when other cards differ.
            for (int i = 0; i < results.size(); i++) {
                name = results.b(i).e("a").a("title");
                url_ = results.b(i).e("a").a("href");
                // The image comes from card i itself. The wrapper is stripped, e.g.
                // "--image:url(p.jpg);" becomes "p.jpg".
                img = results.b(i).e("a").e("span.BG--GridItem").a("data-lazy-style").replace("--image:url(", "").replace(");", "");
                // Constructor order is name, link, image.
                movies.add(new Movie(name, url_, img));
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return movies;
    }

    /**
     * Unlike getAllMovies_Mycima, each selector here is applied to the whole results set, and only
     * then is the i-th match picked. Name, image and link are aligned by position, and they only
     * belong to the same card when every card gives exactly one match for each of the three
     * selections.
     */
    public ArrayList<Movie> getAllMovies_FaselHD(String url) {
        String name = "";
        String img = "";
        String url_ = "";
        ArrayList<Movie> movies = new ArrayList<>();
        try {
            d connection = od.d.a(url);
            connection.e();
            td.d results = connection.b().Q(".form-row").e(".col-xl-2");
            Log.d("TAG", "getAllMovies_FaselHD: 123");
            for (int i = 0; i < results.size(); i++) {
                name = results.e(".postInner").e(".h1").b(i).f();
                img = results.e(".imgdiv-class").e("img").b(i).a("data-src");
                url_ = results.e("a").b(i).a("href");
                movies.add(new Movie(name, url_, img));
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return movies;
    }

    /**
     * getTypesMovies, getTypesSeries and getTypesAnime differ only in the "#menu-item-…" id; each
     * returns one (text, href) Info per sub-menu li.
     */
    public ArrayList<Info> getTypesMovies(String url) {
        ArrayList<Info> types = new ArrayList<>();
        try {
            d connection = od.d.a(url);
            connection.a.k = true;
            td.d results = connection.b().Q("#menu-item-135491").e("ul.sub-menu").e("li");
            // The text and href both come from the i-th "a" across all matched li, so an li with
            // two links moves every later pair forward.
            for (int i = 0; i < results.size(); i++) {
                types.add(new Info(results.e("a").b(i).f(), results.e("a").b(i).a("href")));
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return types;
    }

    /**
     * Reads genre links from ".genres--list--widget" without setting connection.a.k, unlike the
     * menu readers around it.
     */
    public ArrayList<Info> getTypesMovies_Mycima(String url) {
        ArrayList<Info> types = new ArrayList<>();
        try {
            d connection = od.d.a(url);
            h_2 doc = connection.b();

            td.d results = doc.Q(".genres--list--widget").e("a");
            for (int i = 0; i < results.size(); i++) {
                types.add(new Info(results.e("a").b(i).f(), results.e("a").b(i).a("href")));
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return types;
    }

    public ArrayList<Info> getTypesSeries(String url) {
        ArrayList<Info> types = new ArrayList<>();
        try {
            d connection = od.d.a(url);
            connection.a.k = true;
            td.d results = connection.b().Q("#menu-item-135497").e("ul.sub-menu").e("li");
            for (int i = 0; i < results.size(); i++) {
                types.add(new Info(results.e("a").b(i).f(), results.e("a").b(i).a("href")));
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return types;
    }

    public ArrayList<Info> getTypesAnime(String url) {
        ArrayList<Info> types = new ArrayList<>();
        try {
            d connection = od.d.a(url);
            connection.a.k = true;
            td.d results = connection.b().Q("#menu-item-273058").e("ul.sub-menu").e("li");
            for (int i = 0; i < results.size(); i++) {
                types.add(new Info(results.e("a").b(i).f(), results.e("a").b(i).a("href")));
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return types;
    }

    /**
     * index picks which matched ".sideMenu" li supplies the sub-menu, counted from zero like the
     * loop indices elsewhere here.
     */
    public ArrayList<Info> getTypesFsele(String url, int index) {
        ArrayList<Info> types = new ArrayList<>();
        try {
            d connection = od.d.a(url);
            connection.a.k = true;
            td.d results = connection.b().Q(".sideMenu").e("li");
            // Only the chosen entry's ".sub-menu" li items are read; the other entries are
            // skipped.
            td.d results1 = results.b(index).e(".sub-menu").e("li");
            for (int i = 0; i < results1.size(); i++) {

                types.add(new Info(results1.e("a").b(i).f(), results1.e("a").b(i).a("href")));
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return types;
    }

    /**
     * Same card walk as getAllMovies_Mycima, plus each card's "div.Episode--number" span text.
     */
    public ArrayList<Movie> getSeriesAnime(String url) {

        String eplist = "";
        String name = "";
        String img = "";
        String url_ = "";
        ArrayList<Movie> movies = new ArrayList<>();
        try {
            d connection = od.d.a(url);
            connection.a.k = true;
            td.d results = connection.b().Q("div.Grid--MycimaPosts").e("div.GridItem");

            for (int i = 0; i < results.size(); i++) {
                name = results.b(i).e("a").a("title");
                url_ = results.b(i).e("a").a("href");
                eplist = results.b(i).e("div.Episode--number").e("span").f();
                img = results.b(i).e("a").e("span.BG--GridItem").a("data-lazy-style").replace("--image:url(", "").replace(");", "");
                // Cards with no episode text use the three-argument Movie. A card whose text is
                // "12" is built as Movie(name, url_, img, "12").
                if (eplist.equals("")) {
                    movies.add(new Movie(name, url_, img));
                } else {
                    movies.add(new Movie(name, url_, img, eplist));
                }

            }

        } catch (IOException e) {
            e.printStackTrace();
        }


        return movies;
    }
}
