/*
 * Mutable holder for a title's text fields, three Link lists, a TypeMoviesAll and a list of Movie
 * items. Each argument constructor fills a different subset of fields and then logs the whole
 * object through toString under the tag "TAG". Fields that a constructor skips keep their
 * initializer value or stay null.
 */
package app.movie;

import android.util.Log;

import java.util.ArrayList;

public final class ContentMovie {
  public String name ;
  public String story ;
  public String rate ;
  public String img ;
  /**
   * The three Link lists start empty, so constructors that skip them leave empty lists rather than
   * null.
   */
  public ArrayList<Link> esp =new ArrayList<Link>() ;
  public ArrayList<Link> sessions = new ArrayList<>();
  public ArrayList<Link> links = new ArrayList<>();
  public String link ;
  public TypeMoviesAll typeMoviesAll;
  public ArrayList<Movie> movies;
  /**
   * Only movies is created here; the Link lists come from their initializers and every string
   * stays null.
   */
  public ContentMovie(){
    movies = new ArrayList<>();
  }

  public ContentMovie(String name, String story, String rate, String img,
      ArrayList<Link> esp, ArrayList<Link> sessions, TypeMoviesAll typeMoviesAll,
      ArrayList<Movie> movies) {
    this.name = name;
    this.story = story;
    this.rate = rate;
    this.img = img;
    this.esp = esp;
    this.sessions = sessions;
    this.links = links;
    // Only this constructor sets link, to an empty string; the others leave it null.
    this.link = "";
    this.typeMoviesAll = typeMoviesAll;
    this.movies = movies;
    Log.d("TAG", "ContentMovie: "+ toString());
  }

  public ContentMovie(String name, String story, String img,
      ArrayList<Link> links,
      TypeMoviesAll typeMoviesAll, ArrayList<Movie> movies, ArrayList<Link> esp, ArrayList<Link> sessions) {
    this.name = name;
    this.story = story;
    this.img = img;
    this.movies = movies;
    this.links = links;
    this.typeMoviesAll = typeMoviesAll;
    this.esp = esp;
    this.sessions = sessions;
    // rate and link are not set here, so they stay null.
    Log.d("TAG", "ContentMovie: "+ toString());

  }

  public ContentMovie(String name, String story, String img,
      ArrayList<Link> links,
      TypeMoviesAll typeMoviesAll, ArrayList<Movie> movies) {
    this.name = name;
    this.story = story;
    this.img = img;
    this.movies = movies;
    this.links = links;
    this.typeMoviesAll = typeMoviesAll;
    // esp and sessions keep their empty initial lists.
    Log.d("TAG", "ContentMovie: "+ toString());


  }

  /**
   * Link defines no toString, so Link entries in these lists print in Object's default form.
   */
  @Override public String toString() {
    return "ContentMovie{" +
        "name='" + name + '\'' +
        ", story='" + story + '\'' +
        ", rate='" + rate + '\'' +
        ", img='" + img + '\'' +
        ", esp=" + esp +
        ", sessions=" + sessions +
        ", links=" + links +
        ", link='" + link + '\'' +
        ", typeMoviesAll=" + typeMoviesAll +
        ", movies=" + movies +
        '}';
  }


}
