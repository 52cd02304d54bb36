/*
 * Scrapes pages given by URL into the app's model objects: listing grids of titles, one title's
 * full content, its labelled metadata and the next-page link. Each public method gets its own f_2
 * document from od.d.a(url).b(). On IOException it prints the stack trace and returns the result
 * as built up to that point, so callers receive empty or default objects rather than an exception.
 * getContent reads one document itself, hands it to both private list builders, then calls
 * getMoviesinpage and getAllInformation with the same URL. The class has no fields, so calls share
 * no state.
 */
package com.dornenex.scraping.Data;

import android.util.Log;

import com.dornenex.scraping.model.ContentMovies;
import com.dornenex.scraping.model.Info;
import com.dornenex.scraping.model.Movie;
import com.dornenex.scraping.model.TypeMoviesAll;

import java.io.IOException;
import java.util.ArrayList;

import rd.f_2;

import td.d;

public class MyCima {

    /**
     * Builds one Info per anchor under the episodes container, pairing the anchor's "episodetitle"
     * text with its href, in document order; a page without that container gives an empty list.
     */
    private ArrayList<Info> getEspo(f_2 document) {
        ArrayList<Info> list = new ArrayList<>();
        d movies=document.Q(".Episodes--Seasons--Episodes").e("a");
        for (int i=0;i<movies.size();i++){
            String txt=movies.e("a").b(i).e("episodetitle").f();
            String url=movies.e("a").b(i).a("href");
            list.add(new Info(txt,url));

        }
        return list;
    }

    /**
     * Same pattern as getEspo but over the seasons list, using each anchor's own text as the
     * label.
     */
    private ArrayList<Info> getSession(f_2 document) {
        ArrayList<Info> list = new ArrayList<>();
        d movies=document.Q(".List--Seasons--Episodes").e("a");
        for (int i=0;i<movies.size();i++){
            String txt=movies.b(i).f();
            String url=movies.b(i).a("href");
            list.add(new Info(txt,url));

        }



        return list;
    }

