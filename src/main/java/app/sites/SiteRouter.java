/*
 * Maps a numeric site id (1 to 9) to that site's base address, listing paths, filter query,
 * scraper object and next-page lookup. Base addresses live in the private shared-preferences file
 * "MySharedPref": saveSetting writes them and getPref reads them back, and every URL builder here
 * puts one of those stored strings in front of a fixed path. The instance methods form a paging
 * loop: getMovies parses the first page of a listing URL, and loadMore asks getNextPage for the
 * following link and hands it to the same site's scraper. getFilter and the site-7 branch of
 * getNextPage fetch pages with Jsoup's blocking get(), so on Android they must run off the main
 * thread.
 */
package app.sites;


import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import app.extra.ScraperLock;
import app.scrape.MovieScraper;
import app.scrape.SiteParser;

import com.dornenex.scraping.model.Filter;
import com.dornenex.scraping.model.Item;

import java.io.IOException;
import java.util.ArrayList;

import org.jsoup.Jsoup;

import org.jsoup.nodes.Document;

/**
 * Holds one scraper per site id; the static helpers need only a Context and keep no state of their
 * own.
 */
public final class SiteRouter
{
  /**
   * Each field is created once in the constructor and reused by every call. The site a field
   * serves is fixed by the switch cases in getMovies, loadMore and getNextPage, which agree with
   * one another: the field for site 1 is mycimaScraper, 2 cima4uScraper, 3 movielandScraper, 4
   * cimaclubScraper, 5 akwameScraper, 6 faselhdScraper, 7 cimatoktokScraper, 8 arabseedScraper and
   * 9 egydeadScraper.
   */
  public MovieScraper cima4uScraper;
  public app.scraper.MovieScraper cimaclubScraper;
  public ScraperLock cimatoktokScraper;
  /**
   * Both fields share one class and differ only by the int given to each in the constructor.
   */
  public app.scrapers.movies.MovieScraper akwameScraper, movielandScraper;

  public app.scraper.MovieScraper faselhdScraper;

  public SiteParser arabseedScraper;
  public SiteParser mycimaScraper;
  public MovieScraper egydeadScraper;
  /**
   * The int passed to each scraper is not this router's site id: the site-1 field gets 2, and the
   * fields for sites 6 and 7 both get 4 while being of different classes. What the number selects
   * is up to each scraper class.
   */
  public SiteRouter(){
    this.mycimaScraper=new SiteParser(2);
    this.cima4uScraper=new MovieScraper(1);
    this.cimaclubScraper=new app.scraper.MovieScraper(3);
    this.movielandScraper=new app.scrapers.movies.MovieScraper(6);
    this.akwameScraper=new app.scrapers.movies.MovieScraper(5);
    this.faselhdScraper=new app.scraper.MovieScraper(4);
    this.cimatoktokScraper=new ScraperLock(4);
    this.arabseedScraper=new SiteParser(0);
    this.egydeadScraper=new MovieScraper(0);
  }

