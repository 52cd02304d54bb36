/*
 * Builds series models from a URL passed to od.d.a, selecting nodes with CSS selector strings.
 * getContentSerie gathers story, watch server, episodes, seasons, info values and download links,
 * and gets the labelled details from ScrapingMovies.getAllInformation on the same URL. It also
 * writes the titles of the selected episode and season into two static fields that every caller
 * shares and each later call overwrites. getEpso, getSeries and getTypesSerie set connection.a.k
 * before calling b, and each method prints an IOException and returns what it built so far.
 */
package com.dornenex.mycimavip.Scraping;

import android.util.Log;

import com.dornenex.mycimavip.Model.Epso;
import com.dornenex.mycimavip.Model.Info;
import com.dornenex.mycimavip.Model.Serie;
import com.dornenex.mycimavip.Model.SeriesContent;
import com.dornenex.mycimavip.Model.TypeMoviesAll;

import java.io.IOException;
import java.util.ArrayList;

import od.d;

import rd.h_2;

public class ScrapingSeries {
    /**
     * Both stay empty until getContentSerie reaches their assignments. A page with no a.selected
     * match sets them back to an empty string.
     */
    public static String selectedesp = "";
    public static String selectedsession = "";
    public SeriesContent getContentSerie(String url){
        h_2 document;
        SeriesContent content_series = new SeriesContent() ;
        try {
            document = d.a (url).b() ;

            String story = document.Q(".AsideContext").e("div.StoryMovieContent").b(0).f() ;
            String server = document.Q(".WatchServersList").e("li").b(0).e("btn").a("data-url") ;

            td.d allelements=document.Q(".Episodes--Seasons--Episodes").e("a") ;

            ArrayList<Epso> epso = new ArrayList<>();
            // The episode name is the i-th episodetitle across all anchors, while its link is the
            // href of anchor i itself.
            for(int i=0 ; i < allelements.size();i++){
                String nameEspo =  allelements.e("episodearea").e("episodetitle").b(i).f() ;
                String linkEspo = allelements.b(i).a("href") ;

                epso.add(new Epso(nameEspo, linkEspo));
            }
            td.d selectedEspTitles = document.Q(".Episodes--Seasons--Episodes").e("a.selected").e("episodearea").e("episodetitle");
            // The size check keeps a page without a selected episode from indexing an empty match
            // set.
            selectedesp = selectedEspTitles.size() > 0 ? selectedEspTitles.b(0).f() : "";
            Log.d("TAG", "getContentSerie selected: "+ selectedesp);
            ArrayList<Epso> seasons = new ArrayList<>();
            td.d alllinkSesasons=document.Q(".List--Seasons--Episodes").e("a") ;
            for(int i=0 ; i < alllinkSesasons.size();i++){
                String namesession =  alllinkSesasons.b(i).f() ;
                String linksession = alllinkSesasons.b(i).a("href") ;

                seasons.add(new Epso(namesession, linksession));
            }

            td.d selectedSessionLinks = document.Q(".List--Seasons--Episodes").e("a.selected");
            // The same guard applies to seasons: with no selected season link, the field becomes
            // empty.
            selectedsession = selectedSessionLinks.size() > 0 ? selectedSessionLinks.b(0).f() : "";
            Log.d("TAG", "getContentSerie selected: "+ selectedsession);

            ArrayList<String> infom = new ArrayList<>();

            td.d infomovie=document.Q(".Terms--Content--Single-begin").e("li");
            document.Q(".Title--Content--Single-begin");

            // title is the first h1 anywhere in the document.
            String title = document.Q("h1").b(0).f();

            for(int i=0 ; i < infomovie.size() ;i++){

                infom.add(infomovie.e("p").b(i).f());

            }


            td.d infos=document.Q(".List--Download--Mycima--Single").e("li");
            ArrayList<Info> download = new ArrayList<>();
            for (int i=0 ; i < infos.size();i++){
                //get name download list
                String name=infos.b(i).e("a").e("resolution").f() ;
                //get link download list
                String link=infos.e("a").b(i).a("href");
                // Only links containing "mp4" anywhere in the string are kept, whereas
                // getContentMovies keeps every download link.
                if(link.contains("mp4")){
                    download.add(new Info(name, link));
                }

            }


            // A fresh ScrapingMovies reads the labelled details, so the URL goes through od.d.a
            // twice per call.
            TypeMoviesAll allInfo = new ScrapingMovies().getAllInformation(url);


            // Arguments follow the SeriesContent constructor order: title, story, episodes,
            // seasons, downloads, server, details.
            content_series = new SeriesContent(title, story, epso, seasons, download, server, allInfo);


        } catch (IOException e) {
            e.printStackTrace();
        }

        // After an IOException this is the empty SeriesContent created at the start.
        return content_series ;
    }

    public ArrayList<Epso> getEpso(String url) {
        ArrayList<Epso> epso = new ArrayList<>();
        h_2 document= null;
        try {

            pd.d connection = d.a (url);
            // getSeries and getTypesSerie set the same flag before b, but getContentSerie does
            // not.
            connection.a.k = true;
            document = connection.b();

            td.d allelements=document.Q(".Episodes--Seasons--Episodes").e("a") ;

            // Episodes are read here the same way as in getContentSerie, without touching the
            // static selection fields.
            for(int i=0 ; i < allelements.size();i++){
                String nameEspo =  allelements.e("episodearea").e("episodetitle").b(i).f() ;
                String linkEspo = allelements.b(i).a("href") ;

                epso.add(new Epso(nameEspo, linkEspo));
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return epso ;
    }
    public ArrayList<Serie> getSeries(String url) {
        ArrayList<Serie> series = new ArrayList<>();
        h_2 document= null;
        try {

            pd.d connection = d.a (url);
            connection.a.k = true;
            document = connection.b();

            td.d selecter=document.Q("div.Grid--MycimaPosts").e("div.GridItem") ;

            for(int i=0 ;i <selecter.size() ;i++){

                String name=selecter.b(i).e("a").a("title") ;
                String link=selecter.b(i).e("a").a("href") ;

                // rating is the f() value of the span inside the Episode--number div of item i.
                String rating=selecter.b(i).e("div.Episode--number").e("span").f() ;
                // Image is also read inside item i itself.
                String image=selecter.b(i).e("a").e("span.BG--GridItem").a("data-lazy-style").replace("--image:url(","").replace(");","");

                series.add(new Serie(name,link
                        ,rating,image
                ));


            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return series ;
    }

    public ArrayList<Info> getTypesSerie(String url){
        ArrayList<Info> types = new ArrayList<>() ;
        h_2 document = null ;
        try {
            pd.d connection = d.a (url);
            connection.a.k = true;
            document = connection.b() ;
            // Types come from the sub-menu li entries under the fixed id #menu-item-135497, each
            // paired as the f() value and href of the i-th anchor.
            td.d elements = document.Q("#menu-item-135497").e("ul.sub-menu").e("li");

            for (int i=0 ; i < elements.size() ;i++){
                types.add(new Info(
                        elements.e("a").b(i).f(),
                        elements.e("a").b(i).a("href")
                ));
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return types ;
    }
}
