package app.links;

import app.movie.Movie;

import org.jsoup.Jsoup;
import org.jsoup.select.Elements;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The titles listed on a page (shown beside a title in ContentFaselActivity), for the site 6 and
 * the site 1 layouts. A failed fetch gives an empty list.
 */
public final class LinkCollector {
    private static final String AGENT = "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_9_2) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/33.0.1750.152 Safari/537.36";

    /** .form-row .col-xl-2 cards: .postInner .h1, .imgdiv-class img[data-src], a[href]. */
    public static ArrayList<Movie> fromFasel(String url) {
        ArrayList<Movie> movies = new ArrayList<>();
        try {
            Elements cards = Jsoup.connect(url).userAgent(AGENT).get().select(".form-row").select(".col-xl-2");
            for (int i = 0; i < cards.size(); i++) {
                movies.add(new Movie(cards.select(".postInner").select(".h1").eq(i).text(), cards.select("a").eq(i).attr("href"),
                        cards.select(".imgdiv-class").select("img").eq(i).attr("data-src")));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return movies;
    }

    /** .Grid--MycimaPosts .GridItem cards: a[title], a[href], the span's "--image:url(X);" style. */
    public static ArrayList<Movie> fromMycima(String url) {
        ArrayList<Movie> movies = new ArrayList<>();
        try {
            Elements cards = Jsoup.connect(url).get().select("div.Grid--MycimaPosts").select("div.GridItem");
            for (int i = 0; i < cards.size(); i++) {
                String image = cards.select("a").select("span.BG--GridItem").eq(i).attr("data-lazy-style")
                        .replace("--image:url(", "").replace(");", "");
                movies.add(new Movie(cards.eq(i).select("a").attr("title"), cards.eq(i).select("a").attr("href"), image));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return movies;
    }
}
