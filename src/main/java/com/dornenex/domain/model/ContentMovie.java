/*
 * Carries the details gathered for one title: name, story, rating, image, three Info lists, a
 * TypeMoviesAll and a list of related Movie entries. Four constructors each fill a different
 * subset of fields, and any field a constructor skips keeps its default: null for the strings and
 * typeMoviesAll, an empty list for the three Info lists and movies. Three of those constructors
 * log the whole object through toString as their last step, so the logged text shows the partly
 * filled state. Getters and setters hand out and replace the list references themselves rather
 * than copies.
 */
package com.dornenex.domain.model;

import android.util.Log;

import java.util.ArrayList;

public class ContentMovie {
    public String name, story, rate, img;
    /**
     * The empty lists let a constructor that skips them leave these non-null, but a constructor or
     * setter given null replaces them with null.
     */
    public ArrayList<Info> esp = new ArrayList<>(), sessions = new ArrayList<>(), links = new ArrayList<>();

    /**
     * Only the nine-argument constructor assigns link, and no getter or setter reads or writes it.
     */
    public String link;
    /**
     * Only setYoutube fills youtube, and toString leaves it out.
     */
    public String youtube;
    public TypeMoviesAll typeMoviesAll;
    public ArrayList<Movie> movies = new ArrayList<>();

    /**
     * All strings and typeMoviesAll stay null and all four lists stay empty.
     */
    public ContentMovie() {
    }

    public ContentMovie(String name, String story, String rate, String img, ArrayList<Info> esp,
                        ArrayList<Info> sessions, String link, TypeMoviesAll typeMoviesAll, ArrayList<Movie> movies) {
        this.name = name;
        this.story = story;
        this.rate = rate;
        this.img = img;
        this.esp = esp;
        this.sessions = sessions;
        this.links = links;
        this.link = link;
        this.typeMoviesAll = typeMoviesAll;
        this.movies = movies;
        Log.d("TAG", "ContentMovie: " + toString());
    }

    /**
     * esp, sessions and links keep their empty defaults here, and unlike the other filled
     * constructors this one logs nothing.
     */
    public ContentMovie(String name, String story, String rate, String img, TypeMoviesAll typeMoviesAll, ArrayList<Movie> movies) {
        this.name = name;
        this.story = story;
        this.rate = rate;
        this.img = img;
        this.movies = movies;
        this.typeMoviesAll = typeMoviesAll;
    }

    /**
     * rate is not a parameter, so it stays null, and esp and sessions stay empty lists.
     */
    public ContentMovie(String name, String story, String img, ArrayList<Info> links, TypeMoviesAll typeMoviesAll, ArrayList<Movie> movies) {
        this.name = name;
        this.story = story;
        this.img = img;
        this.movies = movies;
        this.links = links;
        this.typeMoviesAll = typeMoviesAll;
        Log.d("TAG", "ContentMovie: " + toString());
    }

    /**
     * This takes the same arguments as the previous constructor plus esp and sessions; rate is
     * still left null.
     */
    public ContentMovie(String name, String story, String img, ArrayList<Info> links, TypeMoviesAll typeMoviesAll, ArrayList<Movie> movies, ArrayList<Info> esp, ArrayList<Info> sessions) {
        this.name = name;
        this.story = story;
        this.img = img;
        this.movies = movies;
        this.links = links;
        this.typeMoviesAll = typeMoviesAll;
        this.esp = esp;
        this.sessions = sessions;
        Log.d("TAG", "ContentMovie: " + toString());
    }

    public ArrayList<Info> getEsp() {
        return esp;
    }

    public String getImg() {
        return img;
    }

    public ArrayList<Info> getLinks() {
        return links;
    }

    public ArrayList<Movie> getMovies() {
        return movies;
    }

    public String getName() {
        return name;
    }

    public String getRate() {
        return rate;
    }

    public ArrayList<Info> getSessions() {
        return sessions;
    }

    public String getStory() {
        return story;
    }

    public TypeMoviesAll getTypeMoviesAll() {
        return typeMoviesAll;
    }

    public String getYoutube() {
        return youtube;
    }

    public void setEsp(ArrayList<Info> esp) {
        this.esp = esp;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setSessions(ArrayList<Info> sessions) {
        this.sessions = sessions;
    }

    public void setStory(String story) {
        this.story = story;
    }

    public void setTypeMoviesAll(TypeMoviesAll typeMoviesAll) {
        this.typeMoviesAll = typeMoviesAll;
    }

    public void setYoutube(String youtube) {
        this.youtube = youtube;
    }

    @Override
    public String toString() {
        // Each list prints through its own toString, so every Info and Movie element adds its own
        // text; a null list prints as null.
        return "ContentMovie{" +
                "name='" + name + '\'' +
                ", story='" + story + '\'' +
                ", rate='" + rate + '\'' +
                ", img='" + img + '\'' +
                ", esp=" + esp +
                ", sessions=" + sessions +
                ", links=" + links +
                ", link='" + link + '\'' +
                ", typeMoviesAll=" + typeMoviesAll +
                ", movies=" + movies +
                '}';
    }
}
