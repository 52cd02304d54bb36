/*
 * Scrapes HTML pages with jsoup into lists of Item, Info, Movie, Movie2 and Espo objects, and into
 * ContentMovies detail records. The instance methods switch on the category field. Value 5 reads a
 * page layout built around a "#filter" form and grid cards. Any other value reads a layout built
 * from BlockItem, BottomBarRecent and DropdownFilter blocks. getContent is the entry point for a
 * detail page and pulls in getCategories, getRelatedItems, getWidgetInfos, getQualityLinks,
 * getGridMovies or getContentDetails; every fetching method catches IOException and returns
 * whatever it had built, usually an empty list or an empty ContentMovies.
 */
package app.scrapers.movies;

import android.util.Log;

import app.model.Movie2;

import com.dornenex.scraping.model.ContentMovies;
import com.dornenex.scraping.model.Espo;
import com.dornenex.scraping.model.Info;
import com.dornenex.scraping.model.Item;
import com.dornenex.scraping.model.Movie;
import com.dornenex.scraping.model.TypeMoviesAll;

import java.io.IOException;
import java.util.ArrayList;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * The only state is the final category picked at construction, so one instance gives the same
 * layout choice on every call. Each fetch is a blocking Jsoup get, so on Android these methods
 * belong off the main thread.
 */
public final class MovieScraper {

    // Selects the site layout: 5 uses the "#filter" based layout, any other value the default one
    public final int category;

    /**
     * Any int is accepted without checks, and every value other than 5 falls into the default
     * switch branches.
     */
    public MovieScraper(int category) {
        this.category = category;
    }

    /**
     * Returns Item(text, value) pairs from the third select control (index 2) in the filter form.
     * The four filter methods differ only in that index: 0 for type, 1 for section, 2 for quality,
     * 3 for order. For options [A, B, C] the result holds Items for B and C, because the loop
     * starts at 1.
     */
    public static ArrayList getQualityFilters(Document doc) {
        ArrayList<Item> list = new ArrayList<>();
        String title;
        String link;

        // Each chained select searches inside the previous matches, so the columns must sit in a
        // .row under #filter. A page without #filter yields empty Elements and an empty list, not
        // an exception.
        Elements divs = doc.select("#filter").select(".row").select(".col-lg-3.col-md-6.col-12");

        Log.d("TAG", "getQualte: " + divs.html());

        // eq(2) counts across all .form-control matches from all columns in document order, not
        // within one column, so the index depends on how many controls precede it on the page.
        Elements qualities = divs.select(".form-control").eq(2).select("option");
        // Starting at 1 skips the first option, so a select with a single option gives an empty
        // list.
        for (int i = 1; i < qualities.size(); i++) {
            title = qualities.eq(i).text();
            link = qualities.eq(i).attr("value");
            list.add(new Item(title, link));
        }

        return list;
    }

    /**
     * Same walk as getQualityFilters, reading the fourth control (index 3).
     */
    public static ArrayList getOrderFilters(Document doc) {
        ArrayList<Item> list = new ArrayList<>();
        String title;
        String link;

        Elements divs = doc.select("#filter").select(".row").select(".col-lg-3.col-md-6.col-12");

        Elements qualities = divs.select(".form-control").eq(3).select("option");
        for (int i = 1; i < qualities.size(); i++) {
            title = qualities.eq(i).text();
            link = qualities.eq(i).attr("value");
            list.add(new Item(title, link));
        }

        return list;
    }

    /**
     * Same walk as getQualityFilters, reading the second control (index 1).
     */
    public static ArrayList getSectionFilters(Document doc) {
        ArrayList<Item> list = new ArrayList<>();
        String title;
        String link;

        Elements divs = doc.select("#filter").select(".row").select(".col-lg-3.col-md-6.col-12");

        Elements qualities = divs.select(".form-control").eq(1).select("option");
        for (int i = 1; i < qualities.size(); i++) {
            title = qualities.eq(i).text();
            link = qualities.eq(i).attr("value");
            list.add(new Item(title, link));
        }

        return list;
    }

