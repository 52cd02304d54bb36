package com.dornenex.scraping.model;

/**
 * One episode or related title of a series page: its name ("title:description"), link and cover.
 */
public class Espo {
    public String name;
    public String url;
    public String image;

    public Espo(String name, String url, String image) {
        this.name = name;
        this.url = url;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }
}
