/*
 * Fetches pages with jsoup and maps their HTML, by CSS selectors, into Info, Item, Movie,
 * TypeMoviesAll and ContentMovies values. The instance field siteType chooses between two selector
 * sets: 3 picks one page layout, and every other value falls to the default branch. Static helpers
 * either fetch a URL themselves or read a Document the caller already loaded, and getContent and
 * scrapeContentDetails combine them into one ContentMovies. Every fetching method catches
 * IOException, so such a failure yields an empty list, an empty string or a default-constructed
 * ContentMovies instead of an exception.
 */
package app.scraper;

import android.util.Log;

import com.dornenex.scraping.model.ContentMovies;
import com.dornenex.scraping.model.Info;
import com.dornenex.scraping.model.Item;
import com.dornenex.scraping.model.Movie;
import com.dornenex.scraping.model.TypeMoviesAll;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Connection;

import org.jsoup.Jsoup;

import org.jsoup.nodes.Element;

import org.jsoup.select.Elements;

import org.jsoup.nodes.Document;

public final class MovieScraper {
    public final int siteType;

    public MovieScraper(int i) {
        this.siteType = i;
    }

    /**
     * Fetches with a desktop browser user agent and turns each anchor inside any .epAll element
     * into an Info of its text and href, in document order. A failed fetch or no match gives an
     * empty list.
     */
    public static ArrayList<Info> scrapeAllMovies(String str) {
        ArrayList<Info> arrayList = new ArrayList<>();
        try {
            Connection request = Jsoup.connect(str);
            request.userAgent("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_9_2) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/33.0.1750.152 Safari/537.36");
            Document document = request.get();
            Elements links = document.select(".epAll").select("a");
            Log.d("TAG", "getAllMovies_FaselHD: 123");
            int i = 0;
            while (i < links.size()) {
                String title = links.eq(i).text();
                String href = links.eq(i).attr("href");
                arrayList.add(new Info(title, href));
                i++;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Only anchors in the first div.col-xl-6 under #singleList are read, and this request sends no
     * custom user agent. If the fetch fails, setAllTypes is never called and the bare
     * TypeMoviesAll is still logged and returned.
     */
    public static TypeMoviesAll scrapeAllTypes(String str) {
        TypeMoviesAll typeMoviesAll = new TypeMoviesAll();
        try {
            ArrayList<Info> arrayList = new ArrayList<>();
            Document document = Jsoup.connect(str).get();
            Elements links = document.select("#singleList").select("div.col-xl-6").eq(0).select("a");
            for (int i = 0; i < links.size(); i++) {
                arrayList.add(new Info(links.eq(i).text(), links.eq(i).attr("href")));
            }
            typeMoviesAll.setAllTypes(arrayList);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.d("TAG", "getAllInformation: " + typeMoviesAll.toString());
        return typeMoviesAll;
    }

    /**
     * Makes one Info per .seasonDiv under #seasonList, and each one carries the page URL itself as
     * its link. Titles are indexed over every .title in all those divs, so they line up only if
     * each div holds exactly one. With three divs but two titles, the third Info gets an empty
     * title, because eq past the end is an empty selection.
     */
    public static ArrayList<Info> scrapeSeasonList(String str) {
        ArrayList<Info> arrayList = new ArrayList<>();
        try {
            Connection request = Jsoup.connect(str);
            request.userAgent("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_9_2) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/33.0.1750.152 Safari/537.36");
            Document document = request.get();
            Elements seasons = document.select("#seasonList").select(".seasonDiv");
            for (int i = 0; i < seasons.size(); i++) {
                String title = seasons.select(".title").eq(i).text();
                arrayList.add(new Info(title, str));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Reads the first .dropdown.select-menu of an already loaded page; the loop starts at 1, so
     * the first li is never included. Each Item pairs the .ti-checkmark-bold text with data-cat. A
     * missing menu yields an empty list, because eq on a too-short selection is empty.
     */
    public static ArrayList<Item> scrapeMenuGroup0(Document configDocument) {
        ArrayList<Item> arrayList = new ArrayList<>();
        Elements items = configDocument.select(".dropdown.select-menu").eq(0).select(".dropdown-list").select("li");
        for (int i = 1; i < items.size(); i++) {
            String title = items.eq(i).select(".ti-checkmark-bold").text();
            String category = items.eq(i).attr("data-cat");
            arrayList.add(new Item(title, category));
        }
        return arrayList;
    }

    /**
     * The i-th li's data comes from the i-th anchor across all matched items, which belongs to
     * that li only while every li holds exactly one anchor. The title is the text of the em
     * elements inside that anchor.
     */
    public static ArrayList<Info> scrapeEpisodes(Document configDocument) {
        ArrayList<Info> arrayList = new ArrayList<>();
        Elements items = configDocument.select(".Episodes").select("li");
        for (int i = 0; i < items.size(); i++) {
            String title = items.select("a").eq(i).select("em").text();
            String href = items.select("a").eq(i).attr("href");
            arrayList.add(new Info(title, href));
        }
        return arrayList;
    }

    /**
     * A page with exactly one .row.gutter-small uses that row, and any other count uses the second
     * row (index 1). With no rows, eq(1) is empty, so the result is an empty string, as it is
     * after a failed fetch; getContent treats an empty string as no episode.
     */
    public static String scrapeFirstEpisodeUrl(String str) {
        String href;
        try {
            Elements rows = Jsoup.connect(str).get().select(".row.gutter-small");
            if (rows.size() == 1) {
                Elements links = rows.eq(0).select("a");
                href = links.isEmpty() ? "" : links.get(0).attr("href");
            } else {
                Elements links = rows.eq(1).select("a");
                href = links.isEmpty() ? "" : links.get(0).attr("href");
            }
        } catch (IOException e) {
            e.printStackTrace();
            href = "";
        }
        Log.d("TAG", "getFirstEspo: " + href);
        return href;
    }

    /**
     * Each .click-all inside .half-tags becomes an Info built from that element's own text and
     * href, so the two values always come from the same element.
     */
    public static ArrayList<Info> scrapeHalfTags(Document configDocument) {
        ArrayList<Info> arrayList = new ArrayList<>();
        Elements tags = configDocument.select(".half-tags").select(".click-all");
        for (int i = 0; i < tags.size(); i++) {
            String title = tags.eq(i).text();
            String href = tags.eq(i).attr("href");
            arrayList.add(new Info(title, href));
        }
        return arrayList;
    }

    /**
     * Same as scrapeMenuGroup0 but for the fourth dropdown (index 3); fewer than four dropdowns
     * give an empty list.
     */
    public static ArrayList<Item> scrapeMenuGroup3(Document configDocument) {
        ArrayList<Item> arrayList = new ArrayList<>();
        Elements items = configDocument.select(".dropdown.select-menu").eq(3).select(".dropdown-list").select("li");
        for (int i = 1; i < items.size(); i++) {
            String title = items.eq(i).select(".ti-checkmark-bold").text();
            String category = items.eq(i).attr("data-cat");
            arrayList.add(new Item(title, category));
        }
        return arrayList;
    }

    /**
     * As in scrapeEpisodes, the i-th li is paired with the i-th anchor across all matched items;
     * here the title is the anchor's whole text.
     */
    public static ArrayList<Info> scrapeSeasons(Document configDocument) {
        ArrayList<Info> arrayList = new ArrayList<>();
        Elements items = configDocument.select(".Seasons").select("li");
        for (int i = 0; i < items.size(); i++) {
            String title = items.select("a").eq(i).text();
            String href = items.select("a").eq(i).attr("href");
            arrayList.add(new Info(title, href));
        }
        return arrayList;
    }

    /**
     * Same as scrapeMenuGroup0 for the second dropdown, at index 1.
     */
    public static ArrayList<Item> scrapeMenuGroup1(Document configDocument) {
        ArrayList<Item> arrayList = new ArrayList<>();
        Elements items = configDocument.select(".dropdown.select-menu").eq(1).select(".dropdown-list").select("li");
        for (int i = 1; i < items.size(); i++) {
            String title = items.eq(i).select(".ti-checkmark-bold").text();
            String category = items.eq(i).attr("data-cat");
            arrayList.add(new Item(title, category));
        }
        return arrayList;
    }

    /**
     * Same as scrapeMenuGroup0 for the third dropdown, at index 2.
     */
    public static ArrayList<Item> scrapeMenuGroup2(Document configDocument) {
        ArrayList<Item> arrayList = new ArrayList<>();
        Elements items = configDocument.select(".dropdown.select-menu").eq(2).select(".dropdown-list").select("li");
        for (int i = 1; i < items.size(); i++) {
            String title = items.eq(i).select(".ti-checkmark-bold").text();
            String category = items.eq(i).attr("data-cat");
            arrayList.add(new Item(title, category));
        }
        return arrayList;
    }

    public final ArrayList<Info> getMovieTypes(String str) {
        int i = 0;
        switch (this.siteType) {
            // Default layout: items of the submenu under the side menu's .menu-item-20011 entry,
            // minus the last three and minus any whose href contains oscars-winners. An
            // IOException is dropped silently and the empty list is returned.
            default:
                ArrayList<Info> arrayList = new ArrayList<>();
                try {
                    Elements items = Jsoup.connect(str).get().select(".sideMenu").select(".menu-item-20011").select("ul.sub-menu").select("li.menu-item");
                    // The bound size()-3 skips the last three items: with six items it reads
                    // indices 0 to 2, and with three or fewer it reads none.
                    for (int j = 0; j < items.size() - 3; j++) {
                        String title = items.eq(j).select("a").text();
                        String href = items.eq(j).select("a").attr("href");
                        if (!href.contains("oscars-winners")) {
                            arrayList.add(new Info(title, href));
                        }
                    }
                } catch (IOException unused) {
                }
                return arrayList;
            // Layout 3: the second li anywhere under .navigation-menu is taken, and every li
            // nested in its ul elements becomes an Info. The counter i declared before the switch
            // is used only here.
            case 3:
                ArrayList<Info> arrayList2 = new ArrayList<>();
                try {
                    Elements items = Jsoup.connect(str).get().select(".navigation-menu").select("li").eq(1).select("ul").select("li");
                    while (i < items.size()) {
                        String title = items.eq(i).select("a").text();
                        String href = items.eq(i).select("a").attr("href");
                        arrayList2.add(new Info(title, href));
                        i++;
                    }
                } catch (IOException unused2) {
                }
                return arrayList2;
        }
    }

    public final ArrayList<Info> scrapeSideMenuAll(String str) {
        int i = 0;
        switch (this.siteType) {
            // Default layout: same as getMovieTypes, but for the .menu-item-20010 submenu and
            // without the oscars-winners filter; it still drops the last three items.
            default:
                ArrayList<Info> arrayList = new ArrayList<>();
                try {
                    Elements items = Jsoup.connect(str).get().select(".sideMenu").select(".menu-item-20010").select("ul.sub-menu").select("li.menu-item");
                    for (int j = 0; j < items.size() - 3; j++) {
                        String title = items.eq(j).select("a").text();
                        String href = items.eq(j).select("a").attr("href");
                        arrayList.add(new Info(title, href));
                    }
                } catch (IOException unused) {
                }
                return arrayList;
            case 3:
                ArrayList<Info> arrayList2 = new ArrayList<>();
                try {
                    // Here the index applies to ul elements instead: of all ul nested in any li of
                    // .navigation-menu, the second supplies the items, which can differ from the
                    // second li that getMovieTypes uses.
                    Elements items = Jsoup.connect(str).get().select(".navigation-menu").select("li").select("ul").eq(1).select("li");
                    while (i < items.size()) {
                        String title = items.eq(i).select("a").text();
                        String href = items.eq(i).select("a").attr("href");
                        arrayList2.add(new Info(title, href));
                        i++;
                    }
                } catch (IOException unused2) {
                }
                return arrayList2;
        }
    }

    /**
     * Reads rating, title, story, poster and the play button's href from one fetched Document, and
     * parses half-tags, episodes and seasons from that same Document. scrapeMovies fetches the URL
     * again using this instance's siteType, and the sixth ContentMovies argument is always empty.
     * If the first fetch fails, the default ContentMovies is returned and the local TypeMoviesAll
     * is discarded.
     */
    public final ContentMovies scrapeContentDetails(String str) {
        ContentMovies contentMovies = new ContentMovies();
        TypeMoviesAll typeMoviesAll = new TypeMoviesAll();
        try {
            Document document = Jsoup.connect(str).get();
            String rating = document.select(".rate").select("i").text();
            String title = document.select(".title").select("h1").text();
            String story = document.select(".media-p").select(".Scroll-list").text();
            Log.d("TAG", "getContentEsp: " + story);
            String poster = document.select(".poster-image").select("a").attr("data-src");
            typeMoviesAll.setAllTypes(scrapeHalfTags(document));
            ArrayList<Info> scrapeEpisodes = scrapeEpisodes(document);
            ArrayList<Info> scrapeSeasons = scrapeSeasons(document);
            ArrayList<Movie> scrapeMovies = scrapeMovies(str);
            contentMovies = new ContentMovies(title, rating, document.select(".btns-play.watch-btn.primary.btn").attr("href"), story, poster, "", scrapeEpisodes, scrapeSeasons, typeMoviesAll, scrapeMovies);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return contentMovies;
    }

    public final ContentMovies getContent(String str) {
        switch (this.siteType) {
            // Layout 3 picks how many hops lead to an episode page. A URL containing /series/ is
            // checked first and goes from the series page to a season link, then to its first
            // episode; /season/ goes straight to its first episode; anything else is parsed as it
            // is. The first fetched Document is discarded, but if that fetch throws, no branch
            // runs and the empty ContentMovies is returned.
            case 3:
                ContentMovies contentMovies = new ContentMovies();
                try {
                    Jsoup.connect(str).get();
                    String str2 = "";
                    if (str.contains("/series/")) {
                        Log.d("TAG", "getContentMovies: 1");
                        try {
                            // The anchor at the position of the last row is taken as the season
                            // link, and its first episode supplies the details. If this fetch
                            // fails, no details are read.
                            Elements rows = Jsoup.connect(str).get().select(".row.gutter-small");
                            if (!rows.isEmpty()) {
                                // Anchors are gathered from all rows while the index counts rows.
                                // With three rows holding five anchors in total, index 2 picks the
                                // third anchor overall, whichever row it sits in.
                                str2 = rows.select("a").eq(rows.size() - 1).attr("href");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Log.d("TAG", "getContentMovies: 4" + str2);
                        String scrapeFirstEpisodeUrl = str2.isEmpty() ? "" : scrapeFirstEpisodeUrl(str2);
                        Log.d("TAG", "getContentMovies: " + scrapeFirstEpisodeUrl);
                        if (!scrapeFirstEpisodeUrl.isEmpty()) {
                            contentMovies = scrapeContentDetails(scrapeFirstEpisodeUrl);
                        }
                    } else if (str.contains("/season/")) {
                        Log.d("TAG", "getContentMovies: 3");
                        String firstEpisode = scrapeFirstEpisodeUrl(str);
                        if (!firstEpisode.isEmpty()) {
                            contentMovies = scrapeContentDetails(firstEpisode);
                        }
                    } else {
                        Log.d("TAG", "getContentMovies: 4");
                        contentMovies = scrapeContentDetails(str);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return contentMovies;
            // Default layout: the URL is requested here and again by each of scrapeAllTypes,
            // scrapeSeasonList, scrapeAllMovies and scrapeMovies, five requests in all, and each
            // helper handles its own IOException. The URL fills both the third and the sixth
            // ContentMovies arguments, and the rating is left empty.
            default:
                ArrayList<Movie> arrayList2 = new ArrayList<>();
                ContentMovies contentMovies2 = new ContentMovies();
                try {
                    Document document = Jsoup.connect(str).get();
                    Log.d("TAG", "getContentMovies: " + document.outerHtml());
                    String title = document.select(".streamHeader").select(".h3").text();
                    String story = document.select(".singleInfo").select(".singleDesc").select("p").text();
                    String poster = document.select(".posterImg").select("img").attr("src");
                    TypeMoviesAll scrapeAllTypes = scrapeAllTypes(str);
                    ArrayList<Info> scrapeSeasonList = scrapeSeasonList(str);
                    ArrayList<Info> scrapeAllMovies = scrapeAllMovies(str);
                    ArrayList<Movie> scrapeMovies = scrapeMovies(str);
                    contentMovies2 = new ContentMovies(title, "", str, story, poster, str, scrapeAllMovies, scrapeSeasonList, scrapeAllTypes, scrapeMovies);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return contentMovies2;
        }
    }

    public final ArrayList<Movie> scrapeMovies(String str) {
        switch (this.siteType) {
            // Default layout: titles, images and links are each the i-th match across all posts,
            // while episode and category are read inside the i-th post, using only its first .cat.
            // So a post missing a title or image shifts the later titles or images against their
            // links. Each Movie also gets the constant 6 and the page URL.
            default:
                ArrayList<Movie> arrayList = new ArrayList<>();
                try {
                    Connection request = Jsoup.connect(str);
                    request.userAgent("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_9_2) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/33.0.1750.152 Safari/537.36");
                    Document document = request.get();
                    Elements posts = document.select(".form-row").select(".col-xl-2");
                    Log.d("TAG", "getAllMovies_FaselHD: 123");
                    int i = 0;
                    while (i < posts.size()) {
                        String title = posts.select(".postInner").select(".h1").eq(i).text();
                        String image = posts.select(".imgdiv-class").select("img").eq(i).attr("data-src");
                        String href = posts.select("a").eq(i).attr("href");
                        String episode = posts.eq(i).select(".epNumb").select("strong").text();
                        String category = posts.eq(i).select(".cat").eq(0).text();
                        arrayList.add(new Movie(title, href, image, episode, category, 6, str));
                        i++;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return arrayList;
            // Layout 3 splits the fields the same way: title, link and image are indexed across
            // all media blocks, while episode number and quality come from within the i-th block.
            // Each Movie gets 4 and the page URL.
            case 3:
                ArrayList<Movie> arrayList2 = new ArrayList<>();
                try {
                    Document document = Jsoup.connect(str).get();
                    Elements blocks = document.select("div.media-block");
                    for (int i = 0; i < blocks.size(); i++) {
                        String title = blocks.select(".hvr").select("h3").eq(i).text();
                        String href = blocks.select(".fullClick").eq(i).attr("href");
                        String image = blocks.select(".image").eq(i).attr("data-src");
                        String episode = blocks.eq(i).select(".episode-number").select("em").text();
                        String quality = blocks.eq(i).select("span.quality").text();
                        Log.d("TAG", "getMovies: " + quality);
                        arrayList2.add(new Movie(title, href, image, episode, quality, 4, str));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return arrayList2;
        }
    }

    public final String scrapeNextPage(String str) {
        switch (this.siteType) {
            // Default layout: the href comes from the second-to-last li in .pagination. With five
            // items that is index 3, and with fewer than two, or after a failed fetch, the result
            // is an empty string.
            default:
                String str2 = "";
                try {
                    Elements items = Jsoup.connect(str).get().select(".pagination").select("li");
                    String href = items.size() < 2 ? "" : items.eq(items.size() - 2).select("a").attr("href");
                    Log.d("TAG", "getNextPage: " + href);
                    str2 = href;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return str2;
            case 3:
                String str3 = "";
                try {
                    Elements activeItems = Jsoup.connect(str).get().select(".pagination").select(".active");
                    // Collect the element that follows each active pagination item.
                    Elements nextItems = new Elements();
                    for (Element activeItem : activeItems) {
                        Element parent = activeItem.parent();
                        Element nextItem;
                        if (parent != null) {
                            List siblings = parent.children();
                            // elementSiblingIndex counts only element siblings, just as
                            // parent.children() holds only elements, so index + 1 addresses the
                            // element directly after the active one.
                            int index = activeItem.elementSiblingIndex();
                            int size = siblings.size();
                            int nextIndex = index + 1;
                            if (size > nextIndex) {
                                nextItem = (Element) siblings.get(nextIndex);
                            } else {
                                nextItem = null;
                            }
                        } else {
                            nextItem = null;
                        }
                        // An active item with no parent, or with nothing after it, adds nothing;
                        // if no item is collected, the href below is empty.
                        if (nextItem == null) {
                            continue;
                        }
                        nextItems.add(nextItem);
                    }
                    // attr on a selection returns the href of the first anchor that has one, so
                    // with several active items only the earliest successor's link is used.
                    str3 = nextItems.select("a").attr("href");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return str3;
        }
    }
}
