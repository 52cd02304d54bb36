/*
 * Groups four Item lists (category, year, type and qualete), each starting empty, with accessors
 * that hand out and replace the list objects themselves.
 */
package com.dornenex.scraping.model;

import java.util.ArrayList;

public class Filter {
    public ArrayList<Item> category= new ArrayList<>();
    public ArrayList<Item> year= new ArrayList<>();
    public ArrayList<Item> type= new ArrayList<>();
    public ArrayList<Item> qualete= new ArrayList<>();

    public ArrayList<Item> getCategory() {
        return category;
    }

    /**
     * Setters keep the caller's list itself, so later edits to it show through this Filter.
     */
    public void setCategory(ArrayList<Item> category) {
        this.category = category;
    }

    public ArrayList<Item> getYear() {
        return year;
    }

    public void setYear(ArrayList<Item> year) {
        this.year = year;
    }

    public ArrayList<Item> getType() {
        return type;
    }

    public void setType(ArrayList<Item> type) {
        this.type = type;
    }

    public ArrayList<Item> getQualete() {
        return qualete;
    }

    public void setQualete(ArrayList<Item> qualete) {
        this.qualete = qualete;
    }

    @Override
    public String toString() {
        // Element 0 of each list is shown, and an empty list is shown as null.
        return "Filter{" +
                "category=" + firstName(category) +
                ", year=" + firstName(year) +
                ", type=" + firstName(type) +
                ", qualete=" + firstName(qualete) +
                '}';
    }

    /**
     * Reads element 0 only; a list set to null through a setter makes this throw
     * NullPointerException, so every list must be non-null when toString runs. For example, year
     * holding two Items logs the first Item's getName() result.
     */
    private static String firstName(ArrayList<Item> list) {
        return list.isEmpty() ? null : list.get(0).getName();
    }
}
