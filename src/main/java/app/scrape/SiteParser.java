/*
 * Scrapes listing, menu and detail pages with Jsoup and turns their HTML into Info, Movie,
 * SliderMovie and TypeMoviesAll objects. The immutable type picks one of two page layouts: each of
 * the four public instance methods dispatches to a private Shahid or Cima variant, while the
 * static methods work the same whatever the type. Each network method blocks on Connection.get(),
 * selects elements with CSS selectors and reads fields by index. Every method except
 * getWatchServer catches IOException and returns what it has built, which is empty or default when
 * the fetch itself fails.
 */
package app.scrape;

import android.util.Log;

import com.dornenex.scraping.model.Info;
import com.dornenex.scraping.model.Movie;
import com.dornenex.scraping.model.SliderMovie;
import com.dornenex.scraping.model.TypeMoviesAll;

import java.io.IOException;
import java.util.ArrayList;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.jsoup.nodes.Document;

public final class SiteParser {
    /**
     * Only 0 selects the Shahid variants; every other value, negative ones included, falls to the
     * Cima variants through the default branch.
     */
    public final int type;

    public SiteParser(int type) {
        this.type = type;
    }

    /**
     * The result is an empty list when the page cannot be fetched, because both variants swallow
     * IOException before adding anything.
     */
    public final ArrayList<Info> getTopMenu(String link) {
        switch (type) {
            case 0:
                return getTopMenuShahid(link);
            default:
                return getTopMenuCima(link);
        }
    }

    public final ArrayList<Info> getSideMenu(String link) {
        switch (type) {
            case 0:
                return getSideMenuShahid(link);
            default:
                return getSideMenuCima(link);
        }
    }

    /**
     * Both variants store the listing url in each Movie; the Cima variant also passes the constant
     * 1 and the Shahid variant the constant 8.
     */
    public final ArrayList<Movie> getMovies(String url) {
        switch (type) {
            case 0:
                return getMoviesShahid(url);
            default:
                return getMoviesCima(url);
        }
    }

    /**
     * Returns the href of the page's next-page link, or "" when the page has none or the fetch
     * fails, so callers get no exception at the last page.
     */
    public final String getNextPage(String link) {
        switch (type) {
            case 0:
                return getNextPageShahid(link);
            default:
                return getNextPageCima(link);
        }
    }

    private ArrayList<Info> getTopMenuCima(String baseUrl) {
        ArrayList<Info> categories = new ArrayList<>();
        Connection connectionRequest = null;
        Document document = null;

        try {
            connectionRequest = Jsoup.connect(baseUrl);
            document = connectionRequest.get();

            Elements elements = document.select(".NavigationMenu").select("#menu-item-135491").select(".sub-menu").select("li.menu-item");
            for (int i = 0; i < elements.size(); i++) {
                // select("a") matches every anchor in the li, so text() joins the texts of all of
                // them with spaces, while attr("href") takes the first anchor that has an href; an
                // li without anchors still yields an Info with empty title and url.
                String title = elements.eq(i).select("a").text();
                String url = elements.eq(i).select("a").attr("href");
                categories.add(new Info(title, url));
            }
        } catch (IOException ignored) {
        }
        // Nothing is added before get() returns, so an IOException always leaves this list empty.
        return categories;
    }

    /**
     * Same steps as getTopMenuCima, but reads the sub-menu of a different menu item id.
     */
    private ArrayList<Info> getSideMenuCima(String baseUrl) {
        ArrayList<Info> categories = new ArrayList<>();
        Connection connectionRequest = null;
        Document document = null;

        try {
            connectionRequest = Jsoup.connect(baseUrl);
            document = connectionRequest.get();

            Elements elements = document.select(".NavigationMenu").select("#menu-item-135497").select(".sub-menu").select("li.menu-item");
            for (int i = 0; i < elements.size(); i++) {
                String title = elements.eq(i).select("a").text();
                String url = elements.eq(i).select("a").attr("href");
                categories.add(new Info(title, url));
            }
        } catch (IOException ignored) {
        }
        return categories;
    }