    /**
     * Walks each term entry and compares its span label with six fixed Arabic labels: the Arabic
     * name, duration, genre, quality, country and classification. It fills the matching
     * TypeMoviesAll field and ignores entries with any other label. A label that appears twice
     * overwrites the earlier value.
     */
    public TypeMoviesAll getAllInformation(String url) {
        TypeMoviesAll allInfo = new TypeMoviesAll();
        // These locals only hold the last text stored and are not part of the returned object.
        String name = "", eposode = "";
        try {

            d movies = od.d.a(url).b().Q(".Terms--Content--Single-begin").e("li");
            for (int i = 0; i < movies.size(); i++) {
                // Label and value are both read at index i, so the i-th span label is paired with
                // the i-th p value.
                String nameSingle = movies.e(" li > span").b(i).f();
                if (nameSingle.equals("الإسم بالعربي")) {
                    name = movies.e("p").b(i).f();
                    allInfo.setNameArabic(name);
                } else if (nameSingle.equals("المدة")) {
                    eposode = movies.e("p").b(i).f();
                    allInfo.setTemps(eposode);
                } else if (nameSingle.equals("النوع")) {
                    // Genre is the only list-valued term: three genre links become three Info
                    // entries, in link order.
                    ArrayList<Info> cat=new ArrayList<>();
                    d movi = movies.e("p").b(i).e("a");
                    for (int j = 0; j < movi.size(); j++) {
                        String txt = movi.b(j).f();
                        String url1 = movi.b(j).a("href");
                        cat.add(new Info(txt,url1));
                    }
                    allInfo.setAllTypes(cat);

                } else if (nameSingle.equals("الجودة")) {
                    ArrayList<Info> cat=new ArrayList<>();
                    d movi = movies.e("p").b(i).e("a");
                    for (int j = 0; j < movi.size(); j++) {
                        String txt = movi.b(j).f();
                        String url1 = movi.b(j).a("href");
                        cat.add(new Info(txt,url1));
                    }
                    // Only the first link under this label is stored, if there is one, and the rest
                    // are discarded. The two branches below follow the same rule.
                    if (!cat.isEmpty()) allInfo.setQuality(cat.get(0));

                } else if (nameSingle.equals("البلد")) {
                    ArrayList<Info> cat=new ArrayList<>();
                    d movi = movies.e("p").b(i).e("a");
                    for (int j = 0; j < movi.size(); j++) {
                        String txt = movi.b(j).f();
                        String url1 = movi.b(j).a("href");
                        cat.add(new Info(txt,url1));
                    }
                    if (!cat.isEmpty()) allInfo.setContry(cat.get(0));

                } else if (nameSingle.equals("التصنيف")) {
                    ArrayList<Info> cat=new ArrayList<>();
                    d movi = movies.e("p").b(i).e("a");
                    for (int j = 0; j < movi.size(); j++) {
                        String txt = movi.b(j).f();
                        String url1 = movi.b(j).a("href");
                        cat.add(new Info(txt,url1));
                    }
                    if (!cat.isEmpty()) allInfo.setTasnife(cat.get(0));

                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return allInfo;

    }

    /**
     * Combines description, title, poster, episodes, seasons, mp4 downloads, related titles and
     * metadata into one ContentMovies. If an IOException occurs before the final constructor call,
     * the empty ContentMovies created first is returned.
     */
    public ContentMovies getContent(String url) {
        ContentMovies content = new ContentMovies();
        String image = "", name = "", desc = "";
        try {
            f_2 document = od.d.a(url).b();
            String namme = document.Q(".AsideContext").e("div.StoryMovieContent").f();
            desc = namme;
            name = document.Q(".Title--Content--Single-begin").e("h1").f();
            String ima = document.Q(".separated--top").a("data-lazy-style");
            Log.d("TAG", "getContent: " + ima);
            // The two replaces strip the style wrapper, for example "--img:url(p.jpg);" becomes
            // "p.jpg);" and then "p.jpg"; input without these exact substrings passes through
            // unchanged.
            image = ima.replace("--img:url(", "");
            image = image.replace(");", "");
            Log.d("TAG", "getContent:2 " + image);
            ArrayList<Info> esposode =getEspo(document);
            ArrayList<Info> session =getSession(document);
            d g = document.Q(".Download--Wecima--Single").e("li");
            Log.d("TAG", "getContent: " + g.size());
            ArrayList<Info> list = new ArrayList<>();
            for (int k = 0; k < g.size(); k++) {
                // The label is read from the k-th list item, but the link comes from the k-th
                // anchor across all items, so both use the same index k.
                String text = g.b(k).e("a").e("resolution").f();
                String link = g.e("a").b(k).a("href");
                // only direct mp4 links are kept as downloads
                if (link.contains("mp4")) {
                    Info movie = new Info(text, link);
                    list.add(movie);
                }

            }
            // Both calls fetch the same URL again and catch their own IOException, so a failure
            // inside them still lets this method build its result.
            ArrayList<Movie> more = getMoviesinpage(url);
            TypeMoviesAll allInformation = getAllInformation(url);

            content = new ContentMovies(name, desc, image,esposode,session, allInformation, more, list);

        } catch (IOException e) {
            e.printStackTrace();
        }

        return content;
    }


    /**
     * Builds a Movie for each item inside the posts grid and passes the listing URL as the last
     * constructor argument; getMoviesinpage instead matches grid items anywhere on the page and
     * omits that argument.
     */
    public ArrayList<Movie> getMovies(String url) {
        ArrayList<Movie> movies = new ArrayList<>();

        try {
            f_2 document = od.d.a(url).b();
            d movi = document.Q(".Grid--WecimaPosts").e(".GridItem");

            for (int i = 0; i < movi.size(); i++) {
                String title = movi.b(i).e("a").a("title");
                String link_movie = movi.b(i).e("a").a("href");
                String source_image = movi.b(i).e("a").e("span.BG--GridItem").a("data-lazy-style");
                // The image prefix here is "--image:url(", unlike getContent's "--img:url("; with
                // the later ");" removal, "--image:url(p.jpg);" becomes "p.jpg".
                source_image = source_image.replace("--image:url(", "");
                String eposode_number = movi.b(i).e(".Episode--number").e("span").f();
                String modbelage = movi.b(i).e(".modablaj").f();
                // Any non-empty dubbing marker is replaced by the fixed Arabic word for "dubbed",
                // so the field is either empty or that word.
                if (!modbelage.equals("")) {
                    modbelage = "مدبلجة";
                }
                // Every item scraped here gets type 1.
                int type = 1;
                source_image = source_image.replace(");", "");
                Movie m = new Movie(title, link_movie, source_image, eposode_number, modbelage, type, url);
                movies.add(m);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return movies;
    }

    /**
     * Same extraction as getMovies, but over all grid items in the document, so related titles
     * anywhere on a single-title page are collected.
     */
    public ArrayList<Movie> getMoviesinpage(String url) {
        ArrayList<Movie> movies = new ArrayList<>();

        try {
            f_2 document = od.d.a(url).b();
            d movi = document.Q(".GridItem");

            for (int i = 0; i < movi.size(); i++) {
                String title = movi.b(i).e("a").a("title");
                String link_movie = movi.b(i).e("a").a("href");
                String source_image = movi.b(i).e("a").e("span.BG--GridItem").a("data-lazy-style");
                source_image = source_image.replace("--image:url(", "");
                String eposode_number = movi.b(i).e(".Episode--number").e("span").f();
                String modbelage = movi.b(i).e(".modablaj").f();
                if (!modbelage.equals("")) {
                    modbelage = "مدبلجة";
                }
                int type = 1;
                source_image = source_image.replace(");", "");
                Movie m = new Movie(title, link_movie, source_image, eposode_number, modbelage, type);
                movies.add(m);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return movies;
    }
    /**
     * Returns the href of the next-page link, or the empty string if an IOException occurs.
     */
    public String getNextPage(String url) {
        String next="";
        try{
            f_2 document = od.d.a(url).b();
            String link = document.Q(".next.page-numbers").a("href");
            next=link;

        } catch (IOException e) {
            e.printStackTrace();
        }

        Log.d("TAG", "getNextPage:152 "+next);
        return next;
    }


}
