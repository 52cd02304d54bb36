package app.parser;

import android.util.Log;

import androidx.lifecycle.Observer;

import app.movie.Link;
import app.movie.TypeMoviesAll;
import app.scraper.MovieScraper;

import com.dornenex.scraping.model.Info;

import org.jsoup.Jsoup;
import org.jsoup.select.Elements;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The parts of a title page that ContentFetchTask reads apart: the tag rows (site 6 and site 1
 * layouts), and the season and episode lists of a site 6 page. A failed fetch gives empty parts.
 * The same class observes the TV movie detail screen's page value, which it only logs.
 */
public final class PageParser implements Observer<Object> {
    /** The links of the first #singleList div.col-xl-6 block, as types. */
    public static TypeMoviesAll parseFaselType(String url) {
        TypeMoviesAll type = new TypeMoviesAll();
        type.allTypes = asLinks(MovieScraper.scrapeAllTypes(url).allTypes);
        return type;
    }

    /** The rows of .Terms--Content--Single-begin, each picked by the text of its span label. */
    public static TypeMoviesAll parseMycimaType(String url) {
        TypeMoviesAll type = new TypeMoviesAll();
        try {
            Elements rows = Jsoup.connect(url).get().select(".Terms--Content--Single-begin").select("li");
            for (int i = 0; i < rows.size(); i++) {
                String label = rows.select(" li > span").eq(i).text();
                Elements value = rows.select("p").eq(i);
                Elements anchors = value.select("a");
                ArrayList<Link> links = new ArrayList<>();
                for (int j = 0; j < anchors.size(); j++) {
                    links.add(new Link(anchors.eq(j).text(), anchors.eq(j).attr("href")));
                }
                if (label.equals("الإسم بالعربي")) {
                    type.nameArabic = value.text();
                } else if (label.equals("المدة")) {
                    type.temps = value.text();
                } else if (label.equals("النوع")) {
                    type.allTypes = links;
                } else if (label.equals("الجودة")) {
                    if (!links.isEmpty()) type.quality = links.get(0);
                } else if (label.equals("البلد")) {
                    if (!links.isEmpty()) type.contry = links.get(0);
                } else if (label.equals("التصنيف")) {
                    if (!links.isEmpty()) type.tasnife = links.get(0);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return type;
    }

    /** The seasons of a site 6 page: each .seasonDiv .title, linked to the page itself. */
    public ArrayList<Link> collectFaselItems(String url) {
        return asLinks(MovieScraper.scrapeSeasonList(url));
    }

    /** The episodes of a site 6 page: .epAll a. */
    public ArrayList<Link> collectFaselLinks(String url) {
        return asLinks(MovieScraper.scrapeAllMovies(url));
    }

    private static ArrayList<Link> asLinks(ArrayList<Info> found) {
        ArrayList<Link> links = new ArrayList<>();
        for (Info info : found) {
            links.add(new Link(info.name, info.url));
        }
        return links;
    }

    @Override
    public void onChanged(Object page) {
        Log.d("TAG", "onChanged: page " + page);
    }
}
