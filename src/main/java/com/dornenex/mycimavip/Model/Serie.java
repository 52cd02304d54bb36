/*
 * Holds one series entry with a name, url, esp and img, all as strings.
 */
package com.dornenex.mycimavip.Model;

import android.util.Log;

public class Serie {
     public String name , url, esp, img;

    /**
     * Every construction writes the full toString to the debug log, so building many entries
     * produces one log line each.
     */
    public Serie(String name, String url, String esp, String img) {
        this.name = name;
        this.url = url;
        this.esp = esp;
        this.img = img;
        Log.d("TAG", "Serie: " + this.toString());
    }

    public String getEsp() {
        return esp;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public void setEsp(String esp) {
        this.esp = esp;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Prints all four fields, nulls included as "null".
        return "Serie{" +
                "name='" + name + '\'' +
                ", url='" + url + '\'' +
                ", esp='" + esp + '\'' +
                ", img='" + img + '\'' +
                '}';
    }
}
