package app.scrape;

import android.util.Log;

import com.dornenex.scraping.model.Info;
import com.dornenex.scraping.model.Movie;
import com.dornenex.scraping.model.SliderMovie;
import com.dornenex.scraping.model.TypeMoviesAll;

import java.io.IOException;
import java.util.ArrayList;

import util.LogHelper;
import we.f_2;
import we.h_2;

/**
 * Each instance serves one layout chosen by type, and the static methods do not depend on it.
 */
public final class SiteParser {
    public final int type;

    public SiteParser(int type) {
        this.type = type;
    }

    public final ArrayList<Info> getTopMenu(String link) {
        // Type 0 selects the Shahid variants. Every other value, negative included, falls to the
        // Cima variants, and the same split holds in all four dispatchers.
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

    public final ArrayList<Movie> getMovies(String url) {
        switch (type) {
            case 0:
                return getMoviesShahid(url);
            default:
                return getMoviesCima(url);
        }
    }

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
        ue.d_2 connectionRequest = null;
        h_2 document = null;

        try {
            connectionRequest = te.d_2.a(baseUrl);
            document = connectionRequest.b();

            // An IOException ends the scan silently. The entries added before it are returned,
            // possibly none.
            ye.d_2 elements = document.Q(".NavigationMenu").e("#menu-item-135491").e(".sub-menu").e("li.menu-item");
            for (int i = 0; i < elements.size(); i++) {
                String title = elements.b(i).e("a").f();
                String url = elements.b(i).e("a").a("href");
                categories.add(new Info(title, url));
            }
        } catch (IOException ignored) {
        }
        return categories;
    }

    private ArrayList<Info> getSideMenuCima(String baseUrl) {
        ArrayList<Info> categories = new ArrayList<>();
        ue.d_2 connectionRequest = null;
        h_2 document = null;

        try {
            connectionRequest = te.d_2.a(baseUrl);
            document = connectionRequest.b();

            // Same as getTopMenuCima except for the menu item id.
            ye.d_2 elements = document.Q(".NavigationMenu").e("#menu-item-135497").e(".sub-menu").e("li.menu-item");
            for (int i = 0; i < elements.size(); i++) {
                String title = elements.b(i).e("a").f();
                String url = elements.b(i).e("a").a("href");
                categories.add(new Info(title, url));
            }
        } catch (IOException ignored) {
        }
        return categories;
    }

