/*
 * Collects names, text, an image value, links, a rating and several lists into one mutable object
 * that many constructors fill in different combinations. Every list field starts as an empty
 * ArrayList, so lists a constructor does not set stay empty, while unset Strings and typeMoviesAll
 * stay null. Each constructor that takes arguments ends by logging toString() at debug level under
 * the tag "TAG", which prints every list in full.
 */
package com.dornenex.scraping.model;

import android.util.Log;

import java.util.ArrayList;

public class ContentMovies {
    public String name;
    public String story;
    public String img;
    public String url_iframe;
    public String youtube;
    /**
     * esp and sessions share the Info element type with links; the constructor used decides which
     * list each Info goes into.
     */
    public ArrayList<Info> esp = new ArrayList<>();
    public ArrayList<Info> sessions = new ArrayList<>();
    /**
     * Only the constructor that takes an Espo list first fills espoAkwam; every other constructor
     * leaves it empty.
     */
    public ArrayList<Espo> espoAkwam = new ArrayList<>();
    public TypeMoviesAll typeMoviesAll;
    public ArrayList<Movie> movies = new ArrayList<>();
    public ArrayList<Info> links = new ArrayList<>();
    public String link;
    public String rate;

    public String getYoutube() {
        return youtube;
    }

    public void setYoutube(String youtube) {
        this.youtube = youtube;
    }

    public String getUrl_iframe() {
        return url_iframe;
    }

    public void setUrl_iframe(String url_iframe) {
        this.url_iframe = url_iframe;
    }

    public ArrayList<Info> getLinks() {
        return links;
    }

