/*
 * Builds the app's models (ConfigApp, Info, Movie, TypeMoviesAll, MoviesContent) from the result
 * of passing a URL to od.d.a, picking nodes with CSS selector strings such as ".config" or
 * "div.GridItem". The config and slider methods use fixed URLs, and the rest take the URL from the
 * caller. getContentMovies composes the others: after its own selections it calls getMovies and
 * getAllInformation with the same URL, so one call sends that URL through od.d.a three times. An
 * IOException is printed and becomes null, an empty list or an empty model depending on the
 * method, and no state is kept between calls.
 */
package com.dornenex.mycimavip.Scraping;

import android.util.Log;

import com.dornenex.mycimavip.Model.ConfigApp;
import com.dornenex.mycimavip.Model.Info;
import com.dornenex.mycimavip.Model.Movie;
import com.dornenex.mycimavip.Model.MoviesContent;
import com.dornenex.mycimavip.Model.TypeMoviesAll;

import java.io.IOException;
import java.util.ArrayList;

import rd.h_2;

import td.d;

public class ScrapingMovies {
    //getConfigApp
    public ConfigApp getConfigApp (){
        String url="https://settings-one.example/p/settings.html";
        h_2 documents=null ;
        try {
            // The same e then d calls come before b in getSlider too, while getTypesMovies and
            // getMovies call b directly.
            pd.d connection = od.d.a (url);
            connection.e();
            connection.d();
            documents = connection.b() ;

        } catch (IOException e) {
            e.printStackTrace();
            // Unlike the list methods, an IOException here yields null, so callers must check for
            // null before using the result.
            return null;
        }

        // documents is non-null here because the only path that leaves it null has already
        // returned.
        d selecter=
                documents.Q(".config").e("p");


        // The p elements are read by position: index 1 is the new IP, 2 the link and 0 the video
        // value. Integer.parseInt throws NumberFormatException for a non-numeric first value, and
        // nothing here catches it.
        String new_ip=selecter.b(1).f();
        String link=selecter.b( 2).f() ;
        int video= Integer.parseInt(selecter.b( 0).f());

        // The arguments go in as link, new_ip, video, which is not the index order they were read
        // in.
        ConfigApp configApp=new ConfigApp(link,new_ip,video);

        return configApp ;
    }

