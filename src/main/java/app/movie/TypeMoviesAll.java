/*
 * Mutable group of category details: two strings, a Link list and three single Links. It has no
 * constructor, so it is filled field by field after creation.
 */
package app.movie;

import java.util.ArrayList;

public final class TypeMoviesAll {
  public String nameArabic ;
  public String temps ;
  public ArrayList<Link> allTypes = new ArrayList<>();
  public Link quality;
  public Link contry;
  public Link tasnife;



  @Override public String toString() {
    return "TypeMoviesAll{" +
        "nameArabic='" + nameArabic + '\'' +
        ", temps='" + temps + '\'' +
        ", allTypes=" + allTypes +
        ", quality=" + quality +
        ", contry=" + contry +
        ", tasnife=" + tasnife +
        '}';
  }
}
