/*
 * Reads a remote configuration page in which each setting is the text of an element with a
 * matching class name. getConfig gathers site entries, update versions and URLs, ad identifiers,
 * flags and a slider-movie list, and passes them all to one ConfigApp constructor. On IOException
 * it returns null, unlike the site scrapers, which return empty objects.
 */
package com.dornenex.scraping.Data;

import android.util.Log;

import com.dornenex.scraping.model.ConfigApp;
import com.dornenex.scraping.model.SliderMovie;

import java.io.IOException;
import java.util.ArrayList;

import rd.f_2;

import td.d;

public class ConfigAppScraping {
    /**
     * Builds one SliderMovie per .movies element. Each field is taken by position i from lists
     * gathered across all .movies elements, so fields line up only when every element has each
     * field once. The .web text must be an integer string: Integer.parseInt throws
     * NumberFormatException otherwise, and getConfig catches only IOException.
     */
    private ArrayList<SliderMovie> getSliderMovies(f_2 document) {
        ArrayList<SliderMovie> sliderMovies = new ArrayList<>();
        d postTables = document.Q(".movies");
        for (int i = 0; i < postTables.size(); i++) {
            String name = postTables.e(".name").b(i).f();
            Log.d("TAG", "getSliderMovies: " + postTables.d());
            String type = postTables.e(".type").b(i).f();
            String rate = postTables.e(".rate").b(i).f();
            String image = postTables.e(".image").b(i).f();
            String url = postTables.e(".url").b(i).f();
            String web = postTables.e(".web").b(i).f();
            Log.d("TAG", "getSliderMovies: " + web);
            int webInt = Integer.parseInt(web);
            sliderMovies.add(new SliderMovie(name, image, rate, type, url, webInt));
        }
        return sliderMovies;
    }

    public ConfigApp getConfig(String url) {
        ConfigApp config = null;
        try {
            f_2 document = od.d.a(url).b();
            String cima4u = document.Q(".cima4u").f();
            String cimaclub = document.Q(".cimaclub").f();
            String akwam = document.Q(".akwam").f();
            Log.d("TAG", "getConfig: " + cimaclub);
            String mycima = document.Q(".mycima").f();
            String movizLand = document.Q(".movizland").f();
            String faselHd = document.Q(".faselhd").f();
            String cimatoktok = document.Q(".cimatoktok").f();
            Log.d("TAG", "getConfig: " + cimatoktok);
            // slider movies
            ArrayList<SliderMovie> sliderMovies = getSliderMovies(document);
            // UpdateApp
            String versionMycima = document.Q(".version_mycima").f();
            String urlMycima = document.Q(".url_mycima").f();
            String versionXmplayer = document.Q(".version_xmplayer").f();
            String urlXmplayer = document.Q(".url_xmplayer").f();
            String showAds = document.Q(".showAds").f();
            String id_app_start_app = document.Q(".id_app_start_app").f();
            String id_app_vungel_app = document.Q(".id_app_vungel_app").f();
            String placement_id_1 = document.Q(".placement_id_1").f();
            String require = document.Q(".require").f();
            String key = document.Q(".key").f();
            String force = document.Q(".force").f();
            // The argument order differs from the read order: akwam comes after movizLand, and key
            // comes before require and force; the order here is the one the constructor receives.
            config = new ConfigApp(cima4u, cimaclub, mycima, movizLand, akwam, faselHd, cimatoktok, sliderMovies, versionMycima, urlMycima, versionXmplayer, urlXmplayer, showAds, id_app_start_app, id_app_vungel_app, placement_id_1, key, require, force);
        } catch (IOException ignored) {
        }
        return config;
    }
}
