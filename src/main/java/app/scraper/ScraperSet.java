package app.scraper;

import app.scrape.SiteParser;

/**
 * The per-site scrapers that read a site's category menus: the series menus of FetchCallable
 * (firstScraper..ninthScraper, by site number) and the movie menus of MultiTaskCallable.
 */
public final class ScraperSet {
    // series menus, FetchCallable mode 2
    public final SiteParser firstScraper = new SiteParser(2);
    public final app.scrape.MovieScraper secondScraper = new app.scrape.MovieScraper(1);
    public final app.scrapers.movies.MovieScraper thirdScraper = new app.scrapers.movies.MovieScraper(6);
    public final MovieScraper fourthScraper = new MovieScraper(3);
    public final app.scrapers.movies.MovieScraper fifthScraper = new app.scrapers.movies.MovieScraper(5);
    public final MovieScraper sixthScraper = new MovieScraper(4);
    public final SiteParser eighthScraper = new SiteParser(0);
    public final app.scrape.MovieScraper ninthScraper = new app.scrape.MovieScraper(0);

    // movie menus, MultiTaskCallable, by site: 1, 2, 3, 4, 5, 6, 8, 9 (the same scrapers; they keep no state)
    public final SiteParser siteParser = firstScraper;
    public final app.scrape.MovieScraper movieScraper = secondScraper;
    public final app.scrapers.movies.MovieScraper moviesScraper = thirdScraper;
    public final MovieScraper scraper = fourthScraper;
    public final app.scrapers.movies.MovieScraper otherMoviesScraper = fifthScraper;
    public final MovieScraper altScraper = sixthScraper;
    public final SiteParser altSiteParser = eighthScraper;
    public final app.scrape.MovieScraper altMovieScraper = ninthScraper;
}
