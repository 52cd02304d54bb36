package app.client;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.select.Elements;

import java.io.IOException;
import java.util.ArrayList;

import app.model.Serie;

/**
 * The older screens' reader of the first site's series grids. selectedEpisode and selectedSeason
 * hold the names of the episode and season marked on the last series page read.
 */
public class HttpClient {
    public static String selectedEpisode = "";
    public static String selectedSeason = "";

    /** A series grid: title, page, episode number and poster of each item. */
    public static ArrayList<Serie> fetchSeries(String url) {
        ArrayList<Serie> series = new ArrayList<>();
        try {
            Connection connection = Jsoup.connect(url);
            connection.ignoreHttpErrors(true);
            Elements items = connection.get().select("div.Grid--MycimaPosts").select("div.GridItem");
            for (int i = 0; i < items.size(); i++) {
                String name = items.eq(i).select("a").attr("title");
                String link = items.eq(i).select("a").attr("href");
                String episode = items.eq(i).select("div.Episode--number").select("span").text();
                String image = items.eq(i).select("a").select("span.BG--GridItem").attr("data-lazy-style").replace("--image:url(", "").replace(");", "");
                series.add(new Serie(name, link, episode, image));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return series;
    }
}
