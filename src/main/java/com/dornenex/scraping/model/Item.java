package com.dornenex.scraping.model;

/**
 * One option of a filter list: the label shown and the value sent in the filter URL.
 */
public class Item {
    public String name;
    public String data;

    public Item(String name, String data) {
        this.name = name;
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public String getData() {
        return data;
    }
}
