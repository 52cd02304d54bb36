/*
 * Holds a movie's name, URL and image, and writes a debug log line for each instance created.
 */
package app.model;

import android.util.Log;

public final class Movie2 {
    public Movie2(String name, String url, String img) {
        this.name = name;
        this.url = url;
        this.image = img;
        // Runs after all three fields are set, so the logged text shows every value; the tag is
        // TAG.
        Log.d("TAG", "Movie: "+toString());
    }

    public String name;
    public String url;
    public String image;

    @Override
    public String toString() {
        return "Movie{" +
                "name='" + name + '\'' +
                ", url='" + url + '\'' +
                ", image='" + image + '\'' +
                '}';
    }
}
