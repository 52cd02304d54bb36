package app.sites;

import util.LogHelper;
import util.Logger;
import util.UrlBuilder;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.media.session.a_2;
import android.util.Log;

import androidx.fragment.app.r_2;

import app.scrape.MovieScraper;
import app.scrape.SiteParser;

import com.dornenex.mycimavip.new_version.ui.SplashActivity;
import com.dornenex.scraping.model.Filter;
import com.dornenex.scraping.model.Item;

import java.io.IOException;
import java.util.ArrayList;

import te.d_2;

import we.f_2;

/**
 * Maps a site number from 1 to 9 to that site's listing paths, its stored base URL and its
 * scraper. The same number means the same preference key in every static method here.
 */
public final class SiteRouter
{
  public SiteParser cima4uScraper;
  public scraper.MovieScraper cimaclubScraper;
  public cimatoktok.MovieScraper cimatoktokScraper;
  public scrapers.movies.MovieScraper akwameScraper, movielandScraper;

  public scraper.MovieScraper faselhdScraper;

  public MovieScraper arabseedScraper;
  public MovieScraper mycimaScraper;
  public SiteParser egydeadScraper;
  /**
   * One scraper per site, created once and reused by loadMore, getMovies and getNextPage for the
   * router's lifetime.
   */
  public SiteRouter(){
    this.mycimaScraper=new MovieScraper(2);
    this.cima4uScraper=new SiteParser(1);
    this.cimaclubScraper=new scraper.MovieScraper(3);
    this.movielandScraper=new scrapers.movies.MovieScraper(6);
    this.akwameScraper=new scrapers.movies.MovieScraper(5);
    this.faselhdScraper=new scraper.MovieScraper(4);
    this.cimatoktokScraper=new cimatoktok.MovieScraper(4);
    this.arabseedScraper=new MovieScraper(0);
    this.egydeadScraper=new SiteParser(0);
  }

