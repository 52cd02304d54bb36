/*
 * Plain mutable name and URL pair.
 */
package app.movie;

public final class Link {
  public String name;
  public String url;
  public Link(String name, String url){
    this.name = name;
    this.url = url;
  }
}
