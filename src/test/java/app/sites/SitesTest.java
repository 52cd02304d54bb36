package app.sites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.dornenex.scraping.model.ConfigApp;
import com.dornenex.scraping.model.ContentMovies;
import com.dornenex.scraping.model.Filter;
import com.dornenex.scraping.model.Info;
import com.dornenex.scraping.model.Item;
import com.dornenex.scraping.model.Movie;
import com.dornenex.scraping.model.SliderMovie;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.main.ContentFetchTask;
import app.movie.ContentMovie;
import app.movies.AllMoviesCallable;
import app.movies.FetchCallable;
import app.movies.FilterMoviesCallable;
import app.movies.LinkFetcher;
import app.movies.LoadingMoviesCallable;
import app.movies.MultiTaskCallable;
import app.movies.SearchCallable;
import app.scraper.ScraperSet;
import stubs.server.StandInServer;

/** The config load and every site's pages, through SiteRouter and the callables the screens run. */
@RunWith(RobolectricTestRunner.class)
public class SitesTest {
    private static final String CONFIG = "https://config.example/p/app-config.html";
    private static final String[] HOSTS = {"", "myciiima.autos", "tv.cimaaa4u.cfd", "site3.example", "site4.example", "site5.example",
            "www.faselhd.club", "site7.example", "site8.example", "w6.egydead.live"};
    /**
     * Rebuilt in loadConfig before every test, so each test starts from freshly saved settings.
     */
    private FragmentActivity activity;
    private ConfigApp config;
    private final SiteRouter router = new SiteRouter();

    /**
     * Runs once, before any test of the class, so every config and page request has the server to
     * reach.
     */
    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    /** The config page as the launcher loads it; its base URLs saved as the launcher saves them. */
    @Before
    public void loadConfig() throws Exception {
        // A set-up FragmentActivity gives SiteRouter a context to save and read the base URL
        // settings.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Mode 2 of ContentFetchTask, with no first argument, yields the config model, hence the
        // cast.
        config = (ConfigApp) new ContentFetchTask(null, CONFIG, 2).call();
        // Each pair is a base URL read from the config, then the setting key it is saved under.
        String[][] bases = {{config.getUrlBaseCima4u(), "CIMA4U"}, {config.getUrlBaseCimaClub(), "CIMACLUB"}, {config.getUrlBaseMyCima(), "MYCIMA"},
                {config.getUrlBaseMovizland(), "MOVIELAND"}, {config.getaKwame(), "AKWAME"}, {config.getUrlBaseFasel(), "FASELHD"},
                {config.getUrlCimatoktok(), "CIMATOKTOK"}, {config.getArabseed(), "ARABSEED"}, {config.getEgydead(), "EGYDEAD"}};
        for (String[] b : bases) SiteRouter.saveSetting(activity, b[0], b[1]);
    }

    /**
     * The callables return Object, so the cast is unchecked: a wrong element type fails only when
     * an element is used, with a ClassCastException there.
     */
    @SuppressWarnings("unchecked")
    private static <T> ArrayList<T> list(Object o) {
        return (ArrayList<T>) o;
    }

    /**
     * Keeps the listing order, so whole lists of titles can be compared with assertEquals.
     */
    private static List<String> names(List<Movie> movies) {
        List<String> out = new ArrayList<>();
        for (Movie m : movies) out.add(m.getName());
        return out;
    }

    /**
     * Reads back the base URL that loadConfig saved for this site number.
     */
    private String base(int site) {
        return SiteRouter.getServerUrl(site, activity);
    }

    @Test
    public void configPageGivesBasesSliderAndChecks() {
        assertEquals("11", config.getVersion_mycima());
        assertEquals("5", config.getVersion_xmplayer());
        assertEquals("-1180013644", config.getSignature());
        assertEquals("0", config.getShowAds());
        for (int site = 1; site <= 9; site++) assertEquals("https://" + HOSTS[site], base(site));
        ArrayList<SliderMovie> slider = config.getSliderMovies();
        assertEquals(4, slider.size());
        assertEquals("The Old Neighborhood", slider.get(0).getName());
        assertEquals(1, slider.get(0).getWeb());
    }

