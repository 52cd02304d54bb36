/*
 * Holds the scraped data for one listing as public string fields plus an int source id, with
 * getters, setters and a toString used for debug logging. Each of the three constructors fills a
 * different subset of fields and then logs the object. Any field a constructor skips stays null,
 * or 0 for webSite, until its setter is called.
 */
package com.dornenex.scraping.model;

import android.util.Log;

public class Movie {
    public String name, url ,image ,esp ,tag ,urlpage;
    public int webSite;

    /**
     * Sets all seven fields; tag is assigned before the log call, so the logged text includes it.
     */
    public Movie(String name, String url, String image, String esp,String tag, int webSite , String urlpage) {
        this.name = name;
        this.url = url;
        this.image = image;
        this.esp = esp;
        this.webSite = webSite;
        this.urlpage = urlpage;
        this.tag = tag;
        Log.d("TAG", "Movie: " + toString());
    }

    /**
     * Leaves tag and urlpage null, so getTag returns null and the log shows tag='null'.
     */
    public Movie(String name, String url, String image, String esp, int webSite) {
        this.name = name;
        this.url = url;
        this.image = image;
        this.esp = esp;
        this.webSite = webSite;
        Log.d("TAG", "Movie: " + toString());
    }

    /**
     * Sets everything except urlpage, which stays null.
     */
    public Movie(String name, String url, String image, String esp, String tag, int webSite) {
        this.name = name;
        this.url = url;
        this.image = image;
        this.esp = esp;
        this.tag = tag;
        this.webSite = webSite;
        Log.d("TAG", "Movie: " + toString());
    }

    public String getEsp() {
        return esp;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlpage() {
        return urlpage;
    }

    public int getWebSite() {
        return webSite;
    }

    public void setEsp(String esp) {
        this.esp = esp;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlpage(String urlpage) {
        this.urlpage = urlpage;
    }

    public void setWebSite(int webSite) {
        this.webSite = webSite;
    }

    @Override
    public String toString() {
        // Leaves out webSite and urlpage, so two objects that differ only in those fields log the
        // same text.
        return "Movie{" +
                "name='" + name + '\'' +
                ", url='" + url + '\'' +
                ", image='" + image + '\'' +
                ", esp='" + esp + '\'' +
                ", tag='" + tag + '\'' +
                '}';
    }
}