  /**
   * Every helper here reads and writes the "MySharedPref" file in mode 0, which is MODE_PRIVATE. A
   * key that was never saved yields "", not null.
   */
  public static String getPref(
      final Context context,
      final String key)
  {
    return context
        .getSharedPreferences("MySharedPref", 0)
        .getString(key, "");
  }
  /**
   * Falls back to 1500 when no "server" int has been stored.
   */
  public static int getServerPort(
      final Context context)
  {
    return context
        .getSharedPreferences("MySharedPref", 0)
        .getInt("server", 1500);
  }
  /**
   * Builds the filter query for a site. Only site 5 gets a full URL with its stored base; every
   * other site gets a bare "/getposts?" path with no host. Context is read only for site 5.
   */
  public static String buildFilterUrl(final int site,
      Context context,
      final Item itemGenre,
      final Item type,
      final Item year,
      final Item quality,
      final boolean tVtypel){

    // Site 5 uses its own parameter names (section, category, year) instead of category, genre,
    // release-year and quality.
    if (site != 5) {
      // A filter left null adds nothing. With every filter null, the result is just "/getposts?".
      String str = "/getposts?";
      // Genre is the first optional part, so it starts again from the "/getposts?" literal rather
      // than from str.
      if (itemGenre != null) {
        str = a_2.l("/getposts?", "category=")
            .append(itemGenre.getData())
            .append("&")
            .toString();
      }
      // Parameters follow a fixed order: genre, type, year, quality. Each one ends with "&", so
      // any filtered query ends in "&".
      if (type != null) {
        str = a_2.l(str, "genre=")
            .append(type.getData())
            .append("&")
            .toString();
      }
      if (year != null) {
        str = a_2.l(str, "release-year=")
            .append(year.getData())
            .append("&")
            .toString();
      }
      if (quality != null) {
        str = a_2.l(str, "quality=")
            .append(quality.getData())
            .append("&")
            .toString();
      }
      LogHelper.debug("getMoviesFilterCimaClub: ", str, "TAG");
      return str;
    }
    // If the site 5 base URL was never saved, getPref returns "". The result then begins with "/"
    // and has no host.
    String str = getServerUrl(5, context) + "/";
    // true selects the movies listing and false the series listing. The filter parameters are
    // added after either one.
    if (tVtypel) {
      str = Logger.concat(str, "movies?");
    }
    else {
      str = Logger.concat(str, "series?");
    }
    if (itemGenre != null) {
      str = a_2.l(str, "section=")
          .append(itemGenre.getData())
          .append("&")
          .toString();
    }
    if (type != null) {
      str = a_2.l(str, "category=")
          .append(type.getData())
          .append("&")
          .toString();
    }
    if (year != null) {
      str = a_2.l(str, "year=")
          .append(year.getData())
          .append("&")
          .toString();
    }
    if (quality != null) {
      str = a_2.l(str, "year=")
          .append(quality.getData())
          .append("&")
          .toString();
    }
    LogHelper.debug("getMoviesFilterAkwame: ", str, "TAG");
    return str;
  }
  /**
   * Any site number outside 1 to 9, including 0 and negative values, takes the default branch.
   * That branch builds the same path as case 4.
   */
  public static String getMoviesUrl(final int site,
      final r_2 _activity){
    switch (site) {
      default:
        return UrlBuilder.build(_activity,
            "CIMACLUB",
            new StringBuilder(),
            "/category/\u0627\u0641\u0644\u0627\u0645-\u0627\u062c\u0646\u0628\u0649-aflam-onilne15");
      case 6:
        return UrlBuilder.build(_activity,
            "FASELHD",
            new StringBuilder(),
            "/movies");
      case 5:
        return UrlBuilder.build(_activity,
            "AKWAME",
            new StringBuilder(),
            "/movies?section=30");
      case 4:
        return UrlBuilder.build(_activity,
            "CIMACLUB",
            new StringBuilder(),
            "/category/\u0627\u0641\u0644\u0627\u0645-\u0627\u062c\u0646\u0628\u0649-aflam-onilne15");
      case 3:
        return UrlBuilder.build(_activity,
            "MOVIELAND",
            new StringBuilder(),
            "/category/movies/foreign/");
      case 2:
        return UrlBuilder.build(_activity,
            "CIMA4U",
            new StringBuilder(),
            "/category/\u0627\u0641\u0644\u0627\u0645-\u0627\u062c\u0646\u0628\u064a-movies7-english/");
      case 1:
        return UrlBuilder.build(_activity,
            "MYCIMA",
            new StringBuilder(),
            "/category/\u0627\u0641\u0644\u0627\u0645/10-movies-english-\u0627\u0641\u0644\u0627\u0645-\u0627\u062c\u0646\u0628\u064a/");
      case 7:
        return UrlBuilder.build(_activity,
            "CIMATOKTOK",
            new StringBuilder(),
            "/category/movies-33/\u0627\u0641\u0644\u0627\u0645-\u0627\u062c\u0646\u0628\u064a/");
      case 8:
        return UrlBuilder.build(_activity,
            "ARABSEED",
            new StringBuilder(),
            "/category/foreign-movies4/");
      case 9:
        return UrlBuilder.build(_activity,
            "EGYDEAD",
            new StringBuilder(),
            "/category/\u0627\u0641\u0644\u0627\u0645-\u0627\u062c\u0646\u0628\u064a/");
    }
  }
  /**
   * As in getMoviesUrl, the default branch repeats case 4, so an unknown site number still yields
   * a series URL.
   */
  public static String getSeriesUrl(int site,
      final r_2 _activity){
    switch (site) {
      default:
        return UrlBuilder.build(_activity,
            "CIMACLUB",
            new StringBuilder(),
            "/category/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u0627\u062c\u0646\u0628\u064a\u06297");
      case 9:
        return UrlBuilder.build(_activity,
            "EGYDEAD",
            new StringBuilder(),
            "/series-category/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u0627\u062c\u0646\u0628\u064a/");
      case 8:
        return UrlBuilder.build(_activity,
            "ARABSEED",
            new StringBuilder(),
            "/category/foreign-series/");
      case 7:
        return UrlBuilder.build(_activity,
            "CIMATOKTOK",
            new StringBuilder(),
            "/sercat/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u0627\u062c\u0646\u0628\u064a/");
      case 6:
        return UrlBuilder.build(_activity,
            "FASELHD",
            new StringBuilder(),
            "/series");
      case 5:
        return UrlBuilder.build(_activity,
            "AKWAME",
            new StringBuilder(),
            "/series?section=30");
      case 4:
        return UrlBuilder.build(_activity,
            "CIMACLUB",
            new StringBuilder(),
            "/category/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u0627\u062c\u0646\u0628\u064a\u06297");
      case 3:
        return UrlBuilder.build(_activity,
            "MOVIELAND",
            new StringBuilder(),
            "/category/series/foreign-series/");
      case 2:
        return UrlBuilder.build(_activity,
            "CIMA4U",
            new StringBuilder(),
            "/category/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-7series/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u0627\u062c\u0646\u0628\u064a-english/");
      case 1:
        return UrlBuilder.build(_activity,
            "MYCIMA",
            new StringBuilder(),
            "/category/\u0645\u0633\u0644\u0633\u0644\u0627\u062a/5-series-english-\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u0627\u062c\u0646\u0628\u064a/list/");
    }
  }
  /**
   * Numbers outside 1 to 9 leave the switch and reach the fallback below, which matches case 4.
   */
  public static String getArabicMoviesUrl(int site, final r_2 activity){
    switch (site) {
      case 1:
        return UrlBuilder.build(
            activity,
            "MYCIMA",
            new StringBuilder(),
            "/category/\u0627\u0641\u0644\u0627\u0645/6-arabic-movies-\u0627\u0641\u0644\u0627\u0645-\u0639\u0631\u0628\u064a/");
      case 2:
        return UrlBuilder.build(
            activity,
            "CIMA4U",
            new StringBuilder(),
            "/category/\u0627\u0641\u0644\u0627\u0645-\u0639\u0631\u0628\u064a-arabic5-movies/");
      case 3:
        return UrlBuilder.build(activity,
            "MOVIELAND",
            new StringBuilder(),
            "/category/movies/arab/");
      case 4:
        return UrlBuilder.build(
            activity,
            "CIMACLUB",
            new StringBuilder(),
            "/category/\u0627\u0641\u0644\u0627\u0645-\u0639\u0631\u0628\u064a-\u0627\u0648\u0646-\u0644\u0627\u064a\u06462");
      case 5:
        return UrlBuilder.build(activity,
            "AKWAME",
            new StringBuilder(),
            "/movies?section=29");
      case 6:
        return UrlBuilder.build(activity,
            "FASELHD",
            new StringBuilder(),
            "/asian-movies");
      case 7:
        return UrlBuilder.build(
            activity,
            "CIMATOKTOK",
            new StringBuilder(),
            "/category/movies-33/\u0627\u0641\u0644\u0627\u0645-\u0627\u0633\u064a\u0648\u064a/");
      case 8:
        return UrlBuilder.build(
            activity,
            "ARABSEED",
            new StringBuilder(),
            "/category/arabic-movies-5/");
      case 9:
        return UrlBuilder.build(
            activity,
            "EGYDEAD",
            new StringBuilder(),
            "/category/\u0627\u0641\u0644\u0627\u0645-\u0627\u0633\u064a\u0648\u064a\u0629/");
    }
    // Same key and path as case 4.
    return UrlBuilder.build(
        activity,
        "CIMACLUB",
        new StringBuilder(),
        "/category/\u0627\u0641\u0644\u0627\u0645-\u0639\u0631\u0628\u064a-\u0627\u0648\u0646-\u0644\u0627\u064a\u06462");
  }
  /**
   * Numbers outside 1 to 9 fall through to the case 4 path below.
   */
  public static String getArabicSeriesUrl(int site,
      final r_2 activity){
    switch (site) {
      case 1:
        return UrlBuilder.build(
            activity,
            "MYCIMA",
            new StringBuilder(),
            "/category/\u0645\u0633\u0644\u0633\u0644\u0627\u062a/13-\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u0639\u0631\u0628\u064a\u0647-arabic-series/");
      case 2:
        return UrlBuilder.build(
            activity,
            "CIMA4U",
            new StringBuilder(),
            "/category/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-7series/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u0639\u0631\u0628\u064a\u0629-arabic-series/");
      case 3:
        return UrlBuilder.build(activity,
            "MOVIELAND",
            new StringBuilder(),
            "/category/series/arab-series/");
      case 4:
        return UrlBuilder.build(
            activity,
            "CIMACLUB",
            new StringBuilder(),
            "/category/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u0639\u0631\u0628\u064a\u06294");
      case 5:
        return UrlBuilder.build(activity,
            "AKWAME",
            new StringBuilder(),
            "/series?section=29");
      case 6:
        return UrlBuilder.build(activity,
            "FASELHD",
            new StringBuilder(),
            "/dubbed-movies");
      case 7:
        return UrlBuilder.build(
            activity,
            "CIMATOKTOK",
            new StringBuilder(),
            "/sercat/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u0623\u0633\u064a\u0648\u064a/");
      case 8:
        return UrlBuilder.build(
            activity,
            "ARABSEED",
            new StringBuilder(),
            "/category/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u0639\u0631\u0628\u064a/");
      case 9:
        return UrlBuilder.build(
            activity,
            "EGYDEAD",
            new StringBuilder(),
            "/series-category/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u0644\u0627\u062a\u064a\u0646\u064a\u0629/");
    }
    return UrlBuilder.build(
        activity,
        "CIMACLUB",
        new StringBuilder(),
        "/category/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u0639\u0631\u0628\u064a\u06294");
  }
  /**
   * Numbers outside 1 to 9 fall through to the case 4 path below.
   */
  public static String getAnimeUrl(final int site,
      final r_2 activity){
    switch (site) {
      case 1:
        return UrlBuilder.build(
            activity,
            "MYCIMA",
            new StringBuilder(),
            "/category/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u0643\u0631\u062a\u0648\u0646/");
      case 2:
        return UrlBuilder.build(
            activity,
            "CIMA4U",
            new StringBuilder(),
            "/category/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-7series/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u0643\u0631\u062a\u0648\u0646-anime-series/");
      case 3:
        return UrlBuilder.build(activity,
            "MOVIELAND",
            new StringBuilder(),
            "/category/series/anime-series/");
      case 4:
        return UrlBuilder.build(
            activity,
            "CIMACLUB",
            new StringBuilder(),
            "/category/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u0627\u0646\u064a\u0645\u064a-anime7");
      case 5:
        return UrlBuilder.build(activity,
            "AKWAME",
            new StringBuilder(),
            "/series?category=30");
      case 6:
        return UrlBuilder.build(activity,
            "FASELHD",
            new StringBuilder(),
            "/anime");
      case 7:
        return UrlBuilder.build(activity,
            "CIMATOKTOK",
            new StringBuilder(),
            "/sercat/\u0642\u0627\u0626\u0645\u0629-\u0627\u0644\u0627\u0646\u0645\u064a/");
      case 8:
        return UrlBuilder.build(
            activity,
            "ARABSEED",
            new StringBuilder(),
            "/category/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u0643\u0631\u062a\u0648\u0646/");
      case 9:
        return UrlBuilder.build(
            activity,
            "EGYDEAD",
            new StringBuilder(),
            "/series-category/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u0627\u0646\u0645\u064a/");
    }
    return UrlBuilder.build(
        activity,
        "CIMACLUB",
        new StringBuilder(),
        "/category/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u0627\u0646\u064a\u0645\u064a-anime7");
  }
  /**
   * Numbers outside 1 to 9 fall through to the case 4 path below.
   */
  public static String getIndianSeriesUrl(int site,
      final r_2 activity){
    switch (site) {
      case 1:
        return UrlBuilder.build(
            activity,
            "MYCIMA",
            new StringBuilder(),
            "/category/\u0645\u0633\u0644\u0633\u0644\u0627\u062a/9-series-indian-\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u0647\u0646\u062f\u064a\u0629/");
      case 2:
        return UrlBuilder.build(
            activity,
            "CIMA4U",
            new StringBuilder(),
            "/category/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-7series/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u0647\u0646\u062f\u064a\u0629-series-indian/");
      case 3:
        return UrlBuilder.build(activity,
            "MOVIELAND",
            new StringBuilder(),
            "/category/series/hinditv/");
      case 4:
        return UrlBuilder.build(
            activity,
            "CIMACLUB",
            new StringBuilder(),
            "/category/\u0627\u0641\u0644\u0627\u0645-\u0647\u0646\u062f\u064a");
      case 5:
        return UrlBuilder.build(activity,
            "AKWAME",
            new StringBuilder(),
            "/movies?section=31");
      case 6:
        return UrlBuilder.build(activity,
            "FASELHD",
            new StringBuilder(),
            "/movies_top_views");
      case 7:
        return UrlBuilder.build(
            activity,
            "CIMATOKTOK",
            new StringBuilder(),
            "/sercat/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u0647\u0646\u062f\u064a/");
      case 8:
        return UrlBuilder.build(activity,
            "ARABSEED",
            new StringBuilder(),
            "/category/indian-movies/");
      case 9:
        return UrlBuilder.build(
            activity,
            "EGYDEAD",
            new StringBuilder(),
            "/series-category/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u062a\u0631\u0643\u064a\u0629-\u0645\u062f\u0628\u0644\u062c\u0629/");
    }
    return UrlBuilder.build(
        activity,
        "CIMACLUB",
        new StringBuilder(),
        "/category/\u0627\u0641\u0644\u0627\u0645-\u0647\u0646\u062f\u064a");
  }
  /**
   * Numbers outside 1 to 9 fall through to the case 4 path below.
   */
  public static String getTurkishSeriesUrl(int site,
      final r_2 activity){
    switch (site) {
      case 1:
        return UrlBuilder.build(
            activity,
            "MYCIMA",
            new StringBuilder(),
            "/category/\u0645\u0633\u0644\u0633\u0644\u0627\u062a/8-\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u062a\u0631\u0643\u064a\u0629-turkish-series/list/");
      case 2:
        return UrlBuilder.build(
            activity,
            "CIMA4U",
            new StringBuilder(),
            "/category/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-7series/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u062a\u0631\u0643\u064a\u0629-series1-turkish/");
      case 3:
        return UrlBuilder.build(activity,
            "MOVIELAND",
            new StringBuilder(),
            "/category/series/turkish-series/");
      case 4:
        return UrlBuilder.build(
            activity,
            "CIMACLUB",
            new StringBuilder(),
            "/category/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u062a\u0631\u0643\u064a\u06475-\u0627\u0648\u0646\u0644\u0627\u064a\u0646");
      case 5:
        return UrlBuilder.build(activity,
            "AKWAME",
            new StringBuilder(),
            "/movies?section=32");
      case 6:
        return UrlBuilder.build(activity,
            "FASELHD",
            new StringBuilder(),
            "/movies_top_imdb");
      case 7:
        return UrlBuilder.build(
            activity,
            "CIMATOKTOK",
            new StringBuilder(),
            "/sercat/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u062a\u0631\u0643\u064a/");
      case 8:
        return UrlBuilder.build(activity,
            "ARABSEED",
            new StringBuilder(),
            "/category/turkish-series-1/");
      case 9:
        return UrlBuilder.build(
            activity,
            "EGYDEAD",
            new StringBuilder(),
            "/series-category/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u062a\u0631\u0643\u064a\u0629/");
    }
    return UrlBuilder.build(
        activity,
        "CIMACLUB",
        new StringBuilder(),
        "/category/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u062a\u0631\u0643\u064a\u06475-\u0627\u0648\u0646\u0644\u0627\u064a\u0646");
  }
  /**
   * Returns the stored base URL for a site, or "" if none has been saved. Any number outside 1 to
   * 9 reads the same key as site 4.
   */
  public static String getServerUrl(final int site,
      final Context context){
    switch (site) {
      default:
        return getPref(context, "CIMACLUB");
      case 9:
        return getPref(context, "EGYDEAD");
      case 8:
        return getPref(context, "ARABSEED");
      case 7:
        return getPref(context, "CIMATOKTOK");
      case 6:
        return getPref(context, "FASELHD");
      case 5:
        return getPref(context, "AKWAME");
      case 4:
        return getPref(context, "CIMACLUB");
      case 3:
        return getPref(context, "MOVIELAND");
      case 2:
        return getPref(context, "CIMA4U");
      case 1:
        return getPref(context, "MYCIMA");
    }
  }
  /**
   * The value comes first and the key second: s is stored under the key s2. commit() writes
   * synchronously before returning, so a read right after this call sees the new value. Its
   * boolean result is not checked.
   */
  public static void saveSetting(
      final SplashActivity splashActivity,
      final String s,
      final String s2)
  {
    final SharedPreferences.Editor edit=splashActivity.getSharedPreferences(
        "MySharedPref",
        0).edit();
    edit.putString(s2, s);
    edit.commit();
  }

