/*
 * Scrapes one film site's pages into the app's model objects: filter options, listing pages of
 * movies, next-page links, and detail content for a movie, series or season. Each public method
 * fetches its own URL and catches IOException, returning an empty string, empty list or default
 * object instead. getContentMovies routes by URL path: a series URL is turned into a season link
 * by getFirstSession, then into an episode link by getFirstEspo, and only then does getContentEsp
 * build the detail object. getContentEsp also calls getMovies on the same URL to fill the
 * similar-titles list. Downloads take two calls: getlinkDownload finds a linkbox URL, and
 * getlinkDownloadFromLinkBox reads the video source from that page.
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
import java.util.List;

import rd.f_2;
import rd.h_2;
import rd.l_2;

import td.d;

public class CimaClub {

    /**
     * Reads category options from the dropdown at position 0, pairing the .ti-checkmark-bold text
     * with the li's data-cat value. The loop starts at 1, so the first li is never added. getType,
     * getYears and getQualte read positions 1, 2 and 3 the same way, so all four depend on the
     * page keeping that dropdown order.
     */
    private ArrayList<Item> getCategory(f_2 document) {
        ArrayList<Item> categories = new ArrayList<>();
        d element = document.Q(".dropdown.select-menu").b(0);
        d children0 = element.e(".dropdown-list").e("li");
        for (int i = 1; i < children0.size(); i++) {
            String title = children0.b(i).e(".ti-checkmark-bold").f();
            String value = children0.b(i).a("data-cat");
            categories.add(new Item(title, value));
        }
        return categories;
    }

    /**
     * Quality options, read from the dropdown at position 3 with the same skip of the first li.
     */
    private ArrayList<Item> getQualte(f_2 document) {
        ArrayList<Item> qalute = new ArrayList<>();
        d element = document.Q(".dropdown.select-menu").b(3);
        d children0 = element.e(".dropdown-list").e("li");
        for (int i = 1; i < children0.size(); i++) {
            String title = children0.b(i).e(".ti-checkmark-bold").f();
            String value = children0.b(i).a("data-cat");
            qalute.add(new Item(title, value));
        }
        return qalute;
    }

    /**
     * Type options, read from the dropdown at position 1.
     */
    private ArrayList<Item> getType(f_2 document) {
        ArrayList<Item> types = new ArrayList<>();
        d element = document.Q(".dropdown.select-menu").b(1);
        d children0 = element.e(".dropdown-list").e("li");
        for (int i = 1; i < children0.size(); i++) {
            String title = children0.b(i).e(".ti-checkmark-bold").f();
            String value = children0.b(i).a("data-cat");
            types.add(new Item(title, value));
        }
        return types;
    }

    /**
     * Year options, read from the dropdown at position 2.
     */
    private ArrayList<Item> getYears(f_2 document) {
        ArrayList<Item> years = new ArrayList<>();
        d element = document.Q(".dropdown.select-menu").b(2);
        d children0 = element.e(".dropdown-list").e("li");
        for (int i = 1; i < children0.size(); i++) {
            String title = children0.b(i).e(".ti-checkmark-bold").f();
            String value = children0.b(i).a("data-cat");
            years.add(new Item(title, value));
        }
        return years;
    }

    /**
     * Builds the detail object for a single episode or movie page. On IOException the
     * ContentMovies from the no-argument constructor is returned unchanged.
     */
    public ContentMovies getContentEsp(String url) {
        ContentMovies contentMovies = new ContentMovies();
        TypeMoviesAll typeMoviesAll = new TypeMoviesAll();
        try {
            f_2 document = od.d.a(url).b();
            String rate = document.Q(".rate").e("i").f();
            String title = document.Q(".title").e("h1").f();
            String story = document.Q(".media-p").e(".Scroll-list").f();
            Log.d("TAG", "getContentEsp: " + story);
            String poster = document.Q(".poster-image").e("a").a("data-src");
            typeMoviesAll.setAllTypes(getInfoMovies(document));
            ArrayList<Info> infoEspo = getEspo(document);
            ArrayList<Info> infoSession = getSession(document);
            // This fetches the same URL again and reads its media blocks as the similar list; if
            // that fetch fails, the list is simply empty.
            ArrayList<Movie> similar = getMovies(url);
            // The link stored in the result is the watch button's href, not the page URL that was
            // passed in.
            String link = document.Q(".btns-play.watch-btn.primary.btn").a("href");
            contentMovies = new ContentMovies(title, rate, link, story, poster, infoEspo, infoSession, typeMoviesAll, similar);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return contentMovies;
    }

    /**
     * Resolves a URL to the page whose details are shown. Example: a URL containing /series/ goes
     * to getFirstSession, then getFirstEspo, and getContentEsp runs only if both return non-empty
     * links; a /season/ URL skips the first step; any other URL is read directly.
     */
    public ContentMovies getContentMovies(String urlMovies) {
        ContentMovies contentMovies = new ContentMovies();
        try {
            // The fetched page is discarded and the helpers fetch again; an IOException here skips
            // every branch and returns the default ContentMovies.
            od.d.a(urlMovies).b();
            if (urlMovies.contains("/series/")) {
                Log.d("TAG", "getContentMovies: 1");
                String firstSeason = getFirstSession(urlMovies);
                Log.d("TAG", "getContentMovies: 4" + firstSeason);
                // An empty season link short-circuits to "" so getFirstEspo is never asked to
                // fetch an empty URL.
                String espFrist = firstSeason.equals("") ? "" : getFirstEspo(firstSeason);
                Log.d("TAG", "getContentMovies: " + espFrist);
                if (!espFrist.equals("")) {
                    contentMovies = getContentEsp(espFrist);
                }
            } else if (urlMovies.contains("/season/")) {
                Log.d("TAG", "getContentMovies: 3");
                String espoFrist = getFirstEspo(urlMovies);
                if (!espoFrist.equals("")) {
                    contentMovies = getContentEsp(espoFrist);
                }
            } else {
                Log.d("TAG", "getContentMovies: 4");
                contentMovies = getContentEsp(urlMovies);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return contentMovies;
    }

    /**
     * The index i counts li items but is applied to the anchor list, so titles and links line up
     * with episodes only when each li holds one anchor.
     */
    public ArrayList<Info> getEspo(f_2 document) {
        ArrayList<Info> espo = new ArrayList<>();
        d children0 = document.Q(".Episodes").e("li");
        for (int i = 0; i < children0.size(); i++) {
            String title = children0.e("a").b(i).e("em").f();
            String link = children0.e("a").b(i).a("href");
            espo.add(new Info(title, link));
        }
        return espo;
    }

    /**
     * Fills all four option lists from one fetched page. On IOException the Filter keeps its
     * constructed state and is still logged and returned.
     */
    public Filter getFilter(String url) {
        Filter filter = new Filter();
        try {
            f_2 document = od.d.a(url).b();
            filter.setCategory(getCategory(document));
            filter.setType(getType(document));
            filter.setQualete(getQualte(document));
            filter.setYear(getYears(document));
        } catch (IOException ignored) {
        }
        Log.d("TAG", "getFilter: " + filter.toString());
        return filter;
    }

    /**
     * With exactly one ".row.gutter-small" block, its anchors are used. Otherwise the block at
     * position 1 is used. On IOException or no anchor this returns "", and callers then skip
     * getContentEsp.
     */
    public String getFirstEspo(String url) {
        String link = "";
        try {
            f_2 document = od.d.a(url).b();
            d children0 = document.Q(".row.gutter-small");
            if (children0.size() == 1) {
                d anchors = children0.b(0).e("a");
                if (!anchors.isEmpty()) {
                    link = ((h_2) anchors.get(0)).c("href");
                }
            } else {
                d anchors = children0.b(1).e("a");
                if (!anchors.isEmpty()) {
                    link = ((h_2) anchors.get(0)).c("href");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.d("TAG", "getFirstEspo: " + link);
        return link;
    }

    /**
     * Returns the href of the anchor at position block count minus one, or "" when there are no
     * blocks or the fetch fails. Example: with 3 .row.gutter-small blocks it reads anchor 2, which
     * is the last block's link only when each block has a single anchor.
     */
    public String getFirstSession(String url) {
        String link = "";
        try {
            f_2 document = od.d.a(url).b();
            d children0 = document.Q(".row.gutter-small");
            if (children0.size() > 0) {
                link = children0.e("a").b(children0.size() - 1).a("href");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return link;
    }

    /**
     * Tag links in .half-tags become Info pairs of link text and href, which getContentEsp wraps
     * in TypeMoviesAll.
     */
    public ArrayList<Info> getInfoMovies(f_2 document) {
        ArrayList<Info> InfoMovies = new ArrayList<>();
        d children0 = document.Q(".half-tags").e(".click-all");
        for (int i = 0; i < children0.size(); i++) {
            String title = children0.b(i).f();
            String link0 = children0.b(i).a("href");
            InfoMovies.add(new Info(title, link0));
        }
        return InfoMovies;
    }

    /**
     * Reads each media block of a listing page as a Movie. Title, link and poster come from
     * position i in lists gathered across all blocks, while episode and quality are read inside
     * block i itself, so the two agree only when every block has one of each. Each Movie carries
     * the constant 4 and the page URL it came from.
     */
    public ArrayList<Movie> getMovies(String url) {
        Log.d("TAG", "getMovies: 1593" + url);
        ArrayList<Movie> movies = new ArrayList<>();
        try {
            f_2 document = od.d.a(url).b();
            d children0 = document.Q("div.media-block");
            for (int i = 0; i < children0.size(); i++) {
                String title = children0.e(".hvr").e("h3").b(i).f();
                String link = children0.e(".fullClick").b(i).a("href");
                String poster = children0.e(".image").b(i).a("data-src");
                String episode = children0.b(i).e(".episode-number").e("em").f();
                // The quality badge text is what goes into the Movie's rate argument.
                String rate = children0.b(i).e("span.quality").f();
                Log.d("TAG", "getMovies: " + rate);
                movies.add(new Movie(title, link, poster, episode, rate, 4, url));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return movies;
    }

    /**
     * The next page is the element that follows each active pagination entry among its parent's
     * children, and the href of the first anchor in those elements is returned. Example: with
     * siblings 1, 2 (active), 3, the entry after 2 is taken and its anchor's href becomes the
     * link.
     */
    public String getNextPage(String url) {
        String link = "";
        try {
            f_2 document = od.d.a(url).b();
            d active = document.Q(".pagination").e(".active");
            d children0 = new d();
            for (h_2 element : active) {
                // next sibling element of the active page entry
                l_2 parent = element.c;
                h_2 nextElement = null;
                if (parent != null) {
                    List siblings = ((h_2) parent).E();
                    int index = h_2.M(element, siblings);
                    // The size check keeps get(index + 1) in bounds when the active entry is the
                    // last child.
                    if (siblings.size() > index + 1) {
                        nextElement = (h_2) siblings.get(index + 1);
                    }
                }
                // Entries with no parent or no following sibling are skipped, so no null is added
                // to the selection.
                if (nextElement == null) continue;
                children0.add(nextElement);
            }
            link = children0.e("a").a("href");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return link;
    }

    /**
     * Season links under .Seasons; as in getEspo, li count and anchor position match only with one
     * anchor per li.
     */
    public ArrayList<Info> getSession(f_2 document) {
        ArrayList<Info> Session = new ArrayList<>();
        d children0 = document.Q(".Seasons").e("li");
        for (int i = 0; i < children0.size(); i++) {
            String title = children0.e("a").b(i).f();
            String link = children0.e("a").b(i).a("href");
            Session.add(new Info(title, link));
        }
        return Session;
    }

    /**
     * Returns the first download anchor whose href contains linkbox, or "" when none matches or
     * the fetch fails; the result feeds getlinkDownloadFromLinkBox.
     */
    public String getlinkDownload(String urlMovies) {
        try {
            f_2 document = od.d.a(urlMovies).b();
            d children0 = document.Q(".download-block.primary.col-12");
            for (int i = 0; i < children0.size(); i++) {
                String link = children0.e("a").b(i).a("href");
                if (link.contains("linkbox")) {
                    return link;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Second download step: loads the linkbox page and returns the src attribute of its video
     * element, or "" on IOException.
     */
    public String getlinkDownloadFromLinkBox(String urlLinkBox) {
        Log.d("TAG", "getlinkDownloadFromLinkBox: " + urlLinkBox);
        String link = "";
        try {
            h_2 document = od.d.a(urlLinkBox).b();
            Log.d("TAG", "getlinkDownloadFromLinkBox: " + document.L());
            link = document.Q("video").a("src");

        } catch (IOException e) {
            e.printStackTrace();
        }
        return link;
    }


}
