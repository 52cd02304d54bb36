/*
 * Groups the descriptive attributes of one title: two Strings, three single Info values and a list
 * of Info, with getters and setters; with no constructor declared, every field starts null except
 * allTypes.
 */
package com.dornenex.scraping.model;

import java.util.ArrayList;

public class TypeMoviesAll {
    public String nameArabic;
    public Info contry;
    public String temps;
    public Info tasnife;
    public Info quality;
    /**
     * Starts as an empty list so callers can add without a null check; setAllTypes swaps the
     * reference, and getAllTypes returns this same list object.
     */
    public ArrayList<Info> allTypes = new ArrayList<>();

    public ArrayList<Info> getAllTypes() {
        return allTypes;
    }

    public Info getContry() {
        return contry;
    }

    public String getNameArabic() {
        return nameArabic;
    }

    public Info getQuality() {
        return quality;
    }

    public Info getTasnife() {
        return tasnife;
    }

    public String getTemps() {
        return temps;
    }

    public void setAllTypes(ArrayList<Info> allTypes) {
        this.allTypes = allTypes;
    }

    public void setContry(Info contry) {
        this.contry = contry;
    }

    public void setNameArabic(String nameArabic) {
        this.nameArabic = nameArabic;
    }

    public void setQuality(Info quality) {
        this.quality = quality;
    }

    public void setTasnife(Info tasnife) {
        this.tasnife = tasnife;
    }

    public void setTemps(String temps) {
        this.temps = temps;
    }
}
