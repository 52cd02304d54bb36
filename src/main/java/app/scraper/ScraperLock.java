package app.scraper;

import android.util.Log;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

import java.io.IOException;
import java.util.ArrayList;

import app.model.ConfigApp2;
import app.model.Info2;
import app.model.Movie2;
import app.model.TypeMoviesAll2;
import app.scrapers.movies.MovieScraper;

/**
 * The older phone and TV screens' reader of the first site (its listing grids, its film pages'
 * details) and of the old settings pages (config values, slider).
 */
public final class ScraperLock {
    public ScraperLock(int id) {
    }

    /** .config p on the settings page: version, update page, site base URL. */
    public ConfigApp2 getConfigApp() throws IOException {
        Elements config = Jsoup.connect("https://settings-one.example/p/settings.html").get().select(".config").select("p");
        String update = config.eq(1).text();
        String base = config.eq(2).text();
        return new ConfigApp2(Integer.parseInt(config.eq(0).text()), base, update);
    }

    /** The slider list on the second settings page: one .name, .image, .url per item. */
    public ArrayList<Movie2> getSlider() throws IOException {
        ArrayList<Movie2> slides = new ArrayList<>();
        Elements items = Jsoup.connect("https://settings-two.example/p/settings.html").get().select(".bestmovies").select("ul").select("li");
        for (int i = 0; i < items.size(); i++) {
            slides.add(new Movie2(items.select(".name").eq(i).text(), items.select(".url").eq(i).text(), items.select(".image").eq(i).text()));
        }
        return slides;
    }

    /** A listing grid: title, page and poster of each item; an unreadable page gives none. */
    public ArrayList<Movie2> getMovies(String url) {
        return MovieScraper.getMycimaMovies(url);
    }

    /** The labelled terms of a film page: Arabic name, length, genres, quality, country, rating. */
    public static TypeMoviesAll2 fetchType(String url) {
        TypeMoviesAll2 info = new TypeMoviesAll2();
        try {
            Document document = Jsoup.connect(url).get();
            Elements rows = document.select(".Terms--Content--Single-begin").select("li");
            for (int i = 0; i < rows.size(); i++) {
                String label = rows.select(" li > span").eq(i).text();
                Elements links = rows.select("p").eq(i).select("a");
                ArrayList<Info2> values = new ArrayList<>();
                for (int p = 0; p < links.size(); p++) {
                    values.add(new Info2(links.eq(p).text(), links.eq(p).attr("href")));
                }
                if (label.equals("الإسم بالعربي")) {
                    info.nameArabic = rows.select("p").eq(i).text();
                } else if (label.equals("المدة")) {
                    info.temps = rows.select("p").eq(i).text();
                } else if (label.equals("النوع")) {
                    info.allTypes = values;
                } else if (label.equals("الجودة")) {
                    if (!values.isEmpty()) info.quality = values.get(0);
                } else if (label.equals("البلد")) {
                    if (!values.isEmpty()) info.contry = values.get(0);
                } else if (label.equals("التصنيف")) {
                    if (!values.isEmpty()) info.tasnife = values.get(0);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.d("TAG", "fetchType: " + info);
        return info;
    }
}
