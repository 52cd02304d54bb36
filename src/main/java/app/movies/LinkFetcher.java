/*
 * Scrapes pages with Jsoup to find one link and returns it as a String, or an empty string when
 * nothing matches or a request fails. Mode 0 follows a two-page chain: the third .download-link
 * anchor on the first page, then the anchor inside .btn-loader on that target page. Any other mode
 * scans the anchors of the primary download block and returns the first href containing "linkbox".
 */
package app.movies;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.Callable;

import app.sites.SiteRouter;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public final class LinkFetcher implements Callable
{
    public final int mode;
    public final SiteRouter scraper;
    public final String url;

    public LinkFetcher(int mode, SiteRouter scraper, String url)
    {
        this.mode = mode;
        this.scraper = scraper;
        this.url = url;
    }

    @Override
    public final Object call()
    {
        switch (mode)
        {
            case 0:
            {
                String url = this.url;
                String link = "";
                try
                {
                    Document connect = Jsoup.connect(url).get();
                    Elements select = connect.select(".download-link");
                    // With fewer than three matches index 2 does not exist, so the early return
                    // keeps get(2) from throwing.
                    if (select.size() < 3)
                    {
                        return link;
                    }
                    String attr = select.get(2).attr("href");
                    // A failure on the second page is caught here, so link stays empty but the log
                    // line below still runs.
                    try
                    {
                        Document connect2 = Jsoup.connect(attr).get();
                        Elements select2 = connect2.select(".btn-loader");
                        // attr on Elements returns the href of the first matched anchor that has
                        // one, or an empty string if none does.
                        String attr2 = select2.select("a").attr("href");
                        link = attr2;
                    } catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                    Log.d("TAG", "getLinkLast: " + attr);
                    return link;
                } catch (IOException e2)
                {
                    e2.printStackTrace();
                }
                return link;
            }
            default:
            {
                String url2 = this.url;
                String link = "";
                try
                {
                    Document connect = Jsoup.connect(url2).get();
                    Elements select = connect.select(".download-block.primary.col-12");
                    // select("a") runs again on every check and step; hrefs without "linkbox" are
                    // skipped, and if none match the loop ends and the empty link is returned.
                    for (int i = 0; i < select.select("a").size(); i++)
                    {
                        Elements find = select.select("a");
                        Element element = find.get(i);
                        String attr = element.attr("href");
                        if (!attr.contains("linkbox"))
                        {
                            continue;
                        }
                        return attr;
                    }
                } catch (IOException e)
                {
                    e.printStackTrace();
                }
                return link;
            }
        }
    }
}