    //getTypes
    public ArrayList<Info> getTypesMovies(String url){
        ArrayList<Info> types = new ArrayList<>() ;
        h_2 documents=null ;
        try {
            documents=  od.d.a (url).b() ;
            d element=documents.Q(".genres--list--widget").e("a") ;
            // Each anchor under .genres--list--widget adds one Info holding the f() value of
            // anchor i and its href, so the list grows by one entry per anchor.
            for(int i =0 ;i < element.size() ;i++){
                types.add(new Info(element.e("a").b(i).f(),element.e("a").b(i).a("href")));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If an IOException occurs, the list is returned as far as it was built, which is empty if
        // it occurs on the first call.
        return types ;
    }
    //getSlider
    public ArrayList<Movie> getSlider(){
        ArrayList<Movie> typesM = new ArrayList<>() ;
        String url = "https://settings-two.example/p/settings.html";
        h_2 website=null ;
        try {
            pd.d connection = od.d.a (url);
            connection.e();
            connection.d();
            website = connection.b() ;
        } catch (IOException e) {
            e.printStackTrace();
            // An IOException here returns the empty list rather than null, unlike getConfigApp.
            return typesM;
        }
        // Each li under .bestmovies ul stands for one slider movie.
        d movies=website.Q(".bestmovies").e("ul").e("li") ;
        for(int i =0 ; i < movies.size() ; i++){
            // Name, image and link are taken by position i among all .name, .image and .url
            // matches across the items, and Movie receives them in the order name, link, img.
            String name=movies.e(".name").b(i).f();
            String img=movies.e(".image").b(i).f();
            String link=movies.e(".url").b(i).f();
            typesM.add(new Movie(name,link,img));

        }
        return typesM ;
    }
    //getGetMovies
    public ArrayList<Movie> getMovies(String url){
        ArrayList<Movie> movies=new ArrayList<>();

        h_2 documents=null ;
        try {
            documents=  od.d.a (url).b();


            d selecter=documents.Q("div.Grid--MycimaPosts").e("div.GridItem") ;

            for(int i=0 ;i <selecter.size() ;i++){

                // Name comes from the title attribute and link from the href of the anchor inside
                // item i.
                String name=selecter.b(i).e("a").a("title") ;
                String link=selecter.b(i).e("a").a("href") ;

                // Name, link and image all come from item i itself. The replaces strip the style
                // wrapper, for example "--image:url(a.jpg);" becomes "a.jpg".
                // replace removes every occurrence, not only the ends.
                String image=selecter.b(i).e("a").e("span.BG--GridItem").a("data-lazy-style").replace("--image:url(","").replace(");","");

                movies.add(new Movie(name,link,image
                ));


            }

        } catch (IOException e) {
            e.printStackTrace();
        }


        // After an IOException the list is returned as built so far.
        return  movies ;
    }
    //getInformation
    public TypeMoviesAll getAllInformation(String url){
        h_2 document=null ;
        // info starts as an empty TypeMoviesAll, so any field whose label never appears keeps
        // whatever that constructor gives it.
        TypeMoviesAll info=new TypeMoviesAll() ;
        try {
            document=od.d.a (url).b();


            d infos=document.Q(".Terms--Content--Single-begin").e("li");
            Log.d("TAG", "getAllInformation: "+infos.size());
            // Each li is classified by comparing the f() value of the i-th span against fixed
            // Arabic labels, each mapped to one setter. Only exact equals matches count, and
            // unmatched rows are skipped.
            for(int i=0 ; i <infos.size() ;i++){
                String info_name =infos.e(" li > span").b(i).f();
                Log.d("TAG", "getAllInformationd: "+info_name);
                if (info_name.equals("الإسم بالعربي")){
                    Log.d("TAG", "getAllInformation: 0"+info_name);

                    // infos.e("p").b(i) is the i-th p across all rows, so it lines up with row i
                    // only when each li holds one p.
                    info.setNameArabic(infos.e("p").b(i).f());
                }else if (info_name.equals("المدة")){
                    Log.d("TAG", "getAllInformation: 1"+info_name);

                    info.setTemps(infos.e("p").b(i).f());
                } else if (info_name.equals("النوع")) {
                    Log.d("TAG", "getAllInformation: 2"+info_name);

                    // Unlike the quality, country and classification rows below, this row keeps
                    // every link, in page order.
                    ArrayList<Info> getAllTypes=new ArrayList<>();
                    d types=infos.e("p").b(i).e("a") ;
                    for (int p=0 ; p < types.size();p++){
                        String name_types=types.b(p).f();
                        String link=types.b(p).a("href");
                        getAllTypes.add(new Info(name_types,link));
                    }
                    info.setAllTypes(getAllTypes);
                }else if (info_name.equals("الجودة")){
                    Log.d("TAG", "getAllInformation: 3"+info_name);

                    ArrayList<Info> getQuality=new ArrayList<>();
                    d types=infos.e("p").b(i).e("a") ;
                    for (int p=0 ; p < types.size();p++){
                        String name_types=types.b(p).f();
                        String link=types.b(p).a("href");
                        getQuality.add(new Info(name_types,link));
                    }
                    // Only the first link is kept. A row with no links sets nothing.
                    if (!getQuality.isEmpty()) info.setQuality(getQuality.get(0));
                }else if (info_name.equals("البلد")){
                    Log.d("TAG", "getAllInformation: 4"+info_name);

                    ArrayList<Info> getContry=new ArrayList<>();
                    d types=infos.e("p").b(i).e("a") ;
                    for (int p=0 ; p < types.size();p++){
                        String name_types=types.b(p).f();
                        String link=types.b(p).a("href");
                        getContry.add(new Info(name_types,link));
                    }
                    // As with quality, only the first link is kept, if there is one.
                    if (!getContry.isEmpty()) info.setContry(getContry.get(0));
                }else if (info_name.equals("التصنيف")){
                    Log.d("TAG", "getAllInformation: 5"+info_name);

                    ArrayList<Info> getTasnife=new ArrayList<>();
                    d types=infos.e("p").b(i).e("a") ;
                    for (int p=0 ; p < types.size();p++){
                        String name_types=types.b(p).f();
                        String link=types.b(p).a("href");
                        getTasnife.add(new Info(name_types,link));
                    }
                    // As with quality, only the first link is kept, if there is one.
                    if (!getTasnife.isEmpty()) info.setTasnife(getTasnife.get(0));
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        Log.d("TAG", "getAllInformation: "+info.toString());

        // The object is returned even after an IOException, so callers get a partly or wholly
        // unset model, never null.
        return  info;
    }
    //getMoviesContent
    public MoviesContent getContentMovies(String url){
        h_2 documents=null;
        // contentM stays this empty MoviesContent if an IOException occurs anywhere in the try
        // block.
        MoviesContent contentM = new MoviesContent() ;
        try {
            documents=od.d.a (url).b();
            d storyelem=documents.Q(".AsideContext").e("div.StoryMovieContent") ;
            d titleelem=documents.Q(".Title--Content--Single-begin") ;
            // Story is the first StoryMovieContent div inside .AsideContext, and title is the
            // first h1 inside the title block.
            String Story =storyelem.b(0).f();
            String title=titleelem.e("h1").b(0).f();
            //get Main servers
            String main_server=documents.Q(".WatchServersList").e("li").b(0).e("btn").a("data-url");

            //get Downlod links
            d infos=documents.Q(".List--Download--Mycima--Single").e("li");
            ArrayList<Info> downloads = new ArrayList<>();
            // name comes from the resolution element inside item i, while link is the i-th anchor
            // across all items. The two line up when each li holds one anchor.
            for (int i=0 ; i < infos.size();i++){
                //get name download list
                String name=infos.b(i).e("a").e("resolution").f() ;
                //get link download list
                String link=infos.e("a").b(i).a("href");
                downloads.add(new Info(name, link));
            }

            //getListInformations
            d infomovie=documents.Q(".Terms--Content--Single-begin").e("li");
            ArrayList<String> infom=new ArrayList<>();
            for(int i=0 ; i < infomovie.size() ;i++){
                // Only the p values are kept, in page order and without their labels.
                infom.add(infomovie.e("p").b(i).f());
            }

            // This selector and "mycima" below have no leading dot, so they match elements by tag
            // name rather than by class.
            d imgandage=documents.Q("singlecontainerright") ;
            Log.d("TAG", "getContentMovies: "+imgandage.d());
            // The prefix stripped here is "--img:url(", not the "--image:url(" used in getMovies.
            String img=imgandage.e("mycima").b(0).a("data-lazy-style").replace("--img:url(","").replace(");","");

            Log.d("TAG", "getContentMovies: img"+img);
            ArrayList<Movie> typesM = new ArrayList<>() ;

            TypeMoviesAll allInformation ;

            // Both helpers receive the same url, so the movie list and the labelled details come
            // from the same page as the fields above.
            typesM = getMovies(url) ;
            allInformation = getAllInformation(url) ;


            // The argument order must match the MoviesContent constructor: info values, movies,
            // downloads, story, server, title, details, image.
            contentM = new MoviesContent(infom,typesM,downloads,Story,main_server,title,allInformation,img) ;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return contentM;
    }
}
