/*
 * Fetches web pages with Jsoup and turns CSS-selected elements into lists of Info and Item pairs,
 * Movie cards and ContentMovies detail objects. Some static helpers fetch a URL themselves, and
 * others parse a Document they are given, so one page can be read several times without another
 * request. The instance methods switch on variant to pick the selectors for one of two page
 * layouts. getContent is the widest entry point: it routes a detail page through the helpers, and
 * for variant 0 each helper fetches the same URL again. Most methods catch IOException and return
 * an empty or default result, so a failed request looks like an empty page.
 */
package app.scrape;

import android.util.Log;

import com.dornenex.scraping.model.ContentMovies;
import com.dornenex.scraping.model.Info;
import com.dornenex.scraping.model.Item;
import com.dornenex.scraping.model.Movie;
import com.dornenex.scraping.model.TypeMoviesAll;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.jsoup.Jsoup;

import org.jsoup.Connection;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import org.jsoup.select.Elements;

/**
 * The only instance state is the final variant field, so one instance can be shared freely; every
 * static method depends only on its arguments and the network.
 */
public final class MovieScraper {

    // Selects which site layout the instance methods parse (0 or any other value)
    public final int variant;

    public MovieScraper(int variant) {
        this.variant = variant;
    }

    /**
     * Sends a POST to url and keeps each anchor under .EpsList as Info(text, href), in document
     * order; if the request fails, the list comes back empty.
     */
    public static ArrayList getEpisodeList(String url) {
        Connection connection;
        ArrayList<Info> arrayList = new ArrayList<>();
        try {
            connection = Jsoup.connect(url);

            // Sets the User-Agent header to "Mozilla"; the requests here that skip this call send
            // whatever Jsoup uses by default.
            connection.userAgent("Mozilla");

            Document document = connection.post();
            Elements elementList = document.select(".EpsList").select("a");
            for (int i = 0; i < elementList.size(); i++) {
                // eq(i) wraps the i-th element in its own Elements, text() joins all descendant
                // text, and attr returns an empty string when the attribute is missing rather than
                // null.
                Info info = new Info(elementList.eq(i).text(), elementList.eq(i).attr("href"));
                arrayList.add(info);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return arrayList;
    }

    /**
     * GETs url and collects the anchors under .LeftBox as Info entries; if the request fails,
     * setAllTypes is never called and the object keeps whatever its no-argument constructor gave
     * it.
     */
    public static TypeMoviesAll getAllTypes(String url) {

        TypeMoviesAll typeMoviesAll = new TypeMoviesAll();

        try {
            ArrayList<Info> allTypes = new ArrayList<>();
            Connection connection = Jsoup.connect(url);
            connection.userAgent("Mozilla");
            Document document = connection.get();
            Elements elementList = document.select(".LeftBox").select("a");
            for (int i = 0; i < elementList.size(); i++) {

                String name = elementList.eq(i).text();
                String href = elementList.eq(i).attr("href");
                // This is a substring test, so an anchor with href "javascript:void(0)", such as a
                // toggle, is dropped, and so is any href that merely contains that text.
                if (!href.contains("javascript:void(0)")) {
                    allTypes.add(new Info(name, href));
                }

            }

            typeMoviesAll.setAllTypes(allTypes);

        } catch (IOException e) {
            e.printStackTrace();
        }

        // Logs on both success and failure, since it sits after the catch.
        Log.d("TAG", "getAllInformation: "
                + typeMoviesAll.toString());

        return typeMoviesAll;

    }

    /**
     * Each li under .seasons-list becomes one Info, named by its .BottomTitle text; Elements.attr
     * on the li's anchors returns the href of the first anchor that has one.
     */
    public static ArrayList getSeasons(String url) {

        ArrayList<Info> arrayList = new ArrayList<>();

        try {
            Connection connection = Jsoup.connect(url);
            connection.userAgent("Mozilla");
            Document document = connection.get();
            Elements elementList = document.select(".seasons-list").select("li");
            for (int i = 0; i < elementList.size(); i++) {
                Info info = new Info(elementList.eq(i).select(".BottomTitle").text(), elementList.eq(i).select("a").attr("href"));
                arrayList.add(info);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return arrayList;

    }

    /**
     * Parses an already fetched document, and the loop starts at index 1, so the first li is never
     * kept; five li elements give four items, and zero or one give an empty list. The name comes
     * from the anchor text, and the id from the li's own data-id attribute.
     */
    public static ArrayList getCategories(Document document) {

        ArrayList<Item> items = new ArrayList<>();
        Elements elementli = document.select(".CategoriesList").select("li");
        for (int j = 1; j < elementli.size(); j++) {

            Item item = new Item(elementli.eq(j).select("a").text(), elementli.eq(j).attr("data-id"));
            items.add(item);

        }

        return items;

    }

    /**
     * POSTs to url and returns the data-link of the third li (eq(2), zero-based) under
     * .serversList. Unlike the other fetchers it lets IOException reach the caller, and if fewer
     * than three items exist, eq gives an empty selection and the result is "".
     */
    public static String getWatchSource(String url) throws IOException {
        Connection connection;
        String getDocumentHTMLCodeSource = "";

            connection = Jsoup.connect(url);
            connection.userAgent("Mozilla");

            Document document = connection.post();
            getDocumentHTMLCodeSource = document.select(".serversList").select("li").eq(2).attr("data-link");
            Log.d("TAG", "getCodeSourceForPageWatch: " + getDocumentHTMLCodeSource);

        return getDocumentHTMLCodeSource;

    }

    /**
     * s is the page to fetch, img is a fallback poster, arrayList becomes the TypeMoviesAll list,
     * and movies and desc are stored as given. Two requests are made: a GET of s, then a POST to
     * the server endpoint. On IOException the result is the empty no-argument ContentMovies built
     * first.
     */
    public static ContentMovies getContentMoviesFull(String s, String img, ArrayList arrayList, ArrayList movies, String desc) {
        ContentMovies information = new ContentMovies();

        try {

            Connection connection = Jsoup.connect(s);
            Document document = connection.get();

            Log.d("TAG", "getContentMovies4:" + s);
            Log.d("TAG", "getContentMovies4: " + document.select(".SinglePoster").html());

            String title = document.select(".SingleContent").select("h1").text();

            // attr gives "" when the poster has no img, which is what the fallback check below
            // relies on.
            String imgID = document.select(".SinglePoster").select("img").attr("src");

            // Fall back to the poster passed in when the page has none
            if (imgID.equals("")) {
                imgID = img;
            }

            // Both lists are parsed from the document already in hand, so they cost no extra
            // request.
            ArrayList<Info> seasonsSections = getSeasonsSections(document);

            ArrayList<Info> episodes = getEpisodes(document);

            TypeMoviesAll typeMoviesAll = new TypeMoviesAll();

            // Takes the data-link of the second anchor in .serversWatchSide; if there is no such
            // anchor, this is "" and the request below still goes out with an empty id.
            String urlSeverWatch = document.select(".serversWatchSide").select("a").eq(1).attr("data-link");

            Log.d("TAG", "getContentMovies: " + urlSeverWatch);

            // The id is appended to the query string as-is, and the response is posted for rather
            // than fetched with GET.
            Connection serverSite = Jsoup.connect("https://tv.cimaaa4u.cfd/structure/server.php?id=" + urlSeverWatch);

            serverSite.userAgent("Mozilla");
            Document doc = serverSite.post();

            // The value named github is the src of the first iframe in the server response that
            // has one, and it fills the slot that getContent's variant 0 path fills with the watch
            // source.
            String github = doc.select("iframe").attr("src");

            Log.d("TAG", "getContentMovies: " + github);

            typeMoviesAll.setAllTypes(arrayList);

            information = new ContentMovies(title, "", s, desc, imgID, github, episodes, seasonsSections, typeMoviesAll, movies);
            return information;

        } catch (IOException e) {
            e.printStackTrace();
        }

        return information;
    }

    /**
     * Follows the same two-request path as getContentMoviesFull, but with no poster fallback,
     * description, types or related movies. It uses the five-argument constructor, then stores the
     * iframe src through setUrl_iframe.
     */
    public static ContentMovies getContentMovies(String s) {
        Connection connection;
        ContentMovies information = new ContentMovies();

        try {

            connection = Jsoup.connect(s);
            Document document = connection.get();

            String title = document.select(".SingleContent").select("h1").text();

            String imgID = document.select(".SinglePoster").select("img").attr("src");

            ArrayList<Info> seasonsSections = getSeasonsSections(document);

            ArrayList<Info> episodes = getEpisodes(document);

            String urlSeverWatch = document.select(".serversWatchSide").select("a").eq(1).attr("data-link");

            Log.d("TAG", "getContentMovies: " + urlSeverWatch);

            Connection serverSite = Jsoup.connect("https://tv.cimaaa4u.cfd/structure/server.php?id=" + urlSeverWatch);

            serverSite.userAgent("Mozilla");
            Document doc = serverSite.post();

            String github = doc.select("iframe").attr("src");

            information = new ContentMovies(title, imgID, episodes, seasonsSections, s);
            information.setUrl_iframe(github);

        } catch (IOException e) {
            e.printStackTrace();
        }

        return information;

    }

    /**
     * The loop runs once per li, but each pass indexes the combined list of anchors from all the
     * li elements. The i-th name and link therefore belong to the i-th li only when each li holds
     * exactly one anchor.
     */
    public static ArrayList getEpisodes(Document docCont) {

        ArrayList<Info> arrayList = new ArrayList<>();

        Elements episodesLI = docCont.select(".EpisodesSection").select("li");

        for (int i = 0; i < episodesLI.size(); i++) {

            String episodeName = episodesLI.select("a").eq(i).select("span").text();
            String episodeLink = episodesLI.select("a").eq(i).attr("href");

            Info info = new Info(episodeName, episodeLink);

            arrayList.add(info);
        }

        return arrayList;
    }

    /**
     * Reads the third .DropDownList (eq(2)) inside .MultiFilterInner; the genre and year helpers
     * use eq(0) and eq(1) of the same lists. All three skip the first li, as getCategories does.
     */
    public static ArrayList getFilterQualities(Document doc) {

        ArrayList<Item> filterQualities = new ArrayList<>();

        Elements filterELement = doc.select(".MultiFilterInner").select(".DropDownList").eq(2).select("li");

        for (int j = 1; j < filterELement.size(); j++) {

            Item filterCategory =
                    new Item(filterELement.eq(j).select("a").text(),
                            filterELement.eq(j).attr("data-id"));

            filterQualities.add(filterCategory);
        }

        return filterQualities;

    }

    /**
     * Takes every anchor under .SeasonsSectionsList as a name and URL pair, from a document the
     * caller has already fetched.
     */
    public static ArrayList getSeasonsSections(Document doc) {

        ArrayList<Info> seasonsSections = new ArrayList<>();

        Elements elementSeasonSectionList = doc.select(".SeasonsSectionsList").select("a");

        for (int i = 0; i < elementSeasonSectionList.size(); i++) {

            String seasonName = elementSeasonSectionList.eq(i).text();
            String seasonUrl = elementSeasonSectionList.eq(i).attr("href");

            Info info = new Info(seasonName, seasonUrl);

            seasonsSections.add(info);
        }

        return seasonsSections;

    }

    public static ArrayList getFilterGenres(Document doc) {

        ArrayList<Item> filterGenres = new ArrayList<>();

        Elements filterELement = doc.select(".MultiFilterInner").select(".DropDownList").eq(0).select("li");

        for (int j = 1; j < filterELement.size(); j++) {

            Item filterCategory =
                    new Item(filterELement.eq(j).select("a").text(),
                            filterELement.eq(j).attr("data-id"));

            filterGenres.add(filterCategory);
        }

        return filterGenres;

    }

    // Information

    public static ArrayList getInformation(Document doc) {

        // Pairs each anchor's text and href from .InformationList; like getEpisodes, it counts li
        // elements but indexes the combined anchor list.
        ArrayList<Info> arrayList = new ArrayList<>();

        Elements informationsLI = doc.select(".InformationList").select("li");

        for (int i = 0; i < informationsLI.size(); i++) {

            String information = informationsLI.select("a").eq(i).text();
            String inforamtionURL = informationsLI.select("a").eq(i).attr("href");

            Info info = new Info(information, inforamtionURL);

            arrayList.add(info);
        }

        return arrayList;

    }

    /**
     * Year options come from the second dropdown (eq(1)), again skipping its first li.
     */
    public static ArrayList getFilterYears(Document doc) {

        ArrayList<Item> filterYears = new ArrayList<>();

        Elements filterELement = doc.select(".MultiFilterInner").select(".DropDownList").eq(1).select("li");

        for (int j = 1; j < filterELement.size(); j++) {

            Item filterCategory =
                    new Item(filterELement.eq(j).select("a").text(),
                            filterELement.eq(j).attr("data-id"));

            filterYears.add(filterCategory);
        }

        return filterYears;

    }

    /**
     * Both branches return the top-level menu links as Info entries and give back the list built
     * so far, empty, when the request fails. Variant 0 reads the li.menu-item entries of
     * #menu-item-104 and sends the "Mozilla" user agent; any other variant reads .sub-menu under
     * #menu-item-340504 inside .NavigationMenu, with no user agent set.
     */
    public final ArrayList getMainMenu(String str) {
        Connection connection;
        ArrayList<Info> arrayList2 = new ArrayList<>();
        Info info;

        switch (this.variant){

            case 0:
                try {
                    connection = Jsoup.connect(str);
                    connection.userAgent("Mozilla");
                    // Each select searches inside the previous matches, so this narrows to ul
                    // elements inside the menu item and then to li.menu-item inside those.
                    Elements menuItems = connection.get().select("#menu-item-104").select("ul").select("li.menu-item");
                    for (int i = 0; i < menuItems.size(); i++) {
                        info = new Info(menuItems.eq(i).select("a").text(), menuItems.eq(i).select("a").attr("href"));
                        arrayList2.add(info);
                    }
                    return arrayList2;
                } catch (IOException ignored) {
                    return arrayList2;
                }

                default:
                    try {
                        Document document = Jsoup.connect(str).get();
                        Elements menuItems = document.select(".NavigationMenu").select("#menu-item-340504").select(".sub-menu").select("li.menu-item");
                        for (int i2 = 0; i2 < menuItems.size(); i2++) {
                            Info info2 = new Info(menuItems.eq(i2).select("a").text(), menuItems.eq(i2).select("a").attr("href"));
                            arrayList2.add(info2);
                        }
                        return arrayList2;
                    } catch (IOException ignored) {
                        return arrayList2;
                    }
        }

    }

    /**
     * Mirrors getMainMenu for the second menu: #menu-item-105 for variant 0, and #menu-item-23
     * under .NavigationMenu otherwise.
     */
    public final ArrayList getSecondaryMenu(String url) {
        switch (this.variant){
            case 0:
                ArrayList arrayList = new ArrayList<>();
                try {
                    Connection connection = Jsoup.connect(url);
                    connection.userAgent("Mozilla");
                    Elements menuItems = connection.get().select("#menu-item-105").select("ul").select("li.menu-item");
                    for (int i = 0; i < menuItems.size(); i++) {
                        arrayList.add(new Info(menuItems.eq(i).select("a").text(), menuItems.eq(i).select("a").attr("href")));
                    }
                } catch (IOException ignored) {
                }

                return arrayList;

                default:
                    ArrayList<Info> arrayList2 = new ArrayList<>();
                    try {
                        Document document = Jsoup.connect(url).get();
                        Elements menuItems = document.select(".NavigationMenu").select("#menu-item-23").select(".sub-menu").select("li.menu-item");
                        for (int i2 = 0; i2 < menuItems.size(); i2++) {
                            arrayList2.add(new Info(menuItems.eq(i2).select("a").text(), menuItems.eq(i2).select("a").attr("href")));
                        }
                        return arrayList2;
                    } catch (IOException ignored) {
                        return arrayList2;
                    }
        }

    }

    /**
     * The default label comes first in the switch, but Java still sends variant 0 to its own case.
     * Both branches build Movie cards from a listing page and return an empty list if the request
     * fails.
     */
    public final ArrayList getMovies(String url) {

        switch (this.variant){

            default:

                ArrayList<Movie> arrayList = new ArrayList<>();
                try {
                    Elements movieBlock = Jsoup.connect(url).get().select(".MovieBlock");
                    for (int i = 0; i < movieBlock.size(); i++) {
                        // Title and link index the combined .BoxTitle and anchor lists across all
                        // blocks, so they line up only when each block has exactly one of each.
                        String title = movieBlock.select(".BoxTitle").eq(i).text();
                        String link = movieBlock.select("a").eq(i).attr("href");
                        // Removes the CSS wrapper from the inline style;
                        // "background-image:url(a.jpg);" becomes "a.jpg". A style written any
                        // other way passes through unchanged.
                        String replace = movieBlock.select(".Half1").eq(i).attr("style").replace("background-image:url(", "").replace(");", "");
                        String episodeNumber = movieBlock.eq(i).select(".Number").select("span").text();
                        // The default branch passes an empty label and the constant 2, where
                        // variant 0 passes the page's .label text and 9; url records the listing
                        // page each card came from.
                        arrayList.add(new Movie(title, link, replace, episodeNumber, "", 2, url));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return arrayList;

                case 0:
                    Connection connection;
                    ArrayList<Movie> arrayList2 = new ArrayList<>();
                    try {
                        connection = Jsoup.connect(url);
                        connection.userAgent("Mozilla");
                        Elements movieItem = connection.get().select(".movieItem");
                        for (int i2 = 0; i2 < movieItem.size(); i2++) {

                        Log.d("TAG", "getMovies: "+movieItem.size());

                        String itemTitle = movieItem.select(".BottomTitle").eq(i2).text();

                        // Elements.attr returns the href of the first anchor in the item that has
                        // one.
                        String itemLink = movieItem.eq(i2).select("a").attr("href");

                        String itemPoster = movieItem.eq(i2).select("img").attr("src");

                        String itemEpisode = movieItem.eq(i2).select(".number_episode").select("em").text();

                        String itemLabel = movieItem.eq(i2).select(".label").text();

                        arrayList2.add(new Movie(itemTitle, itemLink, itemPoster, itemEpisode, itemLabel, 9, url));

                    }
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                    return arrayList2;
        }

    }

    /**
     * Returns the href of the pagination "next" link, or "" when there is none or the request
     * fails, so a last page and a failed fetch look the same. Variant 0 only matches an anchor
     * with both classes, while the other layout accepts any element with both.
     */
    public final String getNextPageUrl(String sURL) {

        switch (this.variant){

            case 0:

                String nextPageUrl = "";

                try {
                    Connection connection = Jsoup.connect(sURL);
                    connection.userAgent("Mozilla");
                    Document document = connection.get();

                    nextPageUrl = document.select("a.next.page-numbers").attr("href");
                } catch (IOException e) {
                    e.printStackTrace();
                }

                return nextPageUrl;

                default:

                    String nextPageURL = "";
                    try {
                        Document document = Jsoup.connect(sURL).get();
                        nextPageURL = document.select(".next.page-numbers").attr("href");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return nextPageURL;
        }

    }

    /**
     * For the other layout, the page is fetched once to pick a path; for variant 0, the page is
     * read in full and its parts are gathered through the static helpers, each of which fetches
     * the same URL again.
     */
    public final ContentMovies getContent(String str) {

        switch (this.variant){

            default:

                ContentMovies contentMovies = new ContentMovies();
                try {
                    Document document = Jsoup.connect(str).get();
                    // Stops at the first span.WatchNow with any text; a page whose WatchNow spans
                    // are all empty, or that has none, takes the simpler getContentMovies path.
                    Iterator<Element> it = document.select("span.WatchNow").iterator();
                    boolean hasWatchNow = false;
                    while (it.hasNext()) {
                        if (it.next().hasText()) {
                            hasWatchNow = true;
                            break;
                        }
                    }

                    if (hasWatchNow) {

                        Log.d("TAG", "getContentMovies: page info");

                        String shortDesc = document.select(".Story").select("p").text();

                        String img = document.select(".SinglePoster").select("img").attr("src");

                        ArrayList<Info> arrayList = getInformation(document);

                        // The second anchor of .SingleContentSide gives the URL of the page that
                        // getContentMoviesFull then fetches.
                        String bestServer = document.select(".SingleContentSide").select("a").eq(1).attr("href");

                        // Skip a javascript placeholder link and take the next one
                        if (bestServer.contains("javascript")) {

                            bestServer = document.select(".SingleContentSide").select("a").eq(2).attr("href");
                        }

                        // Calls getMovies on this same page, which requests it a second time, so
                        // the cards listed here become the related movies.
                        ArrayList movies = getMovies(str);

                        contentMovies = getContentMoviesFull(bestServer, img, arrayList, movies, shortDesc);
                    } else {
                        // getContentMovies fetches str again rather than reusing the document
                        // loaded above.
                        contentMovies = getContentMovies(str);
                    }
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                return contentMovies;

                case 0:
                    ArrayList<Movie> movies = new ArrayList<>();
                    ContentMovies contentMovies2 = new ContentMovies();
                    try {
                        Connection connection = Jsoup.connect(str);
                        connection.userAgent("Mozilla");
                        // Typed as Element, because only select calls on the root are needed here.
                        Element document = connection.get();
                        String title = document.select(".singleTitle").text();
                        String description = document.select(".container").select(".extra-content").eq(0).select("p").text();
                        // Of the helper calls, only this one can throw IOException; getAllTypes,
                        // getSeasons, getEpisodeList and getMovies catch their own failures and
                        // return empty results. Together they send five more requests to str, two
                        // of them POSTs.
                        String watchSource = getWatchSource(str);
                        String thumbnail = document.select(".single-thumbnail").select("img").attr("src");
                        TypeMoviesAll allTypes = getAllTypes(str);
                        ArrayList seasons = getSeasons(str);
                        ArrayList episodeList = getEpisodeList(str);
                        ArrayList movieList = getMovies(str);
                        // watchSource fills both the slot where getContentMoviesFull passes the
                        // page URL and the slot where it passes the iframe src.
                        contentMovies2 = new ContentMovies(title, "", watchSource, description, thumbnail, watchSource, episodeList, seasons, allTypes, movieList);
                    } catch (IOException e) {
                        // Reached when the page itself or getWatchSource fails, in which case the
                        // title and description already read are discarded and the empty
                        // ContentMovies is returned.
                        e.printStackTrace();
                    }
                    return contentMovies2;
        }

    }
}