  /**
   * Mode 0 is Context.MODE_PRIVATE. A key that was never saved yields an empty string, not null,
   * so every URL built from it then starts with the bare path and no host.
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
   * Read as an int under the key "server", with 1500 when nothing is stored. saveSetting only
   * writes strings, and SharedPreferences.getInt throws ClassCastException if a string was stored
   * under this key.
   */
  public static int getServerPort(
      final Context context)
  {
    return context
        .getSharedPreferences("MySharedPref", 0)
        .getInt("server", 1500);
  }
  /**
   * Each non-null item adds name=value& with the value from getData() appended as it is, and a
   * null item is skipped, so the result always ends in "?" or "&". Only site 5 gets an absolute
   * URL; every other id gets the relative "/getposts?..." path, and context and tVtypel are not
   * read on that path.
   */
  public static String buildFilterUrl(final int site,
      Context context,
      final Item itemGenre,
      final Item type,
      final Item year,
      final Item quality,
      final boolean tVtypel){

    // Example for any id but 5: a first item with data "drama" and a year item with data "2021"
    // give "/getposts?category=drama&release-year=2021&"; with all four items null the result is
    // just "/getposts?".
    if (site != 5) {
      String str = "/getposts?";
      // Starting again from the literal is the same as starting from str, because str still holds
      // that same literal at this point.
      if (itemGenre != null) {
        str = new StringBuilder("/getposts?").append("category=")
            .append(itemGenre.getData())
            .append("&")
            .toString();
      }
      // In this branch the second item becomes genre= and the year becomes release-year=; the
      // site-5 branch below uses other names for the same arguments.
      if (type != null) {
        str = new StringBuilder(str).append("genre=")
            .append(type.getData())
            .append("&")
            .toString();
      }
      if (year != null) {
        str = new StringBuilder(str).append("release-year=")
            .append(year.getData())
            .append("&")
            .toString();
      }
      if (quality != null) {
        str = new StringBuilder(str).append("quality=")
            .append(quality.getData())
            .append("&")
            .toString();
      }
      Log.d("TAG", "getMoviesFilterCimaClub: " + str);
      return str;
    }
    // Starts from the stored site-5 base; if none was saved the result begins with "/". Example:
    // base B, tVtypel false, first item "29" and year "2020" give
    // "B/series?section=29&year=2020&".
    String str = getServerUrl(5, context) + "/";
    // tVtypel true picks the movies listing and false picks the series listing.
    if (tVtypel) {
      str = str + "movies?";
    }
    else {
      str = str + "series?";
    }
    // Here the first item maps to section= and the second to category=, while the branch above
    // sends the first item as category=.
    if (itemGenre != null) {
      str = new StringBuilder(str).append("section=")
          .append(itemGenre.getData())
          .append("&")
          .toString();
    }
    if (type != null) {
      str = new StringBuilder(str).append("category=")
          .append(type.getData())
          .append("&")
          .toString();
    }
    if (year != null) {
      str = new StringBuilder(str).append("year=")
          .append(year.getData())
          .append("&")
          .toString();
    }
    if (quality != null) {
      str = new StringBuilder(str).append("quality=")
          .append(quality.getData())
          .append("&")
          .toString();
    }
    Log.d("TAG", "getMoviesFilterAkwame: " + str);
    return str;
  }
  /**
   * String.join with an empty delimiter just concatenates its parts: the stored base, an empty
   * StringBuilder that adds nothing, and the site's path. Ids outside 1 to 9, including 0, reach
   * default, which returns exactly what case 4 returns.
   */
  public static String getMoviesUrl(final int site,
      final FragmentActivity _activity){
    // Java matches case labels by value, so listing default first and the ids in descending order
    // changes nothing; every case returns, so none falls through.
    switch (site) {
      default:
        return String.join("", getPref(_activity,
            "CIMACLUB"),
            new StringBuilder(),
            "/category/\u0627\u0641\u0644\u0627\u0645-\u0627\u062c\u0646\u0628\u0649-aflam-onilne15");
      case 6:
        return String.join("", getPref(_activity,
            "FASELHD"),
            new StringBuilder(),
            "/movies");
      case 5:
        return String.join("", getPref(_activity,
            "AKWAME"),
            new StringBuilder(),
            "/movies?section=30");
      case 4:
        return String.join("", getPref(_activity,
            "CIMACLUB"),
            new StringBuilder(),
            "/category/\u0627\u0641\u0644\u0627\u0645-\u0627\u062c\u0646\u0628\u0649-aflam-onilne15");
      case 3:
        return String.join("", getPref(_activity,
            "MOVIELAND"),
            new StringBuilder(),
            "/category/movies/foreign/");
      case 2:
        return String.join("", getPref(_activity,
            "CIMA4U"),
            new StringBuilder(),
            "/category/\u0627\u0641\u0644\u0627\u0645-\u0627\u062c\u0646\u0628\u064a-movies7-english/");
      case 1:
        return String.join("", getPref(_activity,
            "MYCIMA"),
            new StringBuilder(),
            "/category/\u0627\u0641\u0644\u0627\u0645/10-movies-english-\u0627\u0641\u0644\u0627\u0645-\u0627\u062c\u0646\u0628\u064a/");
      case 7:
        return String.join("", getPref(_activity,
            "CIMATOKTOK"),
            new StringBuilder(),
            "/category/movies-33/\u0627\u0641\u0644\u0627\u0645-\u0627\u062c\u0646\u0628\u064a/");
      case 8:
        return String.join("", getPref(_activity,
            "ARABSEED"),
            new StringBuilder(),
            "/category/foreign-movies4/");
      case 9:
        return String.join("", getPref(_activity,
            "EGYDEAD"),
            new StringBuilder(),
            "/category/\u0627\u0641\u0644\u0627\u0645-\u0627\u062c\u0646\u0628\u064a/");
    }
  }
  /**
   * Follows the same pattern as getMoviesUrl with series paths. The default label again covers
   * every id outside 1 to 9 with the same result as case 4.
   */
  public static String getSeriesUrl(int site,
      final FragmentActivity _activity){
    switch (site) {
      default:
        return String.join("", getPref(_activity,
            "CIMACLUB"),
            new StringBuilder(),
            "/category/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u0627\u062c\u0646\u0628\u064a\u06297");
      case 9:
        return String.join("", getPref(_activity,
            "EGYDEAD"),
            new StringBuilder(),
            "/series-category/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u0627\u062c\u0646\u0628\u064a/");
      case 8:
        return String.join("", getPref(_activity,
            "ARABSEED"),
            new StringBuilder(),
            "/category/foreign-series/");
      case 7:
        return String.join("", getPref(_activity,
            "CIMATOKTOK"),
            new StringBuilder(),
            "/sercat/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u0627\u062c\u0646\u0628\u064a/");
      case 6:
        return String.join("", getPref(_activity,
            "FASELHD"),
            new StringBuilder(),
            "/series");
      case 5:
        return String.join("", getPref(_activity,
            "AKWAME"),
            new StringBuilder(),
            "/series?section=30");
      case 4:
        return String.join("", getPref(_activity,
            "CIMACLUB"),
            new StringBuilder(),
            "/category/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u0627\u062c\u0646\u0628\u064a\u06297");
      case 3:
        return String.join("", getPref(_activity,
            "MOVIELAND"),
            new StringBuilder(),
            "/category/series/foreign-series/");
      case 2:
        return String.join("", getPref(_activity,
            "CIMA4U"),
            new StringBuilder(),
            "/category/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-7series/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u0627\u062c\u0646\u0628\u064a-english/");
      case 1:
        return String.join("", getPref(_activity,
            "MYCIMA"),
            new StringBuilder(),
            "/category/\u0645\u0633\u0644\u0633\u0644\u0627\u062a/5-series-english-\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u0627\u062c\u0646\u0628\u064a/list/");
    }
  }
  /**
   * No default label here: an id outside 1 to 9 leaves the switch and reaches the final return,
   * which repeats case 4. The effect is the same as a default label.
   */
  public static String getArabicMoviesUrl(int site, final FragmentActivity activity){
    switch (site) {
      case 1:
        return String.join("", getPref(
            activity,
            "MYCIMA"),
            new StringBuilder(),
            "/category/\u0627\u0641\u0644\u0627\u0645/6-arabic-movies-\u0627\u0641\u0644\u0627\u0645-\u0639\u0631\u0628\u064a/");
      case 2:
        return String.join("", getPref(
            activity,
            "CIMA4U"),
            new StringBuilder(),
            "/category/\u0627\u0641\u0644\u0627\u0645-\u0639\u0631\u0628\u064a-arabic5-movies/");
      case 3:
        return String.join("", getPref(activity,
            "MOVIELAND"),
            new StringBuilder(),
            "/category/movies/arab/");
      case 4:
        return String.join("", getPref(
            activity,
            "CIMACLUB"),
            new StringBuilder(),
            "/category/\u0627\u0641\u0644\u0627\u0645-\u0639\u0631\u0628\u064a-\u0627\u0648\u0646-\u0644\u0627\u064a\u06462");
      case 5:
        // Site 5 listings are chosen by a query parameter instead of a path segment; this group of
        // methods uses section values 29 to 32 and, for anime, category=30.
        return String.join("", getPref(activity,
            "AKWAME"),
            new StringBuilder(),
            "/movies?section=29");
      case 6:
        return String.join("", getPref(activity,
            "FASELHD"),
            new StringBuilder(),
            "/asian-movies");
      case 7:
        return String.join("", getPref(
            activity,
            "CIMATOKTOK"),
            new StringBuilder(),
            "/category/movies-33/\u0627\u0641\u0644\u0627\u0645-\u0627\u0633\u064a\u0648\u064a/");
      case 8:
        return String.join("", getPref(
            activity,
            "ARABSEED"),
            new StringBuilder(),
            "/category/arabic-movies-5/");
      case 9:
        return String.join("", getPref(
            activity,
            "EGYDEAD"),
            new StringBuilder(),
            "/category/\u0627\u0641\u0644\u0627\u0645-\u0627\u0633\u064a\u0648\u064a\u0629/");
    }
    // Reached for any id that matched no case, such as 0 or 10, and built the same way as case 4.
    return String.join("", getPref(
        activity,
        "CIMACLUB"),
        new StringBuilder(),
        "/category/\u0627\u0641\u0644\u0627\u0645-\u0639\u0631\u0628\u064a-\u0627\u0648\u0646-\u0644\u0627\u064a\u06462");
  }
  /**
   * Has the same shape as getArabicMoviesUrl: one path per site and a fallback after the switch
   * that repeats case 4.
   */
  public static String getArabicSeriesUrl(int site,
      final FragmentActivity activity){
    switch (site) {
      case 1:
        return String.join("", getPref(
            activity,
            "MYCIMA"),
            new StringBuilder(),
            "/category/\u0645\u0633\u0644\u0633\u0644\u0627\u062a/13-\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u0639\u0631\u0628\u064a\u0647-arabic-series/");
      case 2:
        return String.join("", getPref(
            activity,
            "CIMA4U"),
            new StringBuilder(),
            "/category/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-7series/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u0639\u0631\u0628\u064a\u0629-arabic-series/");
      case 3:
        return String.join("", getPref(activity,
            "MOVIELAND"),
            new StringBuilder(),
            "/category/series/arab-series/");
      case 4:
        return String.join("", getPref(
            activity,
            "CIMACLUB"),
            new StringBuilder(),
            "/category/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u0639\u0631\u0628\u064a\u06294");
      case 5:
        return String.join("", getPref(activity,
            "AKWAME"),
            new StringBuilder(),
            "/series?section=29");
      case 6:
        return String.join("", getPref(activity,
            "FASELHD"),
            new StringBuilder(),
            "/dubbed-movies");
      case 7:
        return String.join("", getPref(
            activity,
            "CIMATOKTOK"),
            new StringBuilder(),
            "/sercat/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u0623\u0633\u064a\u0648\u064a/");
      case 8:
        return String.join("", getPref(
            activity,
            "ARABSEED"),
            new StringBuilder(),
            "/category/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u0639\u0631\u0628\u064a/");
      case 9:
        return String.join("", getPref(
            activity,
            "EGYDEAD"),
            new StringBuilder(),
            "/series-category/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u0644\u0627\u062a\u064a\u0646\u064a\u0629/");
    }
    // Fallback for unmatched ids, identical to case 4's result.
    return String.join("", getPref(
        activity,
        "CIMACLUB"),
        new StringBuilder(),
        "/category/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u0639\u0631\u0628\u064a\u06294");
  }
  /**
   * Paths differ in form by site: some are category trees, one is a single segment ("/anime" for
   * 6), and site 5 uses a query string.
   */
  public static String getAnimeUrl(final int site,
      final FragmentActivity activity){
    switch (site) {
      case 1:
        return String.join("", getPref(
            activity,
            "MYCIMA"),
            new StringBuilder(),
            "/category/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u0643\u0631\u062a\u0648\u0646/");
      case 2:
        return String.join("", getPref(
            activity,
            "CIMA4U"),
            new StringBuilder(),
            "/category/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-7series/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u0643\u0631\u062a\u0648\u0646-anime-series/");
      case 3:
        return String.join("", getPref(activity,
            "MOVIELAND"),
            new StringBuilder(),
            "/category/series/anime-series/");
      case 4:
        return String.join("", getPref(
            activity,
            "CIMACLUB"),
            new StringBuilder(),
            "/category/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u0627\u0646\u064a\u0645\u064a-anime7");
      case 5:
        // This is the only site-5 path here that selects by category= rather than section=.
        return String.join("", getPref(activity,
            "AKWAME"),
            new StringBuilder(),
            "/series?category=30");
      case 6:
        return String.join("", getPref(activity,
            "FASELHD"),
            new StringBuilder(),
            "/anime");
      case 7:
        return String.join("", getPref(activity,
            "CIMATOKTOK"),
            new StringBuilder(),
            "/sercat/\u0642\u0627\u0626\u0645\u0629-\u0627\u0644\u0627\u0646\u0645\u064a/");
      case 8:
        return String.join("", getPref(
            activity,
            "ARABSEED"),
            new StringBuilder(),
            "/category/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u0643\u0631\u062a\u0648\u0646/");
      case 9:
        return String.join("", getPref(
            activity,
            "EGYDEAD"),
            new StringBuilder(),
            "/series-category/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u0627\u0646\u0645\u064a/");
    }
    // Fallback for unmatched ids, identical to case 4's result.
    return String.join("", getPref(
        activity,
        "CIMACLUB"),
        new StringBuilder(),
        "/category/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u0627\u0646\u064a\u0645\u064a-anime7");
  }
  /**
   * Some paths here point at movie listings ("/movies?section=31" for 5,
   * "/category/indian-movies/" for 8) rather than series; callers get whatever listing the case
   * returns.
   */
  public static String getIndianSeriesUrl(int site,
      final FragmentActivity activity){
    switch (site) {
      case 1:
        return String.join("", getPref(
            activity,
            "MYCIMA"),
            new StringBuilder(),
            "/category/\u0645\u0633\u0644\u0633\u0644\u0627\u062a/9-series-indian-\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u0647\u0646\u062f\u064a\u0629/");
      case 2:
        return String.join("", getPref(
            activity,
            "CIMA4U"),
            new StringBuilder(),
            "/category/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-7series/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u0647\u0646\u062f\u064a\u0629-series-indian/");
      case 3:
        return String.join("", getPref(activity,
            "MOVIELAND"),
            new StringBuilder(),
            "/category/series/hinditv/");
      case 4:
        return String.join("", getPref(
            activity,
            "CIMACLUB"),
            new StringBuilder(),
            "/category/\u0627\u0641\u0644\u0627\u0645-\u0647\u0646\u062f\u064a");
      case 5:
        return String.join("", getPref(activity,
            "AKWAME"),
            new StringBuilder(),
            "/movies?section=31");
      case 6:
        return String.join("", getPref(activity,
            "FASELHD"),
            new StringBuilder(),
            "/movies_top_views");
      case 7:
        return String.join("", getPref(
            activity,
            "CIMATOKTOK"),
            new StringBuilder(),
            "/sercat/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u0647\u0646\u062f\u064a/");
      case 8:
        return String.join("", getPref(activity,
            "ARABSEED"),
            new StringBuilder(),
            "/category/indian-movies/");
      case 9:
        return String.join("", getPref(
            activity,
            "EGYDEAD"),
            new StringBuilder(),
            "/series-category/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u062a\u0631\u0643\u064a\u0629-\u0645\u062f\u0628\u0644\u062c\u0629/");
    }
    // Fallback for unmatched ids, identical to case 4's result.
    return String.join("", getPref(
        activity,
        "CIMACLUB"),
        new StringBuilder(),
        "/category/\u0627\u0641\u0644\u0627\u0645-\u0647\u0646\u062f\u064a");
  }
  /**
   * Same pattern again: the stored base for the site followed by a fixed path, with a case-4
   * fallback after the switch.
   */
  public static String getTurkishSeriesUrl(int site,
      final FragmentActivity activity){
    switch (site) {
      case 1:
        return String.join("", getPref(
            activity,
            "MYCIMA"),
            new StringBuilder(),
            "/category/\u0645\u0633\u0644\u0633\u0644\u0627\u062a/8-\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u062a\u0631\u0643\u064a\u0629-turkish-series/list/");
      case 2:
        return String.join("", getPref(
            activity,
            "CIMA4U"),
            new StringBuilder(),
            "/category/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-7series/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u062a\u0631\u0643\u064a\u0629-series1-turkish/");
      case 3:
        return String.join("", getPref(activity,
            "MOVIELAND"),
            new StringBuilder(),
            "/category/series/turkish-series/");
      case 4:
        return String.join("", getPref(
            activity,
            "CIMACLUB"),
            new StringBuilder(),
            "/category/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u062a\u0631\u0643\u064a\u06475-\u0627\u0648\u0646\u0644\u0627\u064a\u0646");
      case 5:
        return String.join("", getPref(activity,
            "AKWAME"),
            new StringBuilder(),
            "/movies?section=32");
      case 6:
        return String.join("", getPref(activity,
            "FASELHD"),
            new StringBuilder(),
            "/movies_top_imdb");
      case 7:
        return String.join("", getPref(
            activity,
            "CIMATOKTOK"),
            new StringBuilder(),
            "/sercat/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u062a\u0631\u0643\u064a/");
      case 8:
        return String.join("", getPref(activity,
            "ARABSEED"),
            new StringBuilder(),
            "/category/turkish-series-1/");
      case 9:
        return String.join("", getPref(
            activity,
            "EGYDEAD"),
            new StringBuilder(),
            "/series-category/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u062a\u0631\u0643\u064a\u0629/");
    }
    // Fallback for unmatched ids, identical to case 4's result.
    return String.join("", getPref(
        activity,
        "CIMACLUB"),
        new StringBuilder(),
        "/category/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u062a\u0631\u0643\u064a\u06475-\u0627\u0648\u0646\u0644\u0627\u064a\u0646");
  }
  /**
   * Holds the site-id-to-preference-key mapping that the get...Url methods repeat inline with
   * their own literals, so a key renamed here has to be renamed in each of them too. Default
   * covers 0, negatives and ids above 9 with the site-4 key.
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
   * Mind the argument order: the first string is the value and the second is the key, so
   * saveSetting(ctx, url, key) stores url under key. commit() writes synchronously and its boolean
   * result is not checked.
   */
  public static void saveSetting(
      final Context splashActivity,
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
   * Loads the page after moviesUrl in two steps: getNextPage reads the next link from the current
   * page, then the site's scraper parses that link. Ids outside 1 to 9 return null, and the list
   * is a raw ArrayList whose element type is set by each scraper.
   */
  public final ArrayList loadMore(final Context context,
      final int site,
      final String moviesUrl){
    Log.d("TAG", "LoadingMore: " + site + "url" + moviesUrl);
    switch (site) {
      case 1:
        // For sites 1 to 6 and 9, the next link goes to the scraper just as getNextPage returned
        // it, without the empty check that sites 7 and 8 get.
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
        // The site-7 link is the raw href from the pagination element, with the stored base put in
        // front of it. An empty href, from a last page or a failed fetch, ends paging with an
        // empty list instead of a request for the base address alone.
        String nextPage7 = getNextPage(7, moviesUrl);
        if (nextPage7.isEmpty()) {
          return new ArrayList();
        }
        return this.cimatoktokScraper.getMovies(
            getServerUrl(7, context) + nextPage7);
      case 8:
        // Site 8 follows the same rule using its scraper's own next-page result. That result must
        // not be null here, since isEmpty is called on it.
        String nextPage8 = getNextPage(8, moviesUrl);
        if (nextPage8.isEmpty()) {
          return new ArrayList();
        }
        return this.arabseedScraper.getMovies(
            getServerUrl(8, context) + nextPage8);
      case 9:
        return this.egydeadScraper.getMovies(getNextPage(9,moviesUrl));
    }
    return null;
  }
  /**
   * Downloads moviesUrl once and fills the four filter slots from it with the site's static
   * helpers. Only sites 2, 4 and 5 are handled; any other id returns null without a request.
   */
  public final Filter getFilter(final int site,
      final String moviesUrl){
    switch (site) {
      case 2: {
        Filter filter = new Filter();
        // An IOException is swallowed, and the Filter comes back holding whatever its fields had
        // after construction. Callers thus get a non-null object for these sites even when the
        // fetch failed.
        try {
          Document document = Jsoup.connect(moviesUrl).get();
          filter.setCategory(MovieScraper.getCategories(document));
          filter.setType(MovieScraper.getFilterGenres(document));
          filter.setQualete(MovieScraper.getFilterQualities(document));
          filter.setYear(MovieScraper.getFilterYears(document));
        } catch (IOException e) {
        }
        Log.d("TAG", new StringBuilder("getFilter: ").append(filter.toString()).toString());
        return filter;
      }
      case 4: {
        Filter filter = new Filter();
        try {
          Document document = Jsoup.connect(moviesUrl).get();
          // The slot each menu group fills is fixed here: group 0 goes to category, 1 to type, 3
          // to quality and 2 to year, so the group numbers do not follow slot order.
          filter.setCategory(app.scraper.MovieScraper.scrapeMenuGroup0(document));
          filter.setType(app.scraper.MovieScraper.scrapeMenuGroup1(document));
          filter.setQualete(app.scraper.MovieScraper.scrapeMenuGroup3(document));
          filter.setYear(app.scraper.MovieScraper.scrapeMenuGroup2(document));
        } catch (IOException e) {
        }
        Log.d("TAG", new StringBuilder("getFilter: ").append(filter.toString()).toString());
        return filter;
      }
      case 5: {
        Filter filter = new Filter();
        try {
          Document document = Jsoup.connect(moviesUrl).get();
          Log.d("TAG", "getFilter: " + moviesUrl);
          // For site 5 the slots come from lists with other names: type filters go into category,
          // section filters into type, and order filters into the year slot.
          filter.setCategory(app.scrapers.movies.MovieScraper.getTypeFilters(document));
          filter.setType(app.scrapers.movies.MovieScraper.getSectionFilters(document));
          filter.setQualete(app.scrapers.movies.MovieScraper.getQualityFilters(document));
          filter.setYear(app.scrapers.movies.MovieScraper.getOrderFilters(document));
        } catch (IOException e) {
          // Only this branch logs the failure. The returned filter is still whatever the setters
          // reached before the exception, which is none of them if the fetch itself failed.
          Log.d("TAG", new StringBuilder("getFilter: ").append(e.getMessage()).toString());
        }
        Log.d("TAG", new StringBuilder("getFilter: ").append(filter.toString()).toString());
        return filter;
      }
    }
    return null;
  }
  /**
   * Parses the first page at moviesUrl with the site's scraper, using the URL exactly as given;
   * loadMore instead puts the stored base in front for sites 7 and 8. Ids outside 1 to 9 return
   * null.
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
        Log.d("TAG", "getMovies: " + moviesUrl);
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
   * Returns the link to the page after query. Each site except 7 delegates to its own scraper,
   * whose method names differ by class, and any id outside 1 to 9 returns null.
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
          // select gathers elements carrying both classes next and page-numbers, and attr gives
          // the href of the first one that has it, or "" if none does. A last page without that
          // element therefore returns "" without throwing.
          nextPageUrl = Jsoup.connect(query)
              .get()
              .select(".next.page-numbers")
              .attr("href");
        } catch (IOException e) {
           // A failed fetch gives the same empty result as a last page, so loadMore stops paging
           // instead of failing.
           e.printStackTrace();
           nextPageUrl = "";
       }
        // The fetched href is logged before it is returned, whether empty or not.
        Log.d("TAG", "getNextPage:152 " + nextPageUrl);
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
