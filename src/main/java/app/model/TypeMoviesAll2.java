/*
 * Bundles the strings nameArabic and temps, a list of Info2 entries in allTypes, and three single
 * Info2 values.
 */
package app.model;

import java.util.ArrayList;

public final class TypeMoviesAll2 {
    /**
     * Only allTypes is created; both strings and the three Info2 fields start null.
     */
    public TypeMoviesAll2() {
        this.allTypes = new ArrayList<>();
    }

    public String nameArabic,temps;
    public ArrayList<Info2> allTypes ;
    public Info2 quality, contry, tasnife;

    @Override
    public String toString() {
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