    /** Each site's foreign-movies row (three titles) comes in two pages; the second page ends the list. */
    @Test
    public void listingsAndNextPages() throws Exception {
        for (int site = 1; site <= 9; site++) {
            String url = SiteRouter.getMoviesUrl(site, activity);
            // Mode 0 of FetchCallable gives the first page. LoadingMoviesCallable then gives the
            // next page, and its titles are appended after the first page's.
            ArrayList<Movie> first = list(new FetchCallable(router, url, site, 0).call());
            ArrayList<Movie> next = list(new LoadingMoviesCallable(site, activity, router, url).call());
            List<String> all = names(first);
            all.addAll(names(next));
            // Site 6 lists six titles across both pages; every other site lists the same three, in
            // this order.
            List<String> want = site == 6 ? List.of("Desert King", "Silent Harbor", "Paper Moon Cafe", "River of Kings", "Night Shift", "Sky Foxes")
                    : List.of("Silent Harbor", "Paper Moon Cafe", "Sky Foxes");
            assertEquals("site " + site, want, all);
            for (Movie m : first) {
                assertEquals(site, m.getWebSite());
                assertTrue("site " + site, m.getUrl().startsWith("https://" + HOSTS[site] + "/") && m.getImage().endsWith(".jpg"));
            }
            // An empty string from getNextPage on page 2 means there is no third page, so the
            // listing ends there.
            String after = router.getNextPage(site, SiteRouter.getServerUrl(site, activity) + "/page/2/");
            assertTrue("site " + site + ": " + after, after.isEmpty());
        }
    }

    @Test
    public void searches() throws Exception {
        for (int site = 1; site <= 9; site++) {
            // The lowercase query "harbor" must find at least one hit, and every hit must be named
            // Silent Harbor.
            ArrayList<Movie> found = list(new SearchCallable(site, activity, router, "harbor").call());
            assertFalse("site " + site, found.isEmpty());
            for (Movie m : found) assertEquals("site " + site, "Silent Harbor", m.getName());
        }
    }

    /** A film's page: title, story, poster, tags, related titles and its watch or download links. */
    @Test
    public void movieDetails() throws Exception {
        for (int site = 1; site <= 9; site++) {
            // Takes the first hit's URL, which the searches test shows is never missing.
            String url = SitesTest.<Movie>list(new SearchCallable(site, activity, router, "harbor").call()).get(0).getUrl();
            // With a router and a URL, MultiTaskCallable yields a content model. With a ScraperSet
            // and mode 2 (categoryMenus) it yields a list of tabs instead.
            ContentMovies c = (ContentMovies) new MultiTaskCallable(site, router, url).call();
            String where = "site " + site;
            assertEquals(where, "Silent Harbor", c.getName());
            assertEquals(where, "A dock worker finds a ledger everyone wants.", c.getStory());
            assertTrue(where, c.getImg().endsWith("/img/silent-harbor.jpg"));
            assertFalse(where, c.getMovies().isEmpty());
            assertFalse(where, c.getTypeMoviesAll().getAllTypes().isEmpty());
            // The watch link sits in a different field per site. Sites 1 and 5 use the first entry
            // of getLinks, sites 2 and 7 the iframe URL, and the rest getLink; for example, site 3
            // reads getLink.
            String watch = site == 1 || site == 5 ? c.getLinks().get(0).getUrl() : site == 2 || site == 7 ? c.getUrl_iframe() : c.getLink();
            assertTrue(where + ": " + watch, watch.startsWith("https://" + HOSTS[site] + "/"));
        }
    }

    /** A series' page: its seasons and the episodes of the season shown. */
    @Test
    public void seriesDetailsWithEpisodes() throws Exception {
        for (int site = 1; site <= 9; site++) {
            ArrayList<Movie> series = list(new FetchCallable(router, SiteRouter.getSeriesUrl(site, activity), site, 0).call());
            ContentMovies c = (ContentMovies) new MultiTaskCallable(site, router, series.get(0).getUrl()).call();
            String where = "site " + site + " " + series.get(0).getName();
            // The detail page's name need only begin with the listed name, not equal it.
            assertTrue(where, c.getName().startsWith(series.get(0).getName()));
            // Site 5 keeps its episodes in getEspoAkwam, the others in getEsp. At least three must
            // be present.
            int episodes = site == 5 ? c.getEspoAkwam().size() : c.getEsp().size();
            assertTrue(where, episodes >= 3);
            assertFalse(where, c.getSessions().isEmpty());
        }
    }