    private ArrayList<Movie> getMoviesCima(String url) {
        ArrayList<Movie> list = new ArrayList<>();
        ue.d_2 connectionRequest = null;
        h_2 document = null;
        try {
            connectionRequest = te.d_2.a(url);
            document = connectionRequest.b();
            ye.d_2 elements = document.Q(".Grid--WecimaPosts").e(".GridItem");
            for (int i = 0; i < elements.size(); i++) {
                String title = elements.b(i).e("a").a("title");
                String link = elements.b(i).e("a").a("href");
                // The index is applied after both selectors here, unlike title and link, so item i
                // takes the i-th matching span across the whole page. This lines up only while
                // each item has exactly one such span.
                String poster = elements.e("a").e("span.BG--GridItem").b(i).a("data-lazy-style").replace("--image:url(", "");
                String movieDate = elements.b(i).e(".Episode--number").e("span").f();
                String movieTimeFrom = elements.b(i).e(".modablaj").f();
                // Any non-empty text is replaced by one fixed label, and an empty one stays empty.
                if (!movieTimeFrom.equals("")) {
                    movieTimeFrom = "مدبلجة";
                }
                // Together with the prefix removal above, this turns a style value like
                // --image:url(X); into X.
                poster = poster.replace(");", "");
                Movie movie = new Movie(title, link, poster, movieDate, movieTimeFrom, 1, url);
                list.add(movie);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Unlike getMoviesShahid, a failure discards the movies parsed so far and returns an
            // empty list.
            list = new ArrayList<>();
        }
        return list;
    }

    private String getNextPageCima(String link) {
        // Stays empty when the request throws, and the empty value is still logged and returned.
        String nextUrl = "";
        h_2 document;
        try {
            document = te.d_2.a(link).b();
            nextUrl = document.Q(".next.page-numbers").a("href");

        } catch (IOException e) {
            e.printStackTrace();
        }
        LogHelper.logJoined("getNextPage:152 ", nextUrl, "TAG");
        return nextUrl;
    }

    /**
     * Works on an already loaded document, so no IOException is handled here.
     */
    public static ArrayList<SliderMovie> getSliderMovies(f_2 sliderDocument) {
        ArrayList<SliderMovie> sliderMovies = new ArrayList<>();
        ye.d_2 elements = sliderDocument.Q(".movies");
        for (int i = 0; i < elements.size(); i++) {
            // Each field is looked up across all .movies blocks and then indexed by i. The fields
            // of one entry match only if every block has one of each.
            String name = elements.e(".name").b(i).f();
            Log.d("TAG", LogHelper.newBuilder("getSliderMovies: ").append(elements.d()).toString());
            String type = elements.e(".type").b(i).f();
            String rate = elements.e(".rate").b(i).f();
            String image = elements.e(".image").b(i).f();
            String url = elements.e(".url").b(i).f();

            String web = elements.e(".web").b(i).f();
            Log.d("TAG", "getSliderMovies: " + web);
            // The .web text must be a plain decimal integer. Otherwise NumberFormatException
            // leaves this method, since nothing here catches it.
            int cpa = Integer.parseInt(web);
            SliderMovie sliderMovie = new SliderMovie(name, image, rate, type, url, cpa);
            sliderMovies.add(sliderMovie);
        }
        return sliderMovies;

    }
    private ArrayList<Info> getTopMenuShahid(String baseUrl) {
        ArrayList<Info> categories = new ArrayList<>();
        ue.d_2 connectionRequest;
        h_2 document;
        try {
            connectionRequest = te.d_2.a(baseUrl);
            // The "Mozilla" string is passed before the request only on the Shahid paths and in
            // the episode, season, meta and watch-server lookups.
            connectionRequest.f("Mozilla");
            document = connectionRequest.b();
            ye.d_2 elements = document.Q(".SlideNavigationMenu").e("#menu-item-180")
                    .e("ul").e("li.menu-item");
            for (int i = 0; i < elements.size(); i++) {
                String title = elements.b(i).e("a").f();
                String url = elements.b(i).e("a").a("href");
                categories.add(new Info(title, url));
            }

        } catch (IOException ignored) {
        }
        return categories;
    }

    private ArrayList<Info> getSideMenuShahid(String baseUrl) {
        ArrayList<Info> categories = new ArrayList<>();
        ue.d_2 connectionRequest;
        h_2 document;
        try {
            connectionRequest = te.d_2.a(baseUrl);
            connectionRequest.f("Mozilla");
            document = connectionRequest.b();
            ye.d_2 elements = document.Q(".SlideNavigationMenu").e("#menu-item-438728")
                    .e("ul").e("li.menu-item");
            for (int i = 0; i < elements.size(); i++) {
                String title = elements.b(i).e("a").f();
                String url = elements.b(i).e("a").a("href");
                categories.add(new Info(title, url));
            }

        } catch (IOException ignored) {
        }
        return categories;
    }

    private ArrayList<Movie> getMoviesShahid(String url) {
        ArrayList<Movie> list = new ArrayList<>();
        ue.d_2 connectionRequest;
        h_2 document;
        try {
            connectionRequest = te.d_2.a(url);
            connectionRequest.f("Mozilla");
            connectionRequest.e(60000);
            document = connectionRequest.b();
            Log.d("TAG", "getMovies: " + document.Q(".MovieBlock").d());
            ye.d_2 div = document.Q(".MovieBlock");
            for (int i = 0; i < div.size(); i++) {
                Log.d("TAG", "getMovies: " + div.size());
                // The title is indexed after the .BlockName selector, while link, poster and the
                // two text fields are indexed per block first.
                String title = div.e(".BlockName").b(i).e("h4").f();
                String link = div.b(i).e("a").a("href");
                String poster = div.b(i).e("img").a("data-src");
                String movieTime = div.b(i).e(".number").f();
                String movieTimeFrom = div.b(i).e(".category").f();
                Movie movie = new Movie(title, link, poster, movieTime, movieTimeFrom, 8, url);
                list.add(movie);
            }
        } catch (IOException e) {
            // Movies parsed before the failure are kept.
            e.printStackTrace();
        }
        return list;
    }

    private String getNextPageShahid(String link) {
        String nextUrl = "";
        ue.d_2 connectionRequest;
        h_2 document;
        try {
            connectionRequest = te.d_2.a(link);
            connectionRequest.f("Mozilla");
            document = connectionRequest.b();
            nextUrl = document.Q("a.next.page-numbers").a("href");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return nextUrl;
    }
    /**
     * Parses the same way as getMoviesCima but over every .GridItem on the page, and builds each
     * Movie without the page url. Results parsed before an IOException survive.
     */
    public static ArrayList<Movie> getGridMovies(String url) {
        ArrayList<Movie> list = new ArrayList<>();
        ue.d_2 connectionRequest;
        h_2 document;
        try {
            connectionRequest = te.d_2.a(url);
            document = connectionRequest.b();
            ye.d_2 elements = document.Q(".GridItem");
            for (int i = 0; i < elements.size(); i++) {
                String title = elements.b(i).e("a").a("title");
                String link = elements.b(i).e("a").a("href");
                String poster = elements.e("a").e("span.BG--GridItem").b(i).a("data-lazy-style").replace("--image:url(", "");
                String movieDate = elements.b(i).e(".Episode--number").e("span").f();
                String movieTimeFrom = elements.b(i).e(".modablaj").f();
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
        ue.d_2 connectionRequest;
        h_2 document;
        try {
            connectionRequest = te.d_2.a(url);
            connectionRequest.f("Mozilla");
            document = connectionRequest.b();
            ye.d_2 elements = document.Q(".ContainerEpisodesList").e("a");
            for (int i = 0; i < elements.size(); i++) {
                String title = elements.b(i).f();
                String link = elements.b(i).a("href");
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
        ue.d_2 connectionRequest;
        h_2 document;
        try {
            connectionRequest = te.d_2.a(url);
            connectionRequest.f("Mozilla");
            document = connectionRequest.b();
            ye.d_2
                    elements = document.Q(".SeasonsListHolder").e("li");
            for (int i = 0; i < elements.size(); i++) {
                String number = elements.b(i).f();
                // Every season entry carries the page url itself, not a link of its own.
                Info episode = new Info(number, url);
                _SeasonsList.add(episode);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return _SeasonsList;
    }

    public static ArrayList<Info> getListSeasonEpisodes(f_2 seriesDocument) {
        ArrayList<Info> episodesInfo = new ArrayList<>();
        ye.d_2 elements = seriesDocument.Q(".List--Seasons--Episodes").e("a");
        for (int i = 0; i < elements.size(); i++) {
            String title = elements.b(i).f();
            String link = elements.b(i).a("href");
            Info episode = new Info(title, link);
            episodesInfo.add(episode);
        }
        return episodesInfo;
    }

    public static ArrayList<Info> getSeasonEpisodes(f_2 seriesDocument) {
        ArrayList<Info> episodesInfo = new ArrayList<>();
        ye.d_2 elements = seriesDocument.Q(".Episodes--Seasons--Episodes").e("a");
        for (int i = 0; i < elements.size(); i++) {
            String title = elements.e("a").b(i).e("episodetitle").f();
            String link = elements.e("a").b(i).a("href");
            Info episode = new Info(title, link);
            episodesInfo.add(episode);
        }
        return episodesInfo;
    }

    public static String getWatchServer(f_2 document, String url) throws IOException {
        // Only the first .WatchButtons link and the first server entry are used. An IOException
        // from either step goes to the caller.
        String linkServers = document.Q(".WatchButtons").e("a").a("href");
        ue.d_2 connectionRequest = te.d_2.a(linkServers);
        connectionRequest.f("Mozilla");
        // The page url is sent under the Referer name on this second request.
        connectionRequest.a_5.d("Referer", url);
        h_2 doc = connectionRequest.b();
        return doc.Q(".containerServers").e("li").b(0).a("data-link");

    }

    public static TypeMoviesAll getMetaInfo(String baseUrl) {
        TypeMoviesAll info = new TypeMoviesAll();
        ue.d_2 connectionRequest;
        h_2 document;
        try {
            ArrayList<Info> list = new ArrayList<>();
            connectionRequest = te.d_2.a(baseUrl);
            connectionRequest.f("Mozilla");
            document = connectionRequest.b();
            ye.d_2 elements = document.Q(".MetaTermsInfo").e("a");
            for (int i = 0; i < elements.size(); i++) {
                String title = elements.b(i).f();
                String link = elements.b(i).a("href");
                // Entries whose href is a javascript:void(0) placeholder lead nowhere and are
                // dropped.
                if (!link.contains("javascript:void(0)")) {
                    list.add(new Info(title, link));
                }
            }
            // On IOException the TypeMoviesAll is returned without its type list set, and it is
            // logged either way.
            info.setAllTypes(list);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.d("TAG", LogHelper.newBuilder("getAllInformation: ").append(info.toString()).toString());
        return info;
    }

    public static TypeMoviesAll getMovieDetails(String baseUrl) {
        TypeMoviesAll info = new TypeMoviesAll();
        ue.d_2 connectionRequest;
        h_2 document;
        try {
            connectionRequest = te.d_2.a(baseUrl);
            document = connectionRequest.b();

            ye.d_2 elements = document.Q(".Terms--Content--Single-begin").e("li");
            for (int i = 0; i < elements.size(); i++) {
                // Rows are matched by the text of their span label and read from the p at the same
                // index. Unknown labels are ignored, and a repeated label overwrites the earlier
                // value.
                String keyElement = elements.e(" li > span").b(i).f();
                if (keyElement.equals("الإسم بالعربي")) {
                    String nameArabic = elements.e("p").b(i).f();
                    info.setNameArabic(nameArabic);
                } else if (keyElement.equals("المدة")) {
                    String temp = elements.e("p").b(i).f();
                    info.setTemps(temp);
                } else {
                    if (keyElement.equals("النوع")) {
                        ArrayList<Info> typesArray = new ArrayList<>();
                        ye.d_2 linkElements = elements.e("p").b(i).e("a");
                        for (int j = 0; j < linkElements.size(); j++) {
                            String title = linkElements.b(j).f();
                            String link = linkElements.b(j).a("href");
                            typesArray.add(new Info(title, link));
                        }
                        info.setAllTypes(typesArray);
                    } else if (keyElement.equals("الجودة")) {
                        ArrayList<Info> qual = new ArrayList<>();
                        ye.d_2 linkElements = elements.e("p").b(i).e("a");
                        for (int j = 0; j < linkElements.size(); j++) {
                            String title = linkElements.b(j).f();
                            String link = linkElements.b(j).a("href");
                            qual.add(new Info(title, link));
                        }
                        // This label and the next two keep only their first link, while the
                        // setAllTypes branch keeps every link.
                        info.setQuality(qual.get(0));
                    } else if (keyElement.equals("البلد")) {
                        ArrayList<Info> qual = new ArrayList<>();
                        ye.d_2 linkElements = elements.e("p").b(i).e("a");
                        for (int j = 0; j < linkElements.size(); j++) {
                            String title = linkElements.b(j).f();
                            String link = linkElements.b(j).a("href");
                            qual.add(new Info(title, link));
                        }
                        info.setContry(qual.get(0));
                    } else if (keyElement.equals("التصنيف")) {
                        ArrayList<Info> qual = new ArrayList<>();
                        ye.d_2 linkElements = elements.e("p").b(i).e("a");
                        for (int j = 0; j < linkElements.size(); j++) {
                            String title = linkElements.b(j).f();
                            String link = linkElements.b(j).a("href");
                            qual.add(new Info(title, link));
                        }
                        info.setTasnife(qual.get(0));
                    }
                }

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return info;
    }
}
