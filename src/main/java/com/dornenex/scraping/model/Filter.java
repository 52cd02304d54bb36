package com.dornenex.scraping.model;

import java.util.ArrayList;

/**
 * Four option lists, each starting empty.
 */
public class Filter {
    public ArrayList<Item> category= new ArrayList<>();
    public ArrayList<Item> year= new ArrayList<>();
    public ArrayList<Item> type= new ArrayList<>();
    public ArrayList<Item> qualete= new ArrayList<>();

    public ArrayList<Item> getCategory() {
        return category;
    }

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
        // Requires every list to hold at least one item. Element 0 of each is read, and an empty
        // list throws IndexOutOfBoundsException.
        return "Filter{" +
                "category=" + category.get(0).getName() +
                ", year=" + year.get(0).getName() +
                ", type=" + type.get(0).getName() +
                ", qualete=" + qualete.get( 0).getName() +
                '}';
    }
}