    /** The filter options of sites 2, 4 and 5, and a filtered listing of sites 4 and 5 as Explore runs it. */
    @Test
    public void filters() throws Exception {
        // Sized and indexed by site number, so filters[4] and filters[5] are read directly. Slots
        // 0, 1 and 3 stay null.
        Filter[] filters = new Filter[6];
        for (int site : new int[] {2, 4, 5}) {
            Filter f = (Filter) new AllMoviesCallable(site, router, base(site)).call();
            filters[site] = f;
            // All four option lists (category, type, year, quality) must have entries.
            assertFalse("site " + site, f.getCategory().isEmpty() || f.getType().isEmpty() || f.getYear().isEmpty() || f.getQualete().isEmpty());
            assertTrue("site " + site, f.getYear().stream().anyMatch(i -> i.getName().equals("2020")));
            assertTrue("site " + site, f.getQualete().stream().anyMatch(i -> i.getName().equals("720p")));
        }
        Filter cimaclub = filters[4];
        Item drama = cimaclub.getType().stream().filter(i -> i.getName().equals("دراما")).findFirst().get();
        Item year = cimaclub.getYear().stream().filter(i -> i.getName().equals("2020")).findFirst().get();
        // Site 4 is filtered by type and year with no category, and exactly one title must match.
        ArrayList<Movie> found = list(new FilterMoviesCallable(4, router, null, drama, year, true, activity).call());
        assertEquals(List.of("Silent Harbor"), names(found));
        Filter akwam = filters[5];
        Item arabic = akwam.getCategory().stream().filter(i -> i.getName().equals("عربي")).findFirst().get();
        // Site 5 is filtered by category alone, with type and year null.
        found = list(new FilterMoviesCallable(5, router, arabic, null, null, true, activity).call());
        assertEquals(List.of("Desert King"), names(found));
    }

    /** The movie and series category menus each site's tabs are built from. */
    @Test
    public void categoryMenus() throws Exception {
        for (int site = 1; site <= 9; site++) {
            // A fresh ScraperSet is made for each call. Mode 2 of MultiTaskCallable gives the
            // movie tabs, and mode 2 of FetchCallable the series tabs. Only the first movie tab's
            // URL is checked against the host.
            ArrayList<Info> movieTabs = list(new MultiTaskCallable(new ScraperSet(), base(site), site, 2).call());
            ArrayList<Info> seriesTabs = list(new FetchCallable(new ScraperSet(), base(site), site, 2).call());
            assertFalse("site " + site, movieTabs.isEmpty() || seriesTabs.isEmpty());
            assertTrue("site " + site + " " + movieTabs.get(0).getUrl(), movieTabs.get(0).getUrl().startsWith("https://" + HOSTS[site] + "/"));
        }
    }

    /** Download links: a site 5 episode's quality list and two-page chain (AkwameActivity), site 4's linkbox link. */
    @Test
    public void downloadLinks() throws Exception {
        ContentMovies akwam = (ContentMovies) new MultiTaskCallable(5, router, base(5) + "/series/iron-valley/").call();
        // Uses the second episode (index 1). Mode 1 of ContentFetchTask gives that episode's
        // quality list, with 1080p first.
        ArrayList<Info> qualities = list(new ContentFetchTask(null, akwam.getEspoAkwam().get(1).getUrl(), 1).call());
        assertEquals("1080p", qualities.get(0).getName());
        // Mode 0 of LinkFetcher follows the quality page to a final .mp4 URL. Mode 1, used for
        // site 4 below, follows to a link containing "linkbox".
        String mp4 = (String) new LinkFetcher(0, router, qualities.get(0).getUrl()).call();
        assertTrue(mp4, mp4.endsWith(".mp4"));
        ContentMovies cimaclub = (ContentMovies) new MultiTaskCallable(4, router, base(4) + "/movie/silent-harbor/").call();
        String linkbox = (String) new LinkFetcher(1, router, cimaclub.getLink()).call();
        assertTrue(linkbox, linkbox.contains("linkbox"));
    }

    /** The older content page of sites 6 and 1 (ContentFaselActivity). */
    @Test
    public void olderContentPages() throws Exception {
        // Mode 0 of ContentFetchTask gives the older model, read through its public fields rather
        // than getters.
        ContentMovie fasel = (ContentMovie) new ContentFetchTask(null, base(6) + "/series/iron-valley/", 0).call();
        assertEquals("Iron Valley", fasel.name);
        assertEquals(3, fasel.esp.size());
        ContentMovie mycima = (ContentMovie) new ContentFetchTask(null, base(1) + "/watch/desert-king/", 0).call();
        assertEquals("Desert King", mycima.name);
        assertNotNull(mycima.typeMoviesAll.quality);
        assertFalse(mycima.links.isEmpty());
    }
}
