/*
 * Scrapes one site's listing pages, detail pages and filter form into the Movie, ContentMovies,
 * Filter, Item, Info and Espo model types. Each method that takes a URL builds a document with
 * od.d.a(url).b(), narrows it with CSS selector strings through Q and e, picks entries with
 * b(index), and reads values with f() and a(attribute name). The methods that take an f_2 work on
 * a document that is already built, so getContentMovies builds one document and hands it to
 * getInfoMovies, getSession, getEspo and getLinksMovies, then calls getMoviesFromPage, which
 * builds the same URL a second time. An IOException is printed or logged and the method returns
 * what it holds at that point, usually an empty list, an empty string or a default-constructed
 * object.
 */
package com.dornenex.scraping.Data;

import android.util.Log;

import com.dornenex.scraping.model.ContentMovies;
import com.dornenex.scraping.model.Espo;
import com.dornenex.scraping.model.Filter;
import com.dornenex.scraping.model.Info;
import com.dornenex.scraping.model.Item;
import com.dornenex.scraping.model.Movie;
import com.dornenex.scraping.model.TypeMoviesAll;

import java.io.IOException;
import java.util.ArrayList;

import rd.f_2;
import rd.h_2;

import td.d;

public class Akwame {
    private static final String TAG = "TAG";

    /**
     * Takes the first .form-control (index 0) among the #filter row columns as the category
     * dropdown. getType, getQualte and getYears follow the same path with indexes 1, 2 and 3, so
     * the four results depend on the dropdowns keeping that order on the page.
     */
    private ArrayList<Item> getCategory(f_2 doc){

        ArrayList<Item> category=new ArrayList<>();
        //get category
        d elements = doc.Q("#filter")
                .e(".row")
                .e(".col-lg-3.col-md-6.col-12")
                .e(".form-control")
                .b(0)
                .e("option");
        // Starts at 1, so the first option is skipped. With five options the list gets four Items
        // (indexes 1 to 4), and with zero or one option it stays empty.
        for (int i = 1; i < elements.size(); i++) {
            String label = elements.b(i).f();
            String value = elements.b(i).a("value");
            category.add(new Item(label,value));
        }
        return category;
    }

    /**
     * Builds a second document from link and returns the href read from the .btn-loader anchors,
     * or "" when building fails. It is reached only through getLinkLast.
     */
    private String getLinkWatche(String link){
        String res="";
        try {
            h_2 doc=od.d.a(link).b();
            res=doc.Q(".btn-loader")
                    .e("a")
                    .a("href");


        } catch (IOException e) {

            e.printStackTrace();
        }

        return res;
    }


    /**
     * Pairs the tab headers with the .tab-content.quality blocks by position: the text of the i-th
     * li becomes the quality, and the download-button href inside the i-th content block becomes
     * the link. The two lists therefore have to line up one to one.
     */
    private ArrayList<Info> getLinksMovies(f_2 doc){
        //get links movies
        ArrayList<Info> links=new ArrayList<>();
        d elements = doc.Q(".header-tabs.tabs.d-flex.list-unstyled.p-0")
                .e("li");
        d elements1 = doc.Q(".tab-content.quality");

        for (int i = 0; i < elements.size(); i++) {
            String quality = elements.b(i)
                    .e("a")
                    .f();
            String link = elements1.b(i)
                    .e(".link-btn.link-download.d-flex.align-items-center.px-3")
                    .a("href");
            links.add(new Info(quality,link));
        }

        return links;
    }


    private ArrayList<Item> getQualte(f_2 doc){
        ArrayList<Item> quality=new ArrayList<>();
        //get Quality
        d elements = doc.Q("#filter")
                .e(".row")
                .e(".col-lg-3.col-md-6.col-12");
        // Logs the text of all the filter columns before the chain is narrowed to the third
        // dropdown.
        Log.d(TAG, "getQualte: "+elements.d());

        // Index 2 selects the third .form-control, which this method reads as the quality
        // dropdown.
        elements=elements.e(".form-control")
                .b(2)
                .e("option");
        for (int i = 1; i < elements.size(); i++) {
            String label = elements.b(i).f();
            String value = elements.b(i).a("value");
            quality.add(new Item(label,value));
        }
        return  quality;

    }



