/*
 * Scrapes a second site's listing pages, detail pages and filter form into the shared model types,
 * using the same document-building and selector calls. getContentMovies(url) checks whether any
 * span.WatchNow element gives true from K(). If one does, it reads story, poster and type links
 * from this page, picks a watch link, and passes everything to the private five-argument
 * getContentMovies, which builds that link and adds seasons and episodes. Otherwise
 * getContentMovies_ reads title, poster, seasons and episodes from the same URL. An IOException
 * returns default values; getFilter discards it without logging.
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
import rd.h_2;

import td.d;

public class Cima4u {
    private static final String TAG = "TAG";

    public Cima4u() {
    }

    /**
     * Builds url again, since getContentMovies has already built it once, and passes url itself as
     * the last constructor argument.
     */
    private ContentMovies getContentMovies_(String url){
        ContentMovies contentMovies=new ContentMovies();
        try {
            f_2 doc= od.d.a(url).b();
            //title
            String title=doc.Q(".SingleContent")
                    .e("h1")
                    .f();
            //poster
            String poster=doc.Q(".SinglePoster")
                    .e("img")
                    .a("src");
            //Info
           //get session
            ArrayList<Info> sessions=getSession(doc);
            //get espo
            ArrayList<Info> espo=getEspo(doc);
            contentMovies=new ContentMovies(title,poster,espo,sessions,url);

        } catch (IOException e) {
            e.printStackTrace();
        }
        return contentMovies;
    }


    /**
     * The episode title is the span inside the i-th anchor and the link is that anchor's href.
     * Both come from the page-wide anchor list, so they line up with the li items only when each
     * li holds exactly one anchor.
     */
    private ArrayList<Info> getEspo(f_2 doc) {
        ArrayList<Info> espos=new ArrayList<>();
        d elements = doc.Q(".EpisodesSection").e("li");
        for (int i = 0; i < elements.size(); i++) {
            String title =elements.e("a").b(i).e("span").f();
            String link =elements.e("a").b(i).a("href");
            espos.add(new Info(title,link));

        }
        return espos;

    }

    /**
     * Takes the third DropDownList (index 2) as quality; getType uses index 0 and getYears index
     * 1. The first li is skipped, and the value is read from the li's data-id, not from the
     * anchor.
     */
    private ArrayList<Item> getQualte(f_2 doc){

        ArrayList<Item> quality=new ArrayList<>();
        //get quality
        d elements = doc.Q(".MultiFilterInner").e(".DropDownList").b(2).e("li");
        for (int i = 1; i < elements.size(); i++) {
            String label= elements.b(i).e("a").f();
            String value= elements.b(i).a("data-id");
            quality.add(new Item(label,value));

        }
        return quality;

    }

    private  ArrayList<Info> getSession(f_2 doc){
        //get sessions
       ArrayList<Info> sessions=new ArrayList<>();
       d elements = doc.Q(".SeasonsSectionsList")
               .e("a");
       for (int i = 0; i < elements.size(); i++) {
           String title = elements.b(i).f();
           String link = elements.b(i).a("href");
           sessions.add(new Info(title,link));
       }
       return sessions;

    }


    private ArrayList<Item> getType(f_2 doc){
        ArrayList<Item> items=new ArrayList<>();
        //getType
        d elements = doc.Q(".MultiFilterInner")
                .e(".DropDownList").b(0).e("li");
        for (int i = 1; i < elements.size(); i++) {
            String label= elements.b(i).e("a").f();
            String value= elements.b(i).a("data-id");
            items.add(new Item(label,value));

        }

        return items;

    }

    /**
     * Turns each anchor in the .InformationList items into a name/href Info. getContentMovies
     * passes this list on as infoMovies to the detail builder.
     */
    private ArrayList<Info> getTypes(f_2 doc){ArrayList<Info> arrayList=new ArrayList<>();
        //get types
          d elements = doc.Q(".InformationList").e("li");
          for (int i = 0; i < elements.size(); i++) {
              String name= elements.e("a")
                      .b(i)
                      .f();
              String link= elements.e("a")
                      .b(i)
                      .a("href");
              arrayList.add(new Info(name,link));
          }
        return arrayList;
    }




    private ArrayList<Item> getYears(f_2 doc){
        ArrayList<Item> items=new ArrayList<>();
        //get years
        d elements = doc.Q(".MultiFilterInner").e(".DropDownList").b(1).e("li");;
        for (int i = 1; i < elements.size(); i++) {
            String label= elements.b(i).e("a").f();
            String value= elements.b(i).a("data-id");
            items.add(new Item(label,value));

        }
        return items;

    }

    public ContentMovies getContentMovies(String url){

        ContentMovies res = new ContentMovies();
        try {
            f_2 doc= od.d.a(url).b();
            //check annnonce
            boolean checkAnnounce=false;
            //get annce <span class="WatchNow">AR</span>
            d elements= doc.Q("span.WatchNow");
            // Stops at the first span.WatchNow for which K() is true; one match is enough to treat
            // the page as an info page.
            for (h_2 aa: elements) {
                if (aa.K()){
                    checkAnnounce=true;
                    break;
                }

            }
            // The info-page path returns here. Otherwise control falls through to
            // getContentMovies_(url), so res is returned only after an IOException.
            if (checkAnnounce){

                Log.d(TAG, "getContentMovies: page info");

            //story
            String story= doc.Q(".Story")
                    .e("p")
                    .f();
            //poster
            String poster=doc.Q(".SinglePoster")
                    .e("img")
                    .a("src");

            //MoviesLink
            ArrayList<Info> movieLink=getTypes(doc);
            //linksWatche
            String linkWatche= doc.Q(".SingleContentSide")
                    .e("a").b(1).a("href");
            // When the href of the second side anchor contains "javascript", the third anchor's
            // href is used instead.
            if (linkWatche.contains("javascript")){
                linkWatche= doc.Q(".SingleContentSide")
                        .e("a").b(2).a("href");
            }
            // getMovies(url) builds this page once more for the related grid, and the private
            // overload builds linkWatche, so one call builds up to three documents.
            ContentMovies movies = getContentMovies(linkWatche,poster,story,movieLink,getMovies(url));
            return movies;
        };
            return getContentMovies_(url);

        } catch (IOException e) {
            e.printStackTrace();
        }
        return res;
    }

    public Filter getFilter(String url){
        Filter filter=new Filter();

        try {
            f_2 doc= od.d.a(url).b();

            // getCategory reads .CategoriesList, while getType, getYears and getQualte read
            // DropDownList indexes 0, 1 and 2. Every reader skips the first entry.
            filter.setCategory(getCategory(doc));
            filter.setType(getType(doc));
            filter.setQualete(getQualte(doc));
            filter.setYear(getYears(doc));
        } catch (IOException e) {

        }
        Log.d(TAG, "getFilter: "+filter.toString());
        return filter;

    }

    /**
     * Title, link and poster are each taken from a page-wide list at index i. Season is always ""
     * and the number passed is 2.
     */
    public ArrayList<Movie> getMovies(String url){
        ArrayList<Movie> movies=new ArrayList<>();

        try {
            f_2 doc= od.d.a(url).b();
          d elements = doc.Q(".MovieBlock");
          //get moviesTitle
          for (int i = 0; i < elements.size(); i++) {
           String title= elements.e(".BoxTitle").b(i).f();
           String movieLink= elements.e("a").b(i).a("href");
           String poster= elements.e(".Half1").b(i)
                   .a("style").replace("background-image:url(","").replace(");","");
           String season="";

           String episode= elements.b(i)
                   .e(".Number").e("span").f();
           Movie movie=new Movie(title,movieLink,poster,episode,season,2,url);
           movies.add(movie);
          }

        } catch (IOException e) {

            e.printStackTrace();
        }
        return movies;

    }

    /**
     * Returns the href of the .next.page-numbers element, or "" when the build fails.
     */
    public String getNextPage(String url){
        String nextPageLink="";
        try {
            f_2 doc= od.d.a(url).b();
            nextPageLink= doc.Q(".next.page-numbers")
                    .a("href");

        } catch (IOException e) {
            e.printStackTrace();
        }
        return nextPageLink;

    }

    private ArrayList<Item> getCategory(f_2 doc){
        ArrayList<Item> items=new ArrayList<>();
       //get category

        d elements = doc.Q(".CategoriesList").e("li");
        for (int i = 1; i < elements.size(); i++) {
            String label= elements.b(i).e("a").f();
            String value= elements.b(i).a("data-id");
            items.add(new Item(label,value));
        }
        return items;

    }






    /**
     * Builds the watch page mFilmURL and combines what it finds there with the story, poster, type
     * links and related movies passed in from the info page. The rating is always the string "2".
     */
    private ContentMovies getContentMovies(String mFilmURL,String poster,String story,ArrayList<Info> infoMovies,ArrayList<Movie> movies){
        ContentMovies res = new ContentMovies();
        try {
            f_2 doc= od.d.a(mFilmURL).b();
            Log.d(TAG, "getContentMovies4:"+mFilmURL);
            Log.d(TAG, "getContentMovies4: "+doc.Q(".SinglePoster").d());
            String mTitle=doc.Q(".SingleContent")
                    .e("h1")
                    .f();
            String mPoster=doc.Q(".SinglePoster")
                    .e("img")
                    .a("src");
            // Falls back to the info-page poster when the watch page gives an empty src. For
            // example, mPoster "" yields the poster argument, and any other value is kept as it
            // is.
            String mCover=mPoster.equals("")?poster:mPoster;
            //rate
            String mRate="2";
            //Info
            //get session
            ArrayList<Info> sessions=getSession(doc);
            //get espo
            ArrayList<Info> espo=getEspo(doc);
            //get type
            TypeMoviesAll typeMoviesAll=new TypeMoviesAll();
            typeMoviesAll.setAllTypes(infoMovies);
            Log.d(TAG, "getContentMovies:12 "+mFilmURL);
            res=new ContentMovies(
                    mTitle,
                    mRate,
                    mFilmURL,
                    story,
                    mCover,
                    espo,
                    sessions,
                    typeMoviesAll,
                    movies);
        } catch (IOException e) {

            e.printStackTrace();
        }
        return res;
    }



}
