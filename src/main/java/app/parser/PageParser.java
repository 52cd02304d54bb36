package app.parser;

import android.util.Log;

import androidx.lifecycle.Observer;

import app.movie.Link;
import app.movie.TypeMoviesAll;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The parts of a title page that ContentFetchTask reads apart: the tag rows (site 6 and site 1
 * layouts), and the season and episode lists of a site 6 page. A failed fetch gives empty parts.
 * The same class observes the TV movie detail screen's page value, which it only logs.
 */
public final class PageParser implements Observer<Object> {
    private static final String AGENT = "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_9_2) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/33.0.1750.152 Safari/537.36";

    /** The links of the first #singleList div.col-xl-6 block, as types. */
    public static TypeMoviesAll parseFaselType(String url) {
        TypeMoviesAll type = new TypeMoviesAll();
        try {
            Elements links = Jsoup.connect(url).get().select("#singleList").select("div.col-xl-6").eq(0).select("a");
            for (int i = 0; i < links.size(); i++) {
                type.allTypes.add(new Link(links.eq(i).text(), links.eq(i).attr("href")));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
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
                ArrayList<Link> links = new ArrayList<>();
                for (int j = 0; j < value.select("a").size(); j++) {
                    links.add(new Link(value.select("a").eq(j).text(), value.select("a").eq(j).attr("href")));
                }
                if (label.equals("الإسم بالعربي")) {
                    type.nameArabic = value.text();
                } else if (label.equals("المدة")) {
                    type.temps = value.text();
                } else if (label.equals("النوع")) {
                    type.allTypes = links;
                } else if (label.equals("الجودة")) {
                    type.quality = links.get(0);
                } else if (label.equals("البلد")) {
                    type.contry = links.get(0);
                } else if (label.equals("التصنيف")) {
                    type.tasnife = links.get(0);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return type;
    }

    /** The seasons of a site 6 page: each .seasonDiv .title, linked to the page itself. */
    public ArrayList<Link> collectFaselItems(String url) {
        ArrayList<Link> seasons = new ArrayList<>();
        try {
            Elements items = Jsoup.connect(url).userAgent(AGENT).get().select("#seasonList").select(".seasonDiv");
            for (int i = 0; i < items.size(); i++) {
                seasons.add(new Link(items.select(".title").eq(i).text(), url));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return seasons;
    }

    /** The episodes of a site 6 page: .epAll a. */
    public ArrayList<Link> collectFaselLinks(String url) {
        ArrayList<Link> episodes = new ArrayList<>();
        try {
            Elements links = Jsoup.connect(url).userAgent(AGENT).get().select(".epAll").select("a");
            for (int i = 0; i < links.size(); i++) {
                episodes.add(new Link(links.eq(i).text(), links.eq(i).attr("href")));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return episodes;
    }

    @Override
    public void onChanged(Object page) {
        Log.d("TAG", "onChanged: page " + page);
    }
}
