/*
 * Carries one slider entry's display data (name, image, rate, types, url) and an int source id,
 * exposed both as public fields and through getters and setters.
 */
package com.dornenex.scraping.model;

import android.util.Log;

public class SliderMovie {
     public String name;
     public String image;
     /**
      * rate is kept as a String, so no numeric parsing or range check happens here.
      */
     public String rate;
     public String types;
     public String url;
     public int web;

    /**
     * Logs through toString once all six fields are set, so every instance writes one debug line
     * tagged TAG.
     */
    public SliderMovie(String name, String image, String rate, String types, String url, int web) {
        this.name = name;
        this.image = image;
        this.rate = rate;
        this.types = types;
        this.url = url;
        this.web = web;
        Log.d("TAG", "SliderMovie: " + toString());
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getRate() {
        return rate;
    }

    public String getTypes() {
        return types;
    }

    public String getUrl() {
        return url;
    }

    public int getWeb() {
        return web;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWeb(int web) {
        this.web = web;
    }

    @Override
    public String toString() {
        // Unlike Movie.toString, this includes the int id.
        return "SliderMovie{" +
                "name='" + name + '\'' +
                ", image='" + image + '\'' +
                ", rate='" + rate + '\'' +
                ", types='" + types + '\'' +
                ", url='" + url + '\'' +
                ", web=" + web +
                '}';
    }
}
