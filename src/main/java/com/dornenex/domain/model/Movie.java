/*
 * Represents one entry in a title listing: display name, target url, image and an optional espo
 * string, plus an id that only setId assigns.
 */
package com.dornenex.domain.model;

import android.util.Log;

public class Movie {
    /**
     * model => MOVIE
     */
    public static final int MOVIE = 1;
    public String name, url, image,espo;
    /**
     * No constructor sets id, so it stays 0 until setId is called.
     */
    public int id;
    public Movie(String name, String url, String image) {
        this.name = name;
        this.url = url;
        this.image = image;
        // The field is already null by default. After the three fields are set, this constructor
        // logs the entry.
        espo=null;
        Log.d("TAG", "Movie: " + toString());
    }

    /**
     * This form stores espo and, unlike the three-argument form, writes no log line.
     */
    public Movie(String name, String url, String image, String espo) {
        this.name = name;
        this.url = url;
        this.image = image;
        this.espo = espo;
    }

    public String getEspo() {
        return espo;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public void setEspo(String espo) {
        this.espo = espo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // The text covers only name, url and image; espo and id do not appear.
        return "Movie{" +
                "name='" + name + '\'' +
                ", url='" + url + '\'' +
                ", image='" + image + '\'' +
                '}';
    }
}
