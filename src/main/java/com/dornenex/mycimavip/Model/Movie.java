/*
 * Describes one list entry with a name, url, image, an optional espo string and an id.
 */
package com.dornenex.mycimavip.Model;

import android.util.Log;

public class Movie {

   public String name , url , image , espo;
   /**
    * No constructor sets id, so it stays 0 until setId is called.
    */
   public int id;

    /**
     * The three-argument form sets espo to null and logs the new entry; the four-argument form
     * below does neither.
     */
    public Movie(String name, String url, String image) {
        this.name = name;
        this.url = url;
        this.image = image;
        this.espo = null;
        Log.d("TAG", "Movie: " + this.toString());
    }


    public static final int MOVIE =1;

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
        // Leaves out espo and id, so two entries that differ only in those print the same.
        return "Movie{" +
                "name='" + name + '\'' +
                ", url='" + url + '\'' +
                ", image='" + image + '\'' +
                '}';
    }

    public Movie(String name, String url, String image, String espo) {
        this.name = name;
        this.url = url;
        this.image = image;
        this.espo = espo;
    }
}