  /**
   * Fetches the page after moviesUrl and parses it. It returns null for site numbers outside 1 to
   * 9.
   */
  public final ArrayList loadMore(final Context context,
      final int site,
      final String moviesUrl){
    Log.d("TAG", "LoadingMore: " + site + "url" + moviesUrl);
    switch (site) {
      case 1:
        return this.mycimaScraper.getMovies(getNextPage(1, moviesUrl));
      case 2:
        return cima4uScraper.getMovies(getNextPage(2, moviesUrl));
      case 3:
        return movielandScraper.getMovieList(getNextPage(3, moviesUrl));
      case 4:
        return cimaclubScraper.scrapeMovies(getNextPage(4, moviesUrl));
      case 5:
        return akwameScraper.getMovieList(getNextPage(5, moviesUrl));
      case 6:
        return faselhdScraper.scrapeMovies(getNextPage(6, moviesUrl));
      case 7:
        // Only sites 7 and 8 put the stored base URL in front of the next-page value. The other
        // sites pass that value on unchanged.
        return this.cimatoktokScraper.getMovies(
            getServerUrl(7, context) + getNextPage(7, moviesUrl));
      case 8:
        return this.arabseedScraper.getMovies(
            getServerUrl(8, context) + getNextPage(8, moviesUrl));
      case 9:
        // Sites 1 to 6 and 9 pass the next-page value straight to the scraper. A null or "" from
        // getNextPage is not checked here.
        return this.egydeadScraper.getMovies(getNextPage(9,moviesUrl));
    }
    return null;
  }
  /**
   * Only sites 2, 4 and 5 support filters. Each one reads categories, types, qualities and years
   * through the static helpers of the same scraper class that serves that site in getMovies. Every
   * other site gets null.
   */
  public final Filter getFilter(final int site,
      final String moviesUrl){
    switch (site) {
      case 2: {
        Filter filter = new Filter();
        // If an IOException is thrown, the Filter is still returned. It keeps only the fields set
        // before the failure, or none if the failure comes first.
        try {
          f_2 document = d_2.a(moviesUrl).b();
          filter.setCategory(SiteParser.getCategories(document));
          filter.setType(SiteParser.getTypes(document));
          filter.setQualete(SiteParser.getQualities(document));
          filter.setYear(SiteParser.getYears(document));
        } catch (IOException e) {
        }
        Log.d("TAG", LogHelper.newBuilder("getFilter: ").append(filter.toString()).toString());
        return filter;
      }
      case 4: {
        Filter filter = new Filter();
        try {
          f_2 document = d_2.a(moviesUrl).b();
          filter.setCategory(scraper.MovieScraper.getCategories(document));
          filter.setType(scraper.MovieScraper.getTypes(document));
          filter.setQualete(scraper.MovieScraper.getQualities(document));
          filter.setYear(scraper.MovieScraper.getYears(document));
        } catch (IOException e) {
        }
        Log.d("TAG", LogHelper.newBuilder("getFilter: ").append(filter.toString()).toString());
        return filter;
      }
      case 5: {
        Filter filter = new Filter();
        try {
          f_2 document = d_2.a(moviesUrl).b();
          Log.d("TAG", "getFilter: " + moviesUrl);
          filter.setCategory(scrapers.movies.MovieScraper.getCategories(document));
          filter.setType(scrapers.movies.MovieScraper.getTypes(document));
          filter.setQualete(scrapers.movies.MovieScraper.getQualities(document));
          filter.setYear(scrapers.movies.MovieScraper.getYears(document));
        } catch (IOException e) {
          Log.d("TAG", LogHelper.newBuilder("getFilter: ").append(e.getMessage()).toString());
        }
        Log.d("TAG", LogHelper.newBuilder("getFilter: ").append(filter.toString()).toString());
        return filter;
      }
    }
    return null;
  }
  /**
   * Parses one listing page. The URL is passed unchanged to the site's scraper, so it must already
   * be complete. It returns null for numbers outside 1 to 9.
   */
  public final ArrayList getMovies(final int site,
      final String moviesUrl){
    switch (site) {
      case 1:
        return mycimaScraper.getMovies(moviesUrl);
      case 2:
        return cima4uScraper.getMovies(moviesUrl);
      case 3:
        return movielandScraper.getMovieList(moviesUrl);
      case 4:
        return cimaclubScraper.scrapeMovies(moviesUrl);
      case 5:{
        Log.d("TAG", "getMovies: ");
      return akwameScraper.getMovieList(moviesUrl);
      }
      case 6:
        LogHelper.debug("getMovies: ", moviesUrl, "TAG");
      return faselhdScraper.scrapeMovies(moviesUrl);
      case 7:
        return cimatoktokScraper.getMovies(moviesUrl);
      case 8:
        return arabseedScraper.getMovies(moviesUrl);
      case 9:
        return egydeadScraper.getMovies(moviesUrl);
    }
    return null;
  }
  /**
   * Returns the next-page value for a listing. Numbers outside 1 to 9 return null. loadMore then
   * hands that null to the scraper, or for sites 7 and 8 adds it to the base URL as the text
   * "null".
   */
  public final String getNextPage(final int site,
      final String query){
    switch (site) {
      default:
        return null;
      case 9:
        return egydeadScraper.getNextPageUrl(query);
      case 8:
        return arabseedScraper.getNextPage(query);
      case 7: {
        // Link of the pagination's "next" button; empty when the page can't be loaded
        String nextPageUrl;
        try {
          nextPageUrl = d_2.a(query)
              .b()
              .Q(".next.page-numbers")
              .a("href");
        } catch (IOException e) {
           e.printStackTrace();
           nextPageUrl = "";
       }
        LogHelper.debug("getNextPage:152 ", nextPageUrl, "TAG");
        return nextPageUrl;
      }
      case 6:
        return faselhdScraper.scrapeNextPage(query);
      case 5:
        Log.d("TAG", "nextPage: akwam5");
        return akwameScraper.getNextPage(query);
      case 4:
        Log.d("TAG", "nextPage: akwam4");
        return cimaclubScraper.scrapeNextPage(query);
      case 3:
        Log.d("TAG", "nextPage: akwam3");
        return movielandScraper.getNextPage(query);
      case 2:
        Log.d("TAG", "nextPage: akwam2");
        return cima4uScraper.getNextPageUrl(query);
      case 1:
        Log.d("TAG", "nextPage: akwam1");
        return mycimaScraper.getNextPage(query);
    }
  }
}
