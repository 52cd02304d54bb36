package app.media.store;

/**
 * One watched title: a row of table SereisConWatche. img and url hold the paths after the site's
 * base; web is the site number.
 */
public class SeriesTask {
    public int id;
    public String name;
    public String img;
    public String url;
    public int web;

    public SeriesTask(String name, String img, String url, int web) {
        this.name = name;
        this.img = img;
        this.url = url;
        this.web = web;
    }

    public String getTitle() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public int getWeb() {
        return web;
    }
}
