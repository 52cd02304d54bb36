/*
 * Groups a series' name and URL with UrlPair lists for seasons and episodes, Info2 links and a
 * TypeMoviesAll2.
 */
package app.model;

import java.util.ArrayList;

public final class SeriesContent {
    /**
     * The lists start empty, while name, url and type stay null.
     */
    public SeriesContent() {
        this.seasons = new ArrayList<>();
        this.episodes = new ArrayList<>();
        this.links = new ArrayList<>();
    }
    /**
     * Keeps the passed lists by reference, replacing the empty seasons list made first; null
     * arguments pass through as null.
     */
    public SeriesContent(String name, String url, ArrayList<UrlPair> seasons, ArrayList<UrlPair> episodes, ArrayList<Info2> links, TypeMoviesAll2 type) {
        this.seasons = new ArrayList<>();
        this.name = name;
        this.url = url;
        this.seasons = seasons;
        this.episodes = episodes;
        this.links = links;
        this.type = type;
    }
    public ArrayList<UrlPair> seasons ;
    public ArrayList<UrlPair> episodes ;
    public ArrayList<Info2> links;
    public String name,url;
    public TypeMoviesAll2 type;
}
