/*
 * Pairs a name with a url; the constructor logs the finished object at debug level under "TAG"
 * after both fields are set, while the setters change fields without logging.
 */
package com.dornenex.scraping.model;

import android.util.Log;

public class Info {
    public String name;
    public String url;

    public Info(String name, String url) {
        this.name = name;
        this.url = url;
        Log.d("TAG", "Info: "+ toString());
    }

    @Override
    public String toString() {
        return "Info{" +
                "name='" + name + '\'' +
                ", url='" + url + '\'' +
                '}';
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
