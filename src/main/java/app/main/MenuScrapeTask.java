/*
 * Returns a series list from HttpClient.fetchSeries for type 0. For any other type it scrapes the
 * submenu entries under one fixed menu item id into Info2 pairs of link text and href.
 */
package app.main;

import app.client.HttpClient;
import app.model.Info2;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class MenuScrapeTask implements Callable {
    public final String url;
    public final HttpClient scraper;
    public final int type;
    public MenuScrapeTask(HttpClient scraper, String url, int type) {
        this.type = type;
        this.scraper = scraper;
        this.url = url;
    }

    @Override
    public Object call() {
        switch (this.type) {
            case 0:

                return HttpClient.fetchSeries(url);

            default:
                ArrayList<Info2> result = new ArrayList<>();

                try {
                    org.jsoup.Connection connectionRequest = org.jsoup.Jsoup.connect(url);
                    // Error statuses still have their body parsed, so only a failed connection
                    // reaches the catch. The catch returns the entries collected so far, which is
                    // none, since the fetch comes first.
                    connectionRequest.ignoreHttpErrors(true);
                    org.jsoup.nodes.Document document = connectionRequest.get();
                    org.jsoup.select.Elements allItemListElements = document.select("#menu-item-135497").select("ul.sub-menu").select("li");

                    for (int i = 0; i < allItemListElements.size(); i++) {

                        // Text and href both come from the i-th anchor across all entries, so they
                        // stay paired even though the loop counts li elements.
                        String el = allItemListElements.select("a").eq(i).text();
                        String link = allItemListElements.select("a").eq(i).attr("href");
                        result.add(new Info2(el, link));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return result;
        }
    }
}
