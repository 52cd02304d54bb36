/*
 * Pairs a display name with a URL string.
 */
package com.dornenex.mycimavip.Model;

public class Info {
    public String name ,Url ;

    public Info(String name, String url) {
        this.name = name;
        // The field is spelled Url, so the constructor and setter can assign it without this.
        Url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return Url;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        Url = url;
    }

    @Override
    public String toString() {
        return "Info{" +
                "name='" + name + '\'' +
                ", Url='" + Url + '\'' +
                '}';
    }
}
