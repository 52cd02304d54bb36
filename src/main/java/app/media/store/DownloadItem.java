package app.media.store;

/**
 * One saved favourite: a row of table MoviesFavo. image and url hold the paths after the site's
 * base; web is the site number.
 */
public class DownloadItem {
    public int id;
    public String name;
    public String image;
    public String url;
    public int web;

    public DownloadItem(String name, String image, String url, int web) {
        this.name = name;
        this.image = image;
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
