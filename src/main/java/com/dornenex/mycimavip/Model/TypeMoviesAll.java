/*
 * Groups descriptive metadata: two strings, a list of Info entries and three single Info values.
 */
package com.dornenex.mycimavip.Model;

import java.util.ArrayList;

/**
 * No constructor is declared, so instances start through the default one and are filled through
 * setters or direct field writes.
 */
public class TypeMoviesAll {
    public String nameArabic , temps ;
    /**
     * Starts empty, so getAllTypes returns a list even when nothing was set.
     */
    public ArrayList<Info> allTypes = new ArrayList<Info>();
    /**
     * These three Info values are null until assigned.
     */
    public Info  quality , contry , tasnife;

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

    @Override
    public String toString() {
        // Nested Info values and the list print through their own toString, so an unset quality,
        // contry or tasnife shows as "null".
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