    private ArrayList<Item> getType(f_2 doc){
        //get type
        ArrayList<Item> type=new ArrayList<>();
        d elements = doc.Q("#filter")
                .e(".row")
                .e(".col-lg-3.col-md-6.col-12")
                .e(".form-control")
                .b(1)
                .e("option");
        for (int i = 1; i < elements.size(); i++) {
            String label = elements.b(i).f();
            String value = elements.b(i).a("value");
            type.add(new Item(label,value));
        }
        return type;


    }




    private ArrayList<Item> getYears(f_2 doc){
        //get years
        ArrayList<Item> years=new ArrayList<>();
        d elements = doc.Q("#filter")
                .e(".row")
                .e(".col-lg-3.col-md-6.col-12")
                .e(".form-control")
                .b(3)
                .e("option");
        for (int i = 1; i < elements.size(); i++) {
            String label = elements.b(i).f();
            String value = elements.b(i).a("value");
            years.add(new Item(label,value));
        }
        return years;
    }

    /**
     * The document is built before the URL is checked, so a URL containing neither "/movie/" nor
     * "/series/" is still built and then returns the default ContentMovies. Because "/movie/" is
     * tested first, a URL containing both substrings takes the movie branch.
     */
    public ContentMovies getContentMovies(String url){
        //get content movies
        ContentMovies contentMovies=new ContentMovies();
        //get Movie title,story,link,poster,typeMovie

        try {
            f_2 doc= od.d.a(url).b();
            if (url.contains("/movie/")){
                //titele
                String title=doc.Q(".col-lg-7.pr-lg-4.col-md-5.col-sm-8.mb-4.mb-sm-0")
                        .e("h1")
                        .f();
               //poster
                String poster=doc.Q(".movie-cover")
                        .e("picture")
                        .e(".img-fluid")
                        .a("src");
                //story
                String story=doc.Q(".text-white.font-size-18")
                        .f();
                //año
                String year=doc.Q(".font-size-16.text-white.mt-2 d-flex.align-items-center")
                        .e(".span.mx-2")
                        .f();
                // In the movie branch, session and espo are left as empty lists. The only type
                // data is the badge list that getInfoMovies reads from this same document.
                TypeMoviesAll typeMoviesAll=new TypeMoviesAll();
                ArrayList<Info> infoMovies=getInfoMovies(doc);
                ArrayList<Info> session=new ArrayList<>();
                ArrayList<Info> espo=new ArrayList<>();
                typeMoviesAll.setAllTypes(infoMovies);
                //get link
                String linkMovie=doc.Q(".btn.btn-light.btn-pill.d-flex.align-items-center")
                        .a("href");
                ArrayList<Info> serverLinks=new ArrayList<>();
                serverLinks=getLinksMovies(doc);
                // Builds the same URL again to read the related-items grid, so a detail page is
                // built twice per call.
                ArrayList<Movie> similarMovies=getMoviesFromPage(url);
                // Uses the eight-argument constructor. Here serverLinks comes from the quality
                // tabs, and title, story and poster come from the selectors above.
                contentMovies=new ContentMovies(title,story,poster,session,espo,typeMoviesAll,similarMovies,serverLinks);
            }
            else if (url.contains("/series/")){
                //titele
                String title=doc.Q(".col-lg-7.pr-lg-4.col-md-5.col-sm-8.mb-4.mb-sm-0")
                        .e("h1")
                        .f();
                //poster
                String poster=doc.Q(".movie-cover")
                        .e("picture")
                        .e(".img-fluid")
                        .a("src");

                Log.d(TAG, "getContentMovies: ");
                //story
                String story=doc.Q(".widget.widget-style-1.mb-5")
                        .e(".widget-body")
                        .e(".text-white.font-size-18")
                        .e("p")
                        .f();
                //año
                String year=doc.Q(".font-size-16.text-white.mt-2.d-flex.align-items-center")
                        .e("span.mx-2")
                        .f();
                TypeMoviesAll typeMoviesAll=new TypeMoviesAll();
                ArrayList<Info> infoMovies=getInfoMovies(doc);
                // Series pages add seasons from getSession and episodes from getEspo. Both read
                // from the document that is already built.
                ArrayList<Info> session=getSession(doc);
                ArrayList<Espo> espo=getEspo(doc);
                typeMoviesAll.setAllTypes(infoMovies);
                //get link
                String linkMovie=doc.Q(".btn.btn-light.btn-pill.d-flex.align-items-center")
                        .a("href");
                ArrayList<Info> serverLinks=new ArrayList<>();
                serverLinks=getLinksMovies(doc);
                ArrayList<Movie> similarMovies=getMoviesFromPage(url);
                // Uses the nine-argument constructor, with the espo list first and year and
                // linkMovie included, unlike the movie branch.
                contentMovies=new ContentMovies(espo,title,story,year,linkMovie,poster,typeMoviesAll,session,similarMovies);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    return contentMovies;

    }



    /**
     * Each card's title, link and poster are read by applying e(...) across all cards and then
     * taking b(i). The three values line up with card i only when every card holds exactly one
     * a.text-white and one img.img-fluid.
     */
    public ArrayList<Espo> getEspo(f_2 doc) {
        //get espo
        ArrayList<Espo> espos=new ArrayList<>();

        d elements = doc.Q(".row")
                .e(".bg-primary2.p-4.col-lg-4.col-md-6.col-12");
        for (int i = 0; i < elements.size(); i++) {
            String title = elements.e("a.text-white")
                    .b(i)
                    .f();

            String link = elements.e("a.text-white")
                    .b(i)
                    .a("href");
            String poster = elements.e("img.img-fluid")
                    .b(i)
                    .a("src");
            espos.add(new Espo(title,link,poster));
        }

        return espos;

    }

    /**
     * Builds the filter page once and fills the four lists in order. If building throws, only the
     * message is logged and the Filter is returned as it was constructed.
     */
    public Filter getFilter(String url){
        Filter filter=new Filter();
        try {
            f_2 doc= od.d.a(url).b();
            Log.d(TAG, "getFilter: "+url);
            filter.setCategory(getCategory(doc));
            filter.setType(getType(doc));
            filter.setQualete(getQualte(doc));
            filter.setYear(getYears(doc));
        } catch (IOException e) {
            Log.d(TAG, "getFilter: "+e.getMessage());
        }
        Log.d(TAG, "getFilter: "+filter.toString());
        return filter;



    }

    /**
     * Each badge pill in the info row gives one Info made of the badge value and its href.
     * getContentMovies passes this list to typeMoviesAll.setAllTypes.
     */
    public ArrayList<Info> getInfoMovies(f_2 doc){
        //get info movies
        ArrayList<Info> infoMovies=new ArrayList<>();

        d elements = doc.Q(".font-size-16.d-flex.align-items-center.mt-3")
                .e(".badge.badge-pill");
        for (int i = 0; i < elements.size(); i++) {
            String label =elements.b(i).f();
            String link =elements.b(i).a("href");
            infoMovies.add(new Info(label,link));
        }
        return infoMovies;
    }

    /**
     * Works in two steps. It takes the href of the third .download-link (index 2) on this page,
     * then builds that page in getLinkWatche and returns the .btn-loader href found there. The
     * result is "" if either build fails.
     */
    public String getLinkLast(String url){
        String link="";
        try {
            f_2 doc= od.d.a(url).b();
            String mid=doc.Q(".download-link")
                    .b(2).a("href");
            link=getLinkWatche(mid);
            Log.d(TAG, "getLinkLast: "+mid);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return link;
    }

    /**
     * Title, link and poster come from page-wide lists indexed by i, while episode and quality are
     * read inside card i itself. Every Movie gets the fixed number 5 and the listing URL it came
     * from.
     */
    public ArrayList<Movie> getMovies(String url){

        ArrayList<Movie> movies=new ArrayList<>();
        try {
            f_2 doc= od.d.a(url).b();
            d elements = doc.Q("div.col-lg-auto.col-md-4");
            //get all titles
            for (int i = 0; i < elements.size(); i++) {
                //get title
                h_2 title= elements.e(".entry-title.font-size-14.m-0")
                        .e(".text-white").b(i);
                String mTitle=title.f();
                String mLink=title.a("href");
                //get poster
                h_2 poster= elements.e(".img-fluid.w-100.lazy").b(i);
                String mPoster=poster.a("data-src");
                String episode =elements.b(i)
                        .e(".episode-number")
                        .e("em").f();
                String quality =null;
                d element1 =elements.b(i)
                        .e(".badge.badge-pill.badge-light.ml-1");

                // Quality is the value of the second badge (index 1) when a card has at least two
                // badges. With one badge or none it stays null.
                if(element1.size()>=2){
                    quality =element1.b(1).f();
                }
                Log.d(TAG, "getMovies: "+quality);
                movies.add(new Movie(mTitle,mLink,mPoster,episode,quality,5,url));
            }
        } catch (IOException e) {

            e.printStackTrace();
        }
        return movies;
    }

    /**
     * Uses the same card parsing as getMovies, but matches div.col-6.col-lg-2.col-md-4.mb-12.
     * getContentMovies calls it to fill the similar-items list of a detail page.
     */
    public ArrayList<Movie> getMoviesFromPage(String url){
        ArrayList<Movie> movies=new ArrayList<>();
        try {
            f_2 doc= od.d.a(url).b();
            d elements = doc.Q("div.col-6.col-lg-2.col-md-4.mb-12");
            for (int i = 0; i < elements.size(); i++) {

                //get title
                h_2 title= elements.e(".entry-title.font-size-14.m-0")
                        .e(".text-white").b(i);
                String mTitle=title.f();
                String mLink=title.a("href");
                //get poster
                h_2 poster= elements.e(".img-fluid.w-100.lazy").b(i);
                String mPoster=poster.a("data-src");
                //getEpisode


                String episode =elements.b(i)
                        .e(".episode-number")
                        .e("em").f();
                String quality =null;
                d element1 =elements.b(i)
                        .e(".badge.badge-pill.badge-light.ml-1");

                if(element1.size()>=2){
                    quality =element1.b(1).f();
                }
                Log.d(TAG, "getMovies: "+quality);
                movies.add(new Movie(mTitle,mLink,mPoster,episode,quality,5,url));

            }
        } catch (IOException e) {

            e.printStackTrace();
        }
        return movies;
    }




    /**
     * Returns the link of the last pagination item, or "" when the fetch fails or there is no
     * pagination item.
     */
    public String getNextPage(String url){
        String page="";
        try {
           f_2 doc= od.d.a(url).b();
           d pages= doc.Q(".pagination.justify-content-center")
                   .e(".page-item.mx-1");
            Log.d(TAG, "getNextPage: 1597"+pages.size());
           if (pages.size() > 0) {
               // With seven page items, index 6 is used, and the href of the anchor inside it is
               // returned.
               page= pages.b(pages.size()-1).e("a").a("href");
           }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return page;
    }






    /**
     * Every matching season button under a .widget-body becomes an Info made of its value and
     * href. No entry is skipped, unlike the filter readers.
     */
    public ArrayList<Info> getSession(f_2 doc){
        ArrayList<Info>sessions=new ArrayList<>();
        d elements = doc.Q(".widget-body")
                .e("a.text-white-.ml-2.btn.btn-light.mb-2");
        for (int i = 0; i <elements.size() ; i++) {
            String label = elements.b(i).f();
            String link = elements.b(i).a("href");
            sessions.add(new Info(label,link));
        }
        return  sessions;
    }

    /**
     * Overload that builds its own document from url and applies the same positional
     * tab-to-content pairing as the f_2 version. It returns an empty list when building fails.
     */
    public ArrayList<Info> getLinksMovies(String url){

        Log.d(TAG, "getInfoMovies: 159");
        ArrayList<Info> links=new ArrayList<>();
        try {
            f_2 doc= od.d.a(url).b();
            d elements = doc.Q(".header-tabs.tabs.d-flex.list-unstyled.p-0")
                    .e("li");
            d elements1 = doc.Q(".tab-content.quality");

            for (int i = 0; i < elements.size(); i++) {
                String quality = elements.b(i)
                        .e("a")
                        .f();
                String link = elements1.b(i)
                        .e(".link-btn.link-download.d-flex.align-items-center.px-3")
                        .a("href");
                links.add(new Info(quality,link));
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return links;
    }

}