    /**
     * Same walk as getQualityFilters, reading the first control (index 0), which is also the
     * control that getMovieTypes and getSeriesTypes read for category 5.
     */
    public static ArrayList getTypeFilters(Document doc) {
        ArrayList<Item> list = new ArrayList<>();
        String title;
        String link;

        Elements divs = doc.select("#filter").select(".row").select(".col-lg-3.col-md-6.col-12");

        Elements qualities = divs.select(".form-control").eq(0).select("option");
        for (int i = 1; i < qualities.size(); i++) {
            title = qualities.eq(i).text();
            link = qualities.eq(i).attr("value");
            list.add(new Item(title, link));
        }

        return list;
    }

    /**
     * Pairs tab headers with tab panes by position: the text of the i-th header li becomes the
     * title, and the download button href in the i-th .tab-content.quality pane becomes the link.
     * The header count drives the loop, so extra panes are ignored. A header with no matching pane
     * gets "", because attr on empty Elements returns an empty string.
     */
    public static ArrayList getQualityLinks(Document doc) {
        ArrayList<Info> list = new ArrayList<>();
        String title;
        String link;

        Elements divs = doc.select(".header-tabs.tabs.d-flex.list-unstyled.p-0")
                .select("li");
        Elements qualities = doc.select(".tab-content.quality");

        for (int i = 0; i < divs.size(); i++) {
            title = divs
                    .eq(i)
                    .select("a")
                    .text();
            // Elements.attr returns the value from the first matching element, so only the first
            // download button in each pane is kept.
            link = qualities
                    .eq(i)
                    .select(".link-btn.link-download.d-flex.align-items-center.px-3")
                    .attr("href");
            list.add(new Info(title, link));
        }

        return list;
    }