    /**
     * Setters store the given reference, so a null argument replaces the empty default and
     * toString then prints null for that list.
     */
    public void setLinks(ArrayList<Info> links) {
        this.links = links;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public ArrayList<Movie> getMovies() {
        return movies;
    }

    public void setMovies(ArrayList<Movie> movies) {
        this.movies = movies;
    }

    public ArrayList<Espo> getEspoAkwam() {
        return espoAkwam;
    }

    public void setEspoAkwam(ArrayList<Espo> espoAkwam) {
        this.espoAkwam = espoAkwam;
    }

    public TypeMoviesAll getTypeMoviesAll() {
        return typeMoviesAll;
    }

    public void setTypeMoviesAll(TypeMoviesAll typeMoviesAll) {
        this.typeMoviesAll = typeMoviesAll;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * Field initializers run before this body, so links and espoAkwam keep their empty lists, and
     * link, rate and youtube are still null in the logged text.
     */
    public ContentMovies(String name, String story, String img, ArrayList<Info> esp, ArrayList<Info> sessions, TypeMoviesAll typeMoviesAll, ArrayList<Movie> movies) {
        this.name = name;
        this.story = story;
        this.img = img;
        this.esp = esp;
        this.sessions = sessions;
        this.typeMoviesAll = typeMoviesAll;
        this.movies = movies;
        Log.d("TAG", "ContentMovies: "+ toString());
    }

    public ArrayList<Info> getEsp() {
        return esp;
    }

    public void setEsp(ArrayList<Info> esp) {
        this.esp = esp;
    }

    public ArrayList<Info> getSessions() {
        return sessions;
    }

    public void setSessions(ArrayList<Info> sessions) {
        this.sessions = sessions;
    }

    /**
     * Sets no story, typeMoviesAll or movies, so story and typeMoviesAll log as null and movies
     * logs as [].
     */
    public ContentMovies(String name, String img,ArrayList<Info> esp, ArrayList<Info> sessions, String link) {
        this.name = name;
        this.link = link;
        this.img = img;
        this.esp = esp;
        this.sessions = sessions;
        Log.d("TAG", "ContentMovies: "+ toString());

    }

    public ContentMovies(String name, String story, String img, ArrayList<Info> esp, ArrayList<Info> sessions, TypeMoviesAll typeMoviesAll, ArrayList<Movie> movies, ArrayList<Info> links) {
        this.name = name;
        this.story = story;
        this.img = img;
        this.esp = esp;
        this.sessions = sessions;
        this.typeMoviesAll = typeMoviesAll;
        this.movies = movies;
        this.links = links;
        Log.d("TAG", "ContentMovies: "+ toString());

    }

    /**
     * Same as the eight-argument form, plus url_iframe.
     */
    public ContentMovies(String name, String story, String img, ArrayList<Info> esp, ArrayList<Info> sessions, TypeMoviesAll typeMoviesAll, ArrayList<Movie> movies,ArrayList<Info> links, String url_iframe) {
        this.name = name;
        this.story = story;
        this.img = img;
        this.esp = esp;
        this.sessions = sessions;
        this.typeMoviesAll = typeMoviesAll;
        this.movies = movies;
        this.links = links;
        this.url_iframe = url_iframe;
        Log.d("TAG", "ContentMovies: "+ toString());

    }

    /**
     * Takes the Espo list first and fills espoAkwam, leaving esp as the empty list; this leading
     * non-String parameter is what separates it from the other nine-argument constructor.
     */
    public ContentMovies(ArrayList<Espo> espoAkwam, String name, String story, String rate, String youtube, String img,
                         TypeMoviesAll typeMoviesAll, ArrayList<Info> sessions, ArrayList<Movie> movies) {
        this.name = name;
        this.rate = rate;
        this.youtube = youtube;
        this.story = story;
        this.espoAkwam = espoAkwam;
        this.typeMoviesAll = typeMoviesAll;
        this.img = img;
        this.movies = movies;
        this.sessions = sessions;
        Log.d("TAG", "ContentMovies: "+ toString());
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStory() {
        return story;
    }

    public void setStory(String story) {
        this.story = story;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * This constructor and the next both start with name, rate, link, story and img, unlike the
     * story-second forms above; they are told apart by where the extra String sits: last here as
     * youtube, sixth below as url_iframe.
     */
    public ContentMovies(String name, String rate, String link, String story, String img, ArrayList<Info> esp,
                         ArrayList<Info> sessions, TypeMoviesAll typeMoviesAll, ArrayList<Movie> movies, String youtube) {
        this.name = name;
        this.story = story;
        this.img = img;
        this.link = link;
        this.rate = rate;
        this.esp = esp;
        this.sessions = sessions;
        this.typeMoviesAll = typeMoviesAll;
        this.movies = movies;
        this.youtube = youtube;

        Log.d("TAG", "ContentMovies: "+ toString());
    }
    public ContentMovies(String name, String rate, String link, String story, String img, String url_iframe, ArrayList<Info> esp,
                         ArrayList<Info> sessions, TypeMoviesAll typeMoviesAll, ArrayList<Movie> movies) {
        this.name = name;
        this.story = story;
        this.img = img;
        this.link = link;
        this.rate = rate;
        this.esp = esp;
        this.sessions = sessions;
        this.typeMoviesAll = typeMoviesAll;
        this.movies = movies;
        this.url_iframe = url_iframe;

        Log.d("TAG", "ContentMovies: "+ toString());
    }

    /**
     * Lists and typeMoviesAll are rendered through their own toString, and null fields appear as
     * the word null; url_iframe is left out, so the constructor log lines never show it.
     */
    @Override
    public String toString() {
        return "ContentMovies{" +
                "name='" + name + '\'' +
                ", story='" + story + '\'' +
                ", img='" + img + '\'' +
                ", youtube='" + youtube + '\'' +
                ", esp=" + esp +
                ", sessions=" + sessions +
                ", espoAkwam=" + espoAkwam +
                ", typeMoviesAll=" + typeMoviesAll +
                ", movies=" + movies +
                ", links=" + links +
                ", link='" + link + '\'' +
                ", rate='" + rate + '\'' +
                '}';
    }

    /**
     * Leaves every String and typeMoviesAll null and every list empty, and logs nothing.
     */
    public ContentMovies() {
    }
}
