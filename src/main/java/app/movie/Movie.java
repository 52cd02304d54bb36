/*
 * Mutable record of a movie's name, URL and image, logged under the tag "TAG" once all three
 * fields are set.
 */
package app.movie;

import android.util.Log;

public final class Movie {
  public String name ;
  public String url ;
  public String image ;

  public Movie(String name, String url, String image) {

    this.name = name;
    this.url = url;
    this.image = image;
    Log.d("TAG", "Movie: "+ toString());


  }

  @Override public String toString() {
    return "Movie{" +
        "name='" + name + '\'' +
        ", url='" + url + '\'' +
        ", image='" + image + '\'' +
        '}';
  }

}