    /**
     * Fetches url itself and turns each grid item into a Movie2(title, href, image). The fields
     * come from the item's anchors: title from the title attribute, link from href. If the fetch
     * throws, the catch logs the stack trace and the empty list is returned.
     */
    public static ArrayList getMycimaMovies(String url) {
        Log.d("TAG", "getAllMovies_Mycima: ");
        ArrayList<Movie2> list = new ArrayList<>();
        String title;
        String image;
        String url2;
        try {
            Connection request = Jsoup.connect(url);
            // Sends a fixed user-agent header in place of jsoup's default one.
            request.userAgent("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_9_2) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/33.0.1750.152 Safari/537.36");
            Document doc = request.get();

            Elements divs = doc.select("div.Grid--MycimaPosts").select("div.GridItem");

            for (int i = 0; i < divs.size(); i++) {
                title = divs
                        .eq(i)
                        .select("a")
                        .attr("title");
                url2 = divs
                        .eq(i)
                        .select("a")
                        .attr("href");
                // The two replace calls strip the CSS wrapper from the inline style. For example
                // "--image:url(X);" becomes "X". They remove every occurrence, not just a prefix,
                // and a missing attribute leaves "".
                image = divs
                        .eq(i)
                        .select("a")
                        .select("span.BG--GridItem")
                        .attr("data-lazy-style")
                        .replace("--image:url(", "")
                        .replace(");", "");

                list.add(new Movie2(title, url2, image));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Fetches url and builds one Movie2 per card. Here the title, image and link lists are each
     * collected across all cards, and then the i-th entry of each is taken. Pairing therefore
     * relies on every card contributing exactly one match of each kind.
     */
    public static ArrayList getFaselHdMovies(String url) {
        ArrayList<Movie2> list = new ArrayList<>();
        String title;
        String image;
        String url2;
        try {
            Connection request = Jsoup.connect(url);
            request.userAgent("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_9_2) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/33.0.1750.152 Safari/537.36");
            Document doc = request.get();

            // Cards are .col-xl-2 elements found anywhere inside a .form-row.
            Elements divs = doc.select(".form-row")
                    .select(".col-xl-2");

            Log.d("TAG", "getAllMovies_FaselHD: 123");

            for (int i = 0; i < divs.size(); i++) {
                title = divs
                        .select(".postInner")
                        .select(".h1")
                        .eq(i)
                        .text();
                image = divs
                        .select(".imgdiv-class")
                        .select("img")
                        .eq(i)
                        .attr("data-src");
                url2 = divs
                        .select("a")
                        .eq(i)
                        .attr("href");

                list.add(new Movie2(title, url2, image));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Category 5 fetches url + "/movies" and reads the first filter select, skipping option 0. It
     * builds Info(text, url + "/movies?section=" + value); for example base "b" and value "7" give
     * "b/movies?section=7". The default branch fetches url itself and reads the genre dropdown
     * instead.
     */
    public final ArrayList getMovieTypes(String url) {
        String title;
        String link;
        switch (category) {
            case 5:
                ArrayList<Info> list5 = new ArrayList<>();
                try {
                    // No separator handling is done, so a url ending in "/" produces "//movies".
                    Connection request = Jsoup.connect(url + "/movies");
                    Document doc = request.get();
                    Elements genres = doc
                            .select("#filter")
                            .select(".row")
                            .select(".col-lg-3.col-md-6.col-12")
                            .select(".form-control")
                            .eq(0)
                            .select("option");
                    Log.d("TAG", "getAllTypeMovies: " + genres.html());
                    for (int i = 1; i < genres.size(); i++) {
                        title = genres.eq(i).text();
                        link = genres.eq(i).attr("value");

                        list5.add(new Info(title, url + "/movies?section=" + link));
                    }
                } catch (IOException unused) {
                }
                // Also reached after the swallowed IOException, which returns an empty list
                // without logging.
                return list5;
            default:
                ArrayList<Info> list = new ArrayList<>();
                Log.d("TAG", "getAllTypeMovies: " + url);
                try {
                    Connection request = Jsoup.connect(url);
                    Document doc = request.get();
                    // Picks the second .BottomBarRecent, then its first .ButtonsFilter, then the
                    // li entries of every nested DropdownFilter, flattened into one list.
                    Elements genres = doc.select(".BottomBarRecent")
                            .eq(1)
                            .select(".container")
                            .select(".ButtonsFilter")
                            .eq(0)
                            .select("li")
                            .select("ul.DropdownFilter")
                            .select("li");
                    // Always adds exactly ten entries once the page loads, taken from positions 2
                    // to 11. Positions past the end give empty Elements, so those entries get ""
                    // for both title and link.
                    for (int i = 2; i < 12; i++) {
                        title = genres
                                .eq(i).select("a").text();

                        link = genres
                                .eq(i).select("a").attr("href");
                        list.add(new Info(title, link));
                    }
                } catch (IOException ignored) {
                }
                return list;
        }
    }

    /**
     * Mirrors getMovieTypes. Category 5 uses the "/series" path and "/series?section=". The
     * default branch reads positions 14 to 19 of the same flattened dropdown list.
     */
    public final ArrayList getSeriesTypes(String url) {
        String title;
        String link;
        switch (category) {
            case 5:
                ArrayList<Info> list5 = new ArrayList<>();
                try {
                    Connection request = Jsoup.connect(url + "/series");
                    Document doc = request.get();
                    Elements genres = doc
                            .select("#filter")
                            .select(".row")
                            .select(".col-lg-3.col-md-6.col-12")
                            .select(".form-control")
                            .eq(0)
                            .select("option");
                    Log.d("TAG", "getAllTypeMovies: " + genres.html());
                    for (int i = 1; i < genres.size(); i++) {
                        title = genres.eq(i).text();
                        link = genres.eq(i).attr("value");

                        list5.add(new Info(title, url + "/series?section=" + link));
                    }
                } catch (IOException unused) {
                }
                return list5;
            default:
                ArrayList<Info> list = new ArrayList<>();

                try {
                    Connection request = Jsoup.connect(url);
                    Document doc = request.get();
                    Elements genres = doc.select(".BottomBarRecent")
                            .eq(1)
                            .select(".container")
                            .select(".ButtonsFilter")
                            .eq(0)
                            .select("li")
                            .select("ul.DropdownFilter")
                            .select("li");
                    // Fixed range 14 to 19, so six entries, padded with empty strings when the
                    // list is shorter.
                    for (int i = 14; i < 20; i++) {
                        title = genres
                                .eq(i).select("a").text();

                        link = genres
                                .eq(i).select("a").attr("href");
                        list.add(new Info(title, link));
                    }
                } catch (IOException ignored) {
                }
                return list;
        }
    }

    /**
     * Reads the default-layout detail page whatever the category is: .postTitle, .story
     * paragraphs, the .Poster image and the .InnerTrailer iframe. createdIn is always "". The
     * helper calls do switch on category, so their results depend on it. A fetch failure returns
     * the empty ContentMovies created first.
     */
    public final ContentMovies getContentDetails(String url) {
        ContentMovies detail = new ContentMovies();
        TypeMoviesAll allType = new TypeMoviesAll();
        String title;
        String createdIn;
        String cover;
        ArrayList<Info> categories;
        ArrayList<Info> widgetInfo;
        ArrayList relatedItems;
        String story;
        String videoUrl;
        String url2;
        try {
            Connection request = Jsoup.connect(url);
            Document doc = request.get();
            title = doc.select(".postTitle").text();
            createdIn = "";
            story = doc.select(".story").select("p").text();
            cover = doc.select(".Poster").select("img").attr("data-src");
            videoUrl = doc.select(".InnerTrailer").select("iframe").attr("data-src");
            Log.d("TAG", "getContentEsp: " + videoUrl);
            // getCategories, getRelatedItems and getWidgetInfos reuse the document already
            // fetched. Only getMovieList issues a second request, to the same url.
            categories = getCategories(doc);
            allType.setAllTypes(categories);
            relatedItems = getRelatedItems(doc);
            url2 = url;
            widgetInfo = getWidgetInfos(doc);
            ArrayList moreItems = getMovieList(url2);
            // An empty trailer data-src selects the overload that takes url2 twice and no video.
            // Any other value selects the overload that ends with videoUrl.
            detail = videoUrl.equals("") ? new ContentMovies(title, createdIn, url2, story, cover, url2, relatedItems, widgetInfo, allType, moreItems) : new ContentMovies(title, createdIn, url2, story, cover, relatedItems, widgetInfo, allType, moreItems, videoUrl);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return detail;

    }

    /**
     * Category 5 assembles the detail itself from one fetched page, branching on the URL. The
     * default branch resolves series pages to an episode URL and delegates to getContentDetails,
     * which fetches again.
     */
    public final ContentMovies getContent(String url) {
        ContentMovies detail = new ContentMovies();
        String title;
        String createdIn;
        String cover;
        ArrayList<Info> categories;
        String story;

        switch (category) {
            case 5:
                try {
                    Connection request = Jsoup.connect(url);
                    Document doc = request.get();
                    // "/movie/" is tested first, so a URL containing both substrings takes the
                    // movie path. A URL with neither returns the empty detail.
                    if (url.contains("/movie/")) {

                        title = doc
                                .select(".col-lg-7.pr-lg-4.col-md-5.col-sm-8.mb-4.mb-sm-0")
                                .select("h1")
                                .text();

                        cover = doc
                                .select(".movie-cover")
                                .select("picture")
                                .select(".img-fluid")
                                .attr("src");

                        story = doc
                                .select(".text-white.font-size-18")
                                .text();

                        createdIn = doc
                                .select(".font-size-16.text-white.mt-2.d-flex.align-items-center")
                                .select("span.mx-2")
                                .text();

                        TypeMoviesAll allType = new TypeMoviesAll();

                        categories = getCategories(doc);

                        // The movie path passes empty related and widget lists to the constructor
                        // rather than scraping them.
                        ArrayList relatedItems = new ArrayList<>();
                        ArrayList<Info> widgetInfo = new ArrayList<>();
                        allType.setAllTypes(categories);

                        String url2 = doc
                                .select(".btn.btn-light.btn-pill.d-flex.align-items-center")
                                .attr("href");
                        ArrayList<Info> watchingLinks = new ArrayList<>();

                        watchingLinks = getQualityLinks(doc);

                        // getGridMovies fetches the same url again, so each movie detail costs two
                        // requests.
                        ArrayList moreItems = getGridMovies(url);
                        detail = new ContentMovies(title, story, cover, relatedItems, widgetInfo, allType, moreItems, watchingLinks);
                    } else if (url.contains("/series/")) {

                        title = doc
                                .select(".col-lg-7.pr-lg-4.col-md-5.col-sm-8.mb-4.mb-sm-0")
                                .select("h1")
                                .text();

                        cover = doc
                                .select(".movie-cover")
                                .select("picture")
                                .select(".img-fluid")
                                .attr("src");

                        Log.d("TAG", "getContentMovies: ");

                        story = doc
                                .select(".widget.widget-style-1.mb-5")
                                .select(".widget-body")
                                .select(".text-white.font-size-18")
                                .select("p")
                                .text();

                        createdIn = doc
                                .select(".font-size-16.text-white.mt-2.d-flex.align-items-center")
                                .select("span.mx-2")
                                .text();

                        TypeMoviesAll allType = new TypeMoviesAll();

                        categories = getCategories(doc);

                        // With category 5, getRelatedItems returns Espo objects, which matches
                        // this declared element type.
                        ArrayList<Espo> relatedItems;
                        ArrayList<Info> widgetInfo = getWidgetInfos(doc);
                        relatedItems = getRelatedItems(doc);

                        allType.setAllTypes(categories);

                        String url2 = doc
                                .select(".btn.btn-light.btn-pill.d-flex.align-items-center")
                                .attr("href");
                        ArrayList<Info> watchingLinks = new ArrayList<>();

                        watchingLinks = getQualityLinks(doc);

                        ArrayList moreItems = getGridMovies(url);
                        detail = new ContentMovies(relatedItems, title, story, createdIn, url2, cover, allType, widgetInfo, moreItems);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
                return detail;

            default:
                try {
                    Connection request = Jsoup.connect(url);
                    Document doc = request.get();
                    // A series URL is followed to its last listed block. If that link is not
                    // itself a series page, it is treated as the episode to load. If it is, one
                    // more page is fetched and its last block is used. No deeper level is
                    // followed.
                    if (url.contains("/series/")) {

                        String url3 = "";

                        Elements episodes2 = doc.select("div.BlockItem");

                        // This guard keeps episodes2.size() - 1 from being -1, which would make
                        // jsoup's eq call get(-1) and throw.
                        if (episodes2.isEmpty()) {
                            return detail;
                        }
                        // The anchor list is indexed with the block count, so this gives the last
                        // block's link when each BlockItem holds exactly one anchor.
                        url3 = episodes2.select("a").eq(episodes2.size() - 1).attr("href");

                        Log.d("TAG", "getContentMovies: " + url3);

                        if (!url3.contains("/series/")) {
                            return getContentDetails(url3);
                        } else {

                            String nextUrl = "";

                            // This inner try keeps a failed second fetch from reaching the outer
                            // handler. nextUrl then stays "" and an empty ContentMovies is
                            // returned.
                            try {
                                Connection request2 = Jsoup.connect(url3);
                                Document doc2 = request2.get();
                                Elements episodes3 = doc2.select("div.BlockItem");
                                if (!episodes3.isEmpty()) {
                                    nextUrl = episodes3.select("a").eq(episodes3.size() - 1).attr("href");
                                }

                            } catch (IOException ignored) {
                            }

                            // Covers both an empty second page and a failed second fetch.
                            if (nextUrl.isEmpty()) {
                                return detail;
                            }
                            Log.d("TAG", "getContentMovies: 1452" + nextUrl);
                            // nextUrl is passed on without checking it for "/series/".
                            return getContentDetails(nextUrl);
                        }
                    } else {
                        // Non-series URLs are fetched again inside getContentDetails; the document
                        // already loaded here is not reused.
                        return getContentDetails(url);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
                return detail;
        }
    }

    /**
     * Category 5 returns Espo(title, href, cover) for each card. The default branch returns Info
     * pairs whose first field is the episode anchor's em text and whose second is its href.
     * Element types differ by category, so the raw list must be read according to the category.
     */
    public final ArrayList getRelatedItems(Document doc) {
        String title;
        String videoUrl;
        String cover;
        switch (category) {
            case 5:
                ArrayList<Espo> list5 = new ArrayList<>();
                // Titles, links and covers are indexed across all cards' flattened matches, so
                // they line up only when each card holds one text-white anchor and one img-fluid
                // image.
                Elements divs = doc.select(".row").select(".bg-primary2.p-4.col-lg-4.col-md-6.col-12");
                for (int i = 0; i < divs.size(); i++) {
                    title = divs
                            .select("a.text-white")
                            .eq(i)
                            .text();
                    videoUrl = divs
                            .select("a.text-white")
                            .eq(i)
                            .attr("href");
                    cover = divs
                            .select("img.img-fluid")
                            .eq(i)
                            .attr("src");
                    list5.add(new Espo(title, videoUrl, cover));
                }

                return list5;
            default:
                ArrayList<Info> list = new ArrayList<>();

                Elements divs2 = doc
                        .select(".EpisodesList")
                        .select(".EpisodeItem");

                for (int i = 0; i < divs2.size(); i++) {
                    videoUrl = divs2
                            .select("a")
                            .eq(i)
                            .select("em")
                            .text();

                    cover = divs2
                            .select("a")
                            .eq(i)
                            .attr("href");

                    list.add(new Info(videoUrl, cover));
                }

                return list;
        }
    }

    /**
     * The local variable category shadows the field, which is why the switch reads this.category.
     */
    public final ArrayList getCategories(Document doc) {
        String category;
        String categoryLink;

        switch (this.category) {
            case 5:
                ArrayList<Info> list5 = new ArrayList<>();
                // Category 5 takes every pill badge inside the info line. Its text becomes the
                // name and its href the link.
                Elements divs2 = doc.select(".font-size-16.d-flex.align-items-center.mt-3").select(".badge.badge-pill");
                for (int i = 0; i < divs2.size(); i++) {
                    category = divs2.eq(i).text();
                    categoryLink = divs2.eq(i).attr("href");
                    list5.add(new Info(category, categoryLink));
                }
                return list5;
            default:
                ArrayList<Info> list = new ArrayList<>();
                // The default branch takes every anchor under .SingleDetails.
                Elements divs = doc.select(".SingleDetails").select("a");
                for (int i = 0; i < divs.size(); i++) {
                    category = divs.select("a").eq(i).text();
                    categoryLink = divs.select("a").eq(i).attr("href");
                    list.add(new Info(category, categoryLink));
                }
                return list;
        }
    }

    /**
     * Builds Movie entries from the page at url. Category 5 reads grid cards and tags each entry
     * with 5. The default branch reads BlockItem blocks and tags each with 3, whatever the
     * category field holds. Both pass the source url, and both return the entries built so far if
     * the fetch fails.
     */
    public final ArrayList getMovieList(String url) {
        String title;
        String videoUrl;
        String cover;
        String trailerUrl;
        String views;

        switch (category) {
            case 5:
                ArrayList<Movie> list5 = new ArrayList<>();

                try {
                    Connection request = Jsoup.connect(url);
                    Document doc = request.get();
                    Elements divs = doc.select("div.col-lg-auto.col-md-4");
                    for (int i = 0; i < divs.size(); i++) {
                        title = divs
                                .select(".entry-title.font-size-14.m-0")
                                .select(".text-white")
                                .eq(i)
                                .text();

                        videoUrl = divs
                                .select(".entry-title.font-size-14.m-0")
                                .select(".text-white")
                                .eq(i)
                                .attr("href");

                        cover = divs
                                .select(".img-fluid.w-100.lazy")
                                .eq(i)
                                .attr("data-src");

                        // The text of the episode-number em goes into the trailerUrl slot. It is
                        // "" for cards without one.
                        trailerUrl = divs
                                .eq(i)
                                .select(".episode-number")
                                .select("em")
                                .text();

                        Elements views1 = divs
                                .eq(i)
                                .select(".badge.badge-pill.badge-light.ml-1");

                        // The second light badge is kept: badges ["HD", "1.2k"] give "1.2k". A
                        // card with fewer than two badges gives null rather than "".
                        if (views1.size() >= 2) {
                            views = views1
                                    .eq(1)
                                    .text();
                        } else {
                            views = null;
                        }
                        Log.d("TAG", "getMovies: " + views);

                        list5.add(new Movie(title, videoUrl, cover, trailerUrl, views, 5, url));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                return list5;
            default:
                ArrayList<Movie> list = new ArrayList<>();

                try {
                    Connection request = Jsoup.connect(url);
                    Document doc = request.get();
                    Elements divs = doc.select("div.BlockItem");
                    Log.d("TAG", "getMovies: " + divs.eq(0).html());
                    for (int i = 0; i < divs.size(); i++) {
                        title = divs
                                .select(".BlockTitle")
                                .eq(i)
                                .text();

                        videoUrl = divs
                                .select("a")
                                .eq(i)
                                .attr("href");

                        // Cover URLs are taken by index across all blocks' images, so alignment
                        // needs one img per block.
                        cover = divs
                                .select("img")
                                .eq(i)
                                .attr("data-src");

                        // Falls back to src when data-src is absent, for images that are not
                        // lazy-loaded.
                        if (cover.equals("")) {
                            cover = divs
                                    .select("img")
                                    .eq(i)
                                    .attr("src");
                            Log.d("TAG", "getMovies: " + cover);
                        }

                        trailerUrl = divs
                                .eq(i)
                                .select(".EPSNumber")
                                .select("em")
                                .text();

                        // The Ribbon text is used as views here. It is "" when a block has no
                        // ribbon, unlike the null used by the category 5 branch.
                        views = divs
                                .eq(i)
                                .select(".Ribbon")
                                .text();

                        list.add(new Movie(title, videoUrl, cover, trailerUrl, views, 3, url));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                return list;
        }
    }

    /**
     * Same field extraction as the category 5 branch of getMovieList, but with a different card
     * selector and no switch on category. Every entry is tagged 5 and carries the source url.
     */
    public final ArrayList getGridMovies(String url) {
        ArrayList<Movie> list = new ArrayList<>();

        String title;
        String videoUrl;
        String cover;
        String trailerUrl;
        String views;
        try {
            Connection request = Jsoup.connect(url);
            Document doc = request.get();
            Elements divs = doc.select("div.col-6.col-lg-2.col-md-4.mb-12");
            for (int i = 0; i < divs.size(); i++) {
                title = divs
                        .select(".entry-title.font-size-14.m-0")
                        .select(".text-white")
                        .eq(i)
                        .text();

                videoUrl = divs
                        .select(".entry-title.font-size-14.m-0")
                        .select(".text-white")
                        .eq(i)
                        .attr("href");

                cover = divs
                        .select(".img-fluid.w-100.lazy")
                        .eq(i)
                        .attr("data-src");

                trailerUrl = divs
                        .eq(i)
                        .select(".episode-number")
                        .select("em")
                        .text();

                Elements views1 = divs
                        .eq(i)
                        .select(".badge.badge-pill.badge-light.ml-1");

                if (views1.size() >= 2) {
                    views = views1
                            .eq(1)
                            .text();
                } else {
                    views = null;
                }
                Log.d("TAG", "getMovies: " + views);

                list.add(new Movie(title, videoUrl, cover, trailerUrl, views, 5, url));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Returns the href of the last pagination item's anchor. The result is "" both when the page
     * has no pagination and when the fetch fails.
     */
    public final String getNextPage(String url) {
        String str = "";

        switch (category) {
            case 5:
                try {
                    Connection request = Jsoup.connect(url);
                    Document doc = request.get();
                    Elements pages = doc
                            .select(".pagination.justify-content-center")
                            .select(".page-item.mx-1");

                    // Category 5 matches only .page-item.mx-1 items inside the centred pagination
                    // bar.
                    Log.d("TAG", "getNextPage: 1597" + pages.size());

                    if (!pages.isEmpty()) {
                        str = pages.eq(pages.size() - 1).select("a").attr("href");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return str;
            default:
                try {
                    Connection request = Jsoup.connect(url);
                    Document doc = request.get();
                    // The default branch takes every li under .pagination, so the last li decides
                    // the result.
                    Elements pages = doc
                            .select(".pagination")
                            .select("li");

                    Log.d("TAG", "getNextPage: " + pages.size());

                    if (!pages.isEmpty()) {
                        str = pages.eq(pages.size() - 1).select("a").attr("href");
                    }
                    Log.d("TAG", "getNextPage: " + str);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return str;
        }
    }

    /**
     * Category 5 reads the listed button-styled anchors inside every .widget-body. The default
     * branch reads the dropdown li entries of the series page and pairs anchor text with href by
     * index across all entries.
     */
    public final ArrayList getWidgetInfos(Document doc) {
        String title;
        String link;

        switch (category) {
            case 5:
                ArrayList<Info> list5 = new ArrayList<>();
                Elements divs = doc
                        .select(".widget-body")
                        .select("a.text-white-.ml-2.btn.btn-light.mb-2");
                for (int i = 0; i < divs.size(); i++) {
                    title = divs
                            .eq(i)
                            .text();

                    link = divs.eq(i).attr("href");

                    list5.add(new Info(title, link));
                }
                return list5;
            default:
                ArrayList<Info> list = new ArrayList<>();
                Elements divs2 = doc
                        .select(".SeriesSingle")
                        .select(".BottomBarRecent")
                        .select(".DropdownFilter")
                        .select("li");

                for (int i = 0; i < divs2.size(); i++) {
                    title = divs2
                            .select("a")
                            .eq(i)
                            .text();

                    // Titles and links come from the same flattened anchor list at the same index,
                    // so each pair always comes from one anchor.
                    link = divs2.select("a").eq(i).attr("href");

                    list.add(new Info(title, link));
                }
                return list;
        }
    }

}
