/*
 * Collects what belongs to one title: type strings, related Movie entries, Info links, story,
 * urlMp4, quoliter, an image and a TypeMoviesAll record.
 */
package com.dornenex.mycimavip.Model;

import java.util.ArrayList;

public class MoviesContent {
   /**
    * The three lists start empty, so an instance from the no-argument constructor never returns
    * null from getTypes, getMovies or getLinks.
    */
   public ArrayList<String> types =  new ArrayList<String>();
    public ArrayList<Movie> movies =  new ArrayList<Movie>();
    public ArrayList<Info> links =  new ArrayList<Info>();
    /**
     * These strings, like typeMoviesAll, stay null until set.
     */
    public String story , urlMp4 , quoliter ,img;


    public TypeMoviesAll typeMoviesAll ;

    public MoviesContent() {
    }

    /**
     * Stores the given list references as they are, so later changes to the caller's lists show up
     * here; null arguments replace the empty defaults with null.
     */
    public MoviesContent(ArrayList<String> types, ArrayList<Movie> movies, ArrayList<Info> links, String story, String urlMp4, String quoliter, TypeMoviesAll typeMoviesAll,String img) {
        this.types = types;
        this.movies = movies;
        this.links = links;
        this.story = story;
        this.urlMp4 = urlMp4;
        this.quoliter = quoliter;
        this.typeMoviesAll = typeMoviesAll;
        this.img = img;
    }

    public String getImg() {
        return img;
    }

    /**
     * Returns the stored list itself, so adding to the result changes this object.
     */
    public ArrayList<Info> getLinks() {
        return links;
    }

    public ArrayList<Movie> getMovies() {
        return movies;
    }

    public String getQuoliter() {
        return quoliter;
    }

    public String getStory() {
        return story;
    }

    public TypeMoviesAll getTypeMoviesAll() {
        return typeMoviesAll;
    }

    public ArrayList<String> getTypes() {
        return types;
    }

    public String getUrlMp4() {
        return urlMp4;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLinks(ArrayList<Info> links) {
        this.links = links;
    }

    public void setMovies(ArrayList<Movie> movies) {
        this.movies = movies;
    }

    public void setQuoliter(String quoliter) {
        this.quoliter = quoliter;
    }

    public void setStory(String story) {
        this.story = story;
    }

    public void setTypeMoviesAll(TypeMoviesAll typeMoviesAll) {
        this.typeMoviesAll = typeMoviesAll;
    }

    public void setTypes(ArrayList<String> types) {
        this.types = types;
    }

    public void setUrlMp4(String urlMp4) {
        this.urlMp4 = urlMp4;
    }

    @Override
    public String toString() {
        // typeMoviesAll and img are not included.
        return "MoviesContent{" +
                "types=" + types +
                ", movies=" + movies +
                ", links=" + links +
                ", story='" + story + '\'' +
                ", urlMp4='" + urlMp4 + '\'' +
                ", quoliter='" + quoliter + '\'' +
                '}';
    }
}