    private ArrayList<Movie> getMoviesCima(String url) {
        ArrayList<Movie> list = new ArrayList<>();
        Connection connectionRequest = null;
        Document document = null;
        try {
            connectionRequest = Jsoup.connect(url);
            document = connectionRequest.get();
            Elements elements = document.select(".Grid--WecimaPosts").select(".GridItem");
            for (int i = 0; i < elements.size(); i++) {
                String title = elements.eq(i).select("a").attr("title");
                String link = elements.eq(i).select("a").attr("href");
                // The poster URL is cut out of an inline style in two steps: for
                // "--image:url(p.jpg);" this replace leaves "p.jpg);", and the replace after the
                // dubbing check removes ");" to give "p.jpg".
                String poster = elements.eq(i).select("a").select("span.BG--GridItem").attr("data-lazy-style").replace("--image:url(", "");
                String movieDate = elements.eq(i).select(".Episode--number").select("span").text();
                String movieTimeFrom = elements.eq(i).select(".modablaj").text();
                // Any non-empty text in .modablaj is replaced by one fixed Arabic label, so
                // movieTimeFrom is either that label or "".
                if (!movieTimeFrom.equals("")) {
                    movieTimeFrom = "مدبلجة";
                }
                poster = poster.replace(");", "");
                Movie movie = new Movie(title, link, poster, movieDate, movieTimeFrom, 1, url);
                list.add(movie);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Only get() throws IOException, so the list is still empty here; the reassignment
            // leaves the result the same.
            list = new ArrayList<>();
        }
        return list;
    }

    private String getNextPageCima(String link) {
        String nextUrl = "";
        Document document;
        try {
            document = Jsoup.connect(link).get();
            // attr("href") on an empty selection returns "", so a page without a
            // .next.page-numbers element also yields "".
            nextUrl = document.select(".next.page-numbers").attr("href");

        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.d("TAG", "getNextPage:152 " + nextUrl);
        return nextUrl;
    }

    /**
     * Static and offline: parses an element the caller has already fetched.
     */
    public static ArrayList<SliderMovie> getSliderMovies(Element sliderDocument) {
        ArrayList<SliderMovie> sliderMovies = new ArrayList<>();
        Elements elements = sliderDocument.select(".movies");
        for (int i = 0; i < elements.size(); i++) {
            // Each field is the i-th match across all .movies blocks, not a lookup inside the i-th
            // block, so a block missing .name shifts every later name onto the wrong entry.
            String name = elements.select(".name").eq(i).text();
            // Logs the HTML of all blocks on every iteration.
            Log.d("TAG", new StringBuilder("getSliderMovies: ").append(elements.html()).toString());
            String type = elements.select(".type").eq(i).text();
            String rate = elements.select(".rate").eq(i).text();
            String image = elements.select(".image").eq(i).text();
            String url = elements.select(".url").eq(i).text();

            String web = elements.select(".web").eq(i).text();
            Log.d("TAG", "getSliderMovies: " + web);
            // parseInt accepts only an integer string, so "12" gives 12 but "" or "12a" throws
            // NumberFormatException; it is not caught, so one bad block fails the whole call and
            // no partial list is returned.
            int cpa = Integer.parseInt(web);
            SliderMovie sliderMovie = new SliderMovie(name, image, rate, type, url, cpa);
            sliderMovies.add(sliderMovie);
        }
        return sliderMovies;

    }
    private ArrayList<Info> getTopMenuShahid(String baseUrl) {
        ArrayList<Info> categories = new ArrayList<>();
        Connection connectionRequest;
        Document document;
        try {
            connectionRequest = Jsoup.connect(baseUrl);
            // userAgent changes the connection in place, so its return value need not be kept, but
            // it must run before get() to be sent.
            connectionRequest.userAgent("Mozilla");
            document = connectionRequest.get();
            // select("ul") also matches nested lists, so menu items at any depth under
            // menu-item-180 are returned in document order.
            Elements elements = document.select(".SlideNavigationMenu").select("#menu-item-180")
                    .select("ul").select("li.menu-item");
            for (int i = 0; i < elements.size(); i++) {
                String title = elements.eq(i).select("a").text();
                String url = elements.eq(i).select("a").attr("href");
                categories.add(new Info(title, url));
            }

        } catch (IOException ignored) {
        }
        return categories;
    }

    /**
     * Same steps as getTopMenuShahid, but under a different menu item id.
     */
    private ArrayList<Info> getSideMenuShahid(String baseUrl) {
        ArrayList<Info> categories = new ArrayList<>();
        Connection connectionRequest;
        Document document;
        try {
            connectionRequest = Jsoup.connect(baseUrl);
            connectionRequest.userAgent("Mozilla");
            document = connectionRequest.get();
            Elements elements = document.select(".SlideNavigationMenu").select("#menu-item-438728")
                    .select("ul").select("li.menu-item");
            for (int i = 0; i < elements.size(); i++) {
                String title = elements.eq(i).select("a").text();
                String url = elements.eq(i).select("a").attr("href");
                categories.add(new Info(title, url));
            }

        } catch (IOException ignored) {
        }
        return categories;
    }

    private ArrayList<Movie> getMoviesShahid(String url) {
        ArrayList<Movie> list = new ArrayList<>();
        Connection connectionRequest;
        Document document;
        try {
            connectionRequest = Jsoup.connect(url);
            connectionRequest.userAgent("Mozilla");
            // 60000 ms gives one minute for connecting and reading; a slower page raises an
            // IOException, so the method returns an empty list.
            connectionRequest.timeout(60000);
            document = connectionRequest.get();
            Log.d("TAG", "getMovies: " + document.select(".MovieBlock").html());
            Elements div = document.select(".MovieBlock");
            for (int i = 0; i < div.size(); i++) {
                Log.d("TAG", "getMovies: " + div.size());
                // The title is the i-th .BlockName across the whole selection, while link, poster
                // and the two labels below come from inside the i-th block, so the two stay
                // aligned only when every block has exactly one .BlockName.
                String title = div.select(".BlockName").eq(i).select("h4").text();
                String link = div.eq(i).select("a").attr("href");
                String poster = div.eq(i).select("img").attr("data-src");
                String movieTime = div.eq(i).select(".number").text();
                String movieTimeFrom = div.eq(i).select(".category").text();
                Movie movie = new Movie(title, link, poster, movieTime, movieTimeFrom, 8, url);
                list.add(movie);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }

    private String getNextPageShahid(String link) {
        String nextUrl = "";
        Connection connectionRequest;
        Document document;
        try {
            connectionRequest = Jsoup.connect(link);
            connectionRequest.userAgent("Mozilla");
            document = connectionRequest.get();
            // Unlike the Cima selector, only anchors with both classes match.
            nextUrl = document.select("a.next.page-numbers").attr("href");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return nextUrl;
    }
    /**
     * Static version of the Cima grid parse that searches .GridItem anywhere on the page, not only
     * inside the posts grid, and builds each Movie without the listing url or the constant used by
     * the instance methods.
     */
    public static ArrayList<Movie> getGridMovies(String url) {
        ArrayList<Movie> list = new ArrayList<>();
        Connection connectionRequest;
        Document document;
        try {
            connectionRequest = Jsoup.connect(url);
            document = connectionRequest.get();
            Elements elements = document.select(".GridItem");
            for (int i = 0; i < elements.size(); i++) {
                String title = elements.eq(i).select("a").attr("title");
                String link = elements.eq(i).select("a").attr("href");
                String poster = elements.eq(i).select("a").select("span.BG--GridItem").attr("data-lazy-style").replace("--image:url(", "");
                String movieDate = elements.eq(i).select(".Episode--number").select("span").text();
                String movieTimeFrom = elements.eq(i).select(".modablaj").text();
                if (!movieTimeFrom.equals("")) {
                    movieTimeFrom = "مدبلجة";
                }
                poster = poster.replace(");", "");
                list.add(new Movie(title, link, poster, movieDate, movieTimeFrom, 1));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }

    public static ArrayList<Info> getEpisodeList(String url) {
        ArrayList<Info> episodesInfo = new ArrayList<>();
        Connection connectionRequest;
        Document document;
        try {
            connectionRequest = Jsoup.connect(url);
            connectionRequest.userAgent("Mozilla");
            document = connectionRequest.get();
            // Each anchor inside .ContainerEpisodesList becomes one Info from its own text and
            // href.
            Elements elements = document.select(".ContainerEpisodesList").select("a");
            for (int i = 0; i < elements.size(); i++) {
                String title = elements.eq(i).text();
                String link = elements.eq(i).attr("href");
                Info episode = new Info(title, link);
                episodesInfo.add(episode);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return episodesInfo;
    }

    public static ArrayList<Info> getSeasonList(String url) {
        ArrayList<Info> _SeasonsList = new ArrayList<>();
        Connection connectionRequest;
        Document document;
        try {
            connectionRequest = Jsoup.connect(url);
            connectionRequest.userAgent("Mozilla");
            document = connectionRequest.get();
            Elements
                    elements = document.select(".SeasonsListHolder").select("li");
            for (int i = 0; i < elements.size(); i++) {
                String number = elements.eq(i).text();
                // Every season entry carries the same url, the page that was fetched, so only the
                // li text tells the entries apart.
                Info episode = new Info(number, url);
                _SeasonsList.add(episode);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return _SeasonsList;
    }

    /**
     * Offline: reads anchors under .List--Seasons--Episodes from an element the caller already
     * parsed.
     */
    public static ArrayList<Info> getListSeasonEpisodes(Element seriesDocument) {
        ArrayList<Info> episodesInfo = new ArrayList<>();
        Elements elements = seriesDocument.select(".List--Seasons--Episodes").select("a");
        for (int i = 0; i < elements.size(); i++) {
            String title = elements.eq(i).text();
            String link = elements.eq(i).attr("href");
            Info episode = new Info(title, link);
            episodesInfo.add(episode);
        }
        return episodesInfo;
    }

    public static ArrayList<Info> getSeasonEpisodes(Element seriesDocument) {
        ArrayList<Info> episodesInfo = new ArrayList<>();
        Elements elements = seriesDocument.select(".Episodes--Seasons--Episodes").select("a");
        for (int i = 0; i < elements.size(); i++) {
            // "episodetitle" has no dot or hash, so it is a tag selector matching elements named
            // episodetitle inside the i-th anchor; the title is "" when the anchor has none.
            String title = elements.select("a").eq(i).select("episodetitle").text();
            String link = elements.select("a").eq(i).attr("href");
            Info episode = new Info(title, link);
            episodesInfo.add(episode);
        }
        return episodesInfo;
    }

    /**
     * Makes one request: it reads the server-page link from the given element, fetches it with
     * Referer set to url, and returns the data-link of the first li in .containerServers, or "" if
     * there is none. IOException propagates to the caller here, unlike every other method.
     */
    public static String getWatchServer(Element document, String url) throws IOException {
        String linkServers = document.select(".WatchButtons").select("a").attr("href");
        Connection connectionRequest = Jsoup.connect(linkServers);
        connectionRequest.userAgent("Mozilla");
        connectionRequest.header("Referer", url);
        Document doc = connectionRequest.get();
        return doc.select(".containerServers").select("li").eq(0).attr("data-link");

    }

    public static TypeMoviesAll getMetaInfo(String baseUrl) {
        TypeMoviesAll info = new TypeMoviesAll();
        Connection connectionRequest;
        Document document;
        try {
            ArrayList<Info> list = new ArrayList<>();
            connectionRequest = Jsoup.connect(baseUrl);
            connectionRequest.userAgent("Mozilla");
            document = connectionRequest.get();
            Elements elements = document.select(".MetaTermsInfo").select("a");
            for (int i = 0; i < elements.size(); i++) {
                String title = elements.eq(i).text();
                String link = elements.eq(i).attr("href");
                // Anchors whose href contains "javascript:void(0)" are skipped, so only real links
                // reach setAllTypes.
                if (!link.contains("javascript:void(0)")) {
                    list.add(new Info(title, link));
                }
            }
            // Reached only when the fetch succeeds; after an IOException the returned object keeps
            // whatever TypeMoviesAll's constructor set.
            info.setAllTypes(list);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.d("TAG", new StringBuilder("getAllInformation: ").append(info.toString()).toString());
        return info;
    }

    public static TypeMoviesAll getMovieDetails(String baseUrl) {
        TypeMoviesAll info = new TypeMoviesAll();
        Connection connectionRequest;
        Document document;
        try {
            connectionRequest = Jsoup.connect(baseUrl);
            document = connectionRequest.get();

            // Keys and values are paired by index across all rows, the i-th span that is a direct
            // child of an li with the i-th p, so each li must hold exactly one such span and one p
            // or later keys read the wrong value.
            Elements elements = document.select(".Terms--Content--Single-begin").select("li");
            for (int i = 0; i < elements.size(); i++) {
                String keyElement = elements.select(" li > span").eq(i).text();
                // The key is compared with fixed Arabic labels; an unmatched label is ignored, and
                // a label that repeats overwrites the earlier value.
                if (keyElement.equals("الإسم بالعربي")) {
                    String nameArabic = elements.select("p").eq(i).text();
                    info.setNameArabic(nameArabic);
                } else if (keyElement.equals("المدة")) {
                    String temp = elements.select("p").eq(i).text();
                    info.setTemps(temp);
                } else {
                    // For this label every link in the value is kept as a list, while the three
                    // branches below keep only the first link.
                    if (keyElement.equals("النوع")) {
                        ArrayList<Info> typesArray = new ArrayList<>();
                        Elements linkElements = elements.select("p").eq(i).select("a");
                        for (int j = 0; j < linkElements.size(); j++) {
                            String title = linkElements.eq(j).text();
                            String link = linkElements.eq(j).attr("href");
                            typesArray.add(new Info(title, link));
                        }
                        info.setAllTypes(typesArray);
                    } else if (keyElement.equals("الجودة")) {
                        ArrayList<Info> qual = new ArrayList<>();
                        Elements linkElements = elements.select("p").eq(i).select("a");
                        for (int j = 0; j < linkElements.size(); j++) {
                            String title = linkElements.eq(j).text();
                            String link = linkElements.eq(j).attr("href");
                            qual.add(new Info(title, link));
                        }
                        // When the value has no anchors, the setter is not called and the field
                        // keeps its default.
                        if (!qual.isEmpty()) {
                            info.setQuality(qual.get(0));
                        }
                    } else if (keyElement.equals("البلد")) {
                        ArrayList<Info> qual = new ArrayList<>();
                        Elements linkElements = elements.select("p").eq(i).select("a");
                        for (int j = 0; j < linkElements.size(); j++) {
                            String title = linkElements.eq(j).text();
                            String link = linkElements.eq(j).attr("href");
                            qual.add(new Info(title, link));
                        }
                        if (!qual.isEmpty()) {
                            info.setContry(qual.get(0));
                        }
                    } else if (keyElement.equals("التصنيف")) {
                        ArrayList<Info> qual = new ArrayList<>();
                        Elements linkElements = elements.select("p").eq(i).select("a");
                        for (int j = 0; j < linkElements.size(); j++) {
                            String title = linkElements.eq(j).text();
                            String link = linkElements.eq(j).attr("href");
                            qual.add(new Info(title, link));
                        }
                        if (!qual.isEmpty()) {
                            info.setTasnife(qual.get(0));
                        }
                    }
                }

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return info;
    }
}
