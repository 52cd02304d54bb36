/*
 * Holds a series entry's name, url, esp and img, and logs each instance as it is created.
 */
package app.model;

import android.util.Log;

public final class Serie {

    /**
     * The series argument becomes name and image becomes img; the log runs last, so it shows all
     * four values.
     */
    public Serie(String series, String url, String esp, String image) {
        this.name = series;
        this.url = url;
        this.esp = esp;
        this.img = image;
        Log.d("TAG", "Serie: "+toString());
    }

    public String name,url,esp,img;

    @Override
    public String toString() {
        return "Serie{" +
                "name='" + name + '\'' +
                ", url='" + url + '\'' +
                ", esp='" + esp + '\'' +
                ", img='" + img + '\'' +
                '}';
    }
}
