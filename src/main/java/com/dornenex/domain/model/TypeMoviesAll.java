/*
 * Groups descriptive attributes of a title: a name string, a temps string, the Info list allTypes
 * and three single Info values, all public and also exposed through getters and setters. Only the
 * implicit no-argument constructor exists, so every field except allTypes starts null and has to
 * be filled through setters or direct field writes.
 */
package com.dornenex.domain.model;

import java.util.ArrayList;

public class TypeMoviesAll {
    public String nameArabic, temps;
    /**
     * allTypes starts as an empty list, so callers can add to it without a null check until
     * setAllTypes stores null.
     */
    public ArrayList<Info> allTypes = new ArrayList<>();
    public Info quality, contry, tasnife;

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
        // Each Info value prints through its own toString, or as null when it was never set.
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
