/*
 * Builds a ContentMovie for one detail page in either of two layouts. getContentMovies reads
 * story, title, download links, episodes, seasons and image from the page itself. It then adds
 * getAllInformation, for labeled detail rows, and Scrapping_Movies.getAllMovies_Mycima.
 * getContent_FaselHD reads its header fields and then gathers the rest through
 * getAllInformationFaselHd, getAllSeiees, getAllEsp and getAllMovies_FaselHD. Every helper calls
 * od.d.a(url) again on its own, so one detail view runs that call several times for the same URL.
 * Each helper swallows its own IOException.
 */
package com.dornenex.domain.Reposter;

import android.util.Log;

import com.dornenex.domain.model.ContentMovie;
import com.dornenex.domain.model.Info;
import com.dornenex.domain.model.Movie;
import com.dornenex.domain.model.TypeMoviesAll;

import java.io.IOException;
import java.util.ArrayList;

import pd.d;

import rd.h_2;

public class Scrapping_content {
    /**
     * If anything inside the try throws IOException, the default ContentMovie built above is
     * returned with none of the collected data.
     */
    public ContentMovie getContentMovies(String url) {
        ArrayList<Info> mylink = new ArrayList<>();
        String name = "";
        String img = "";
        String url_ = "";
        String contet = "";
        String title_series = "";
        String dowload_e = "";
        ArrayList<Info> epList = new ArrayList<>();
        ArrayList<Info> seliees = new ArrayList<>();
        ArrayList<String> infoList = new ArrayList<>();
        ArrayList<Movie> listMy = new ArrayList<>();

        ContentMovie movie = new ContentMovie();
        Scrapping_Movies sup = new Scrapping_Movies();
        try {
            h_2 doc = od.d.a(url).b();

            td.d context = doc.Q(".AsideContext").e("div.StoryMovieContent");
            td.d Title = doc.Q(".Title--Content--Single-begin");
            contet = context.b(0).f();
            title_series = Title.e("h1").b(0).f();
            td.d servers = doc.Q(".WatchServersList").e("li");
            if (servers.size() > 0) {
                servers.b(0).e("btn").a("data-url");
            }

            // Each download row becomes Info(label, href).
            td.d dowloadUrl = doc.Q(".List--Download--Mycima--Single").e("li");
            for (int j = 0; j < dowloadUrl.size(); j++) {
                // The label comes from the "resolution" element inside row j, but the href comes
                // from the j-th "a" across all rows. So the two stay matched only while each row
                // has exactly one link.
                url_ = dowloadUrl.b(j).e("a").e("resolution").f();
                dowload_e = dowloadUrl.e("a").b(j).a("href");
                mylink.add(new Info(url_, dowload_e));
            }

            td.d infot = doc.Q(".Terms--Content--Single-begin").e("li");
            for (int j = 0; j < infot.size(); j++) {
                infoList.add(infot.e("p").b(j).f());
            }
            // For each episode link, the name is the j-th "episodetitle" across all links, and the
            // href belongs to link j itself.
            td.d eps = doc.Q(".Episodes--Seasons--Episodes").e("a");

            for (int j = 0; j < eps.size(); j++) {
                name = eps.e("episodearea").e("episodetitle").b(j).f();
                dowload_e = eps.b(j).a("href");
                epList.add(new Info(name, dowload_e));
            }

            // Season entries take the text and href of the same link j.
            td.d seli = doc.Q(".List--Seasons--Episodes").e("a");
            for (int j = 0; j < seli.size(); j++) {
                name = seli.b(j).f();
                dowload_e = seli.b(j).a("href");
                seliees.add(new Info(name, dowload_e));
            }

            // "singlecontainerright" and "mycima" have no "." or "#", so as selectors they match
            // elements by tag name.
            td.d mylin = doc.Q("singlecontainerright");
            Log.d("TAG", "getContentMovies: " + mylin.d());
            img = mylin.e("mycima").b(0).a("data-lazy-style");

            // The image is read from data-lazy-style first, and only when that is empty from the
            // plain style attribute.
            if (img.equals("")){
                img = mylin.e("mycima").b(0).a("style");

            }
            // This page uses "--img:url(" rather than the list pages' "--image:url(", so
            // "--img:url(p.jpg);" becomes "p.jpg". When neither attribute is present, the result
            // stays "".
            img=img.replace("--img:url(","").replace(");","");
            Log.d("TAG", "getContentMovies: img"+img);

            // The same URL is also read as a card grid, so the result carries any "div.GridItem"
            // cards found on this page.
            listMy = sup.getAllMovies_Mycima(url);
            TypeMoviesAll information = getAllInformation(url);


            // An empty episode list picks the six-argument form. In that case the collected season
            // list is not passed on.
            if (epList.size() == 0) {
                return new ContentMovie(title_series, contet, img, mylink, information, listMy);
            } else {
                return new ContentMovie(title_series, contet, img, mylink, information, listMy, epList, seliees);
            }

        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return movie;
    }

    /**
     * Goes through each row of ".Terms--Content--Single-begin" and compares the row's label with
     * five fixed strings. A match fills the paired TypeMoviesAll field, rows with any other label
     * are ignored, and a repeated label overwrites the earlier value. On IOException the object is
     * returned as filled so far.
     */
    public TypeMoviesAll getAllInformation(String url) {
        TypeMoviesAll upp = new TypeMoviesAll();
        try {
            d connection = od.d.a(url);
            h_2 doc = connection.b();
            td.d infot = doc.Q(".Terms--Content--Single-begin").e("li");

            Log.d("TAG", "getAllInformation: " + infot.size());
            for (int j = 0; j < infot.size(); j++) {

                // The label is the j-th " li > span" across all rows, paired with the j-th "p". A
                // row without a span moves every later label onto the wrong row.
                String str = infot.e(" li > span").b(j).f();
                Log.d("TAG", "getAllInformationd: " + str);
                // An exact equals with no trim, so extra spaces around a label mean no match.
                if (str.equals("\u0627\u0644\u0625\u0633\u0645 \u0628\u0627\u0644\u0639\u0631\u0628\u064a")) {
                    Log.d("TAG", "getAllInformation: 0" + str);
                    upp.setNameArabic(infot.e("p").b(j).f());
                } else if (str.equals("\u0627\u0644\u0645\u062f\u0629")) {
                    Log.d("TAG", "getAllInformation: 1" + str);
                    upp.setTemps(infot.e("p").b(j).f());
                } else if (str.equals("\u0627\u0644\u0646\u0648\u0639")) {
                    Log.d("TAG", "getAllInformation: 2" + str);
                    // This branch stores every link of the row as a list; the quality, country and
                    // classification branches below keep one Info each.
                    ArrayList<Info> types = new ArrayList<>();
                    td.d results = infot.e("p").b(j).e("a");
                    for (int i = 0; i < results.size(); i++) {
                        String name = results.b(i).f();
                        String url_ = results.b(i).a("href");
                        types.add(new Info(name, url_));
                    }
                    upp.setAllTypes(types);
                } else if (str.equals("\u0627\u0644\u062c\u0648\u062f\u0629")) {
                    Log.d("TAG", "getAllInformation: 3" + str);
                    ArrayList<Info> types = new ArrayList<>();
                    td.d results = infot.e("p").b(j).e("a");
                    for (int i = 0; i < results.size(); i++) {
                        String name = results.b(i).f();
                        String url_ = results.b(i).a("href");
                        types.add(new Info(name, url_));
                    }
                    // Only the first link is kept; a row with no links leaves the field unset.
                    if (!types.isEmpty()) {
                        upp.setQuality(types.get(0));
                    }
                } else if (str.equals("\u0627\u0644\u0628\u0644\u062f")) {
                    Log.d("TAG", "getAllInformation: 4" + str);
                    // Same collection as the quality branch, stored with setContry.
                    ArrayList<Info> types = new ArrayList<>();
                    td.d results = infot.e("p").b(j).e("a");
                    for (int i = 0; i < results.size(); i++) {
                        String name = results.b(i).f();
                        String url_ = results.b(i).a("href");
                        types.add(new Info(name, url_));
                    }
                    if (!types.isEmpty()) {
                        upp.setContry(types.get(0));
                    }
                } else if (str.equals("\u0627\u0644\u062a\u0635\u0646\u064a\u0641")) {
                    Log.d("TAG", "getAllInformation: 5" + str);
                    ArrayList<Info> types = new ArrayList<>();
                    td.d results = infot.e("p").b(j).e("a");
                    for (int i = 0; i < results.size(); i++) {
                        String name = results.b(i).f();
                        String url_ = results.b(i).a("href");
                        types.add(new Info(name, url_));
                    }
                    if (!types.isEmpty()) {
                        upp.setTasnife(types.get(0));
                    }
                }

            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        Log.d("TAG", "getAllInformation: " + upp.toString());
        return upp;
    }

    /**
     * Reads the title, description, heading and poster from the first matches under ".container",
     * then fills episodes, seasons, details and cards through four helpers. An IOException in the
     * direct read skips all the helpers and returns the empty ContentMovie.
     */
    public ContentMovie getContent_FaselHD(String url) {
        ArrayList<Info> epList = new ArrayList<>();
        ArrayList<Info> seliees = new ArrayList<>();

        TypeMoviesAll ups = new TypeMoviesAll();

        String img = "";
        String title = "";
        String contet = "";
        String title_series = "";
        ArrayList<Movie> listMy = new ArrayList<>();
        ContentMovie contentMovie = new ContentMovie();
        Scrapping_Movies sup = new Scrapping_Movies();
        try {
            d connection = od.d.a(url);
            connection.e();
            td.d conctetn = connection.b().Q(".container");
            Log.d("TAG", "getAllMovies_FaselHD: " + conctetn.e(".imgdiv-class").b(0).d());
            title_series = conctetn.e(".streamHeader").e(".h3").b(0).f();
            contet = conctetn.e(".singleDesc").e("p").b(0).f();
            title = conctetn.e(".h1.title").e("span").e("strong").b(0).f();
            // The poster comes from "src" here, while the card lists read "data-src".
            img = conctetn.e(".posterImg").e("img").b(0).a("src");

            ups = getAllInformationFaselHd(url);
            seliees = getAllSeiees(url);
            epList = getAllEsp(url);
            listMy = sup.getAllMovies_FaselHD(url);

            contentMovie = new ContentMovie(title_series, contet, title, img, epList, seliees, "", ups, listMy);
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return contentMovie;
    }

    /**
     * Only the first "div.col-xl-6" under "#singleList" is read. Every link in it becomes a type,
     * and the other TypeMoviesAll fields stay unset.
     */
    public TypeMoviesAll getAllInformationFaselHd(String url) {
        TypeMoviesAll it = new TypeMoviesAll();
        try {
            ArrayList<Info> alltypes = new ArrayList<>();

            d connection = od.d.a(url);
            h_2 doc = connection.b();
            td.d allnfo = doc.Q("#singleList").e("div.col-xl-6");
            td.d allnfo1 = allnfo.b(0).e("a");
            for (int i = 0; i < allnfo1.size(); i++) {
                alltypes.add(new Info(allnfo1.b(i).f(), allnfo1.b(i).a("href")));

            }
            it.setAllTypes(alltypes);
        } catch (
                IOException e) {
            e.printStackTrace();
        }
        Log.d("TAG", "getAllInformation: " + it.toString());
        return it;
    }

    /**
     * Returns one Info per ".seasonDiv", titled from the i-th ".title".
     */
    public ArrayList<Info> getAllSeiees(String url) {
        ArrayList<Info> seliees = new ArrayList<>();

        String title_series = "";
        try {
            d connection = od.d.a(url);
            connection.e();
            td.d seli = connection.b().Q("#seasonList").e(".seasonDiv");
            Log.d("TAG", "getAllMovies_FaselHD: 123");
            for (int i = 0; i < seli.size(); i++) {
                title_series = seli.e(".title").b(i).f();
                // Each season gets the page's own URL, not a per-season link, so two seasons give
                // [(t1, url), (t2, url)].
                seliees.add(new Info(title_series, url));
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return seliees;
    }

    public ArrayList<Info> getAllEsp(String url) {
        String title_series = "";
        String urleps = "";
        ArrayList<Info> epList = new ArrayList<>();

        try {
            d connection = od.d.a(url);
            connection.e();
            td.d seli = connection.b().Q(".epAll").e("a");
            Log.d("TAG", "getAllMovies_FaselHD: 123");
            // Each ".epAll" link gives its own text and href, so titles and links can't drift
            // apart.
            for (int i = 0; i < seli.size(); i++) {
                title_series = seli.b(i).f();
                urleps = seli.b(i).a("href");
                epList.add(new Info(title_series, urleps));
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return epList;
    }
}
