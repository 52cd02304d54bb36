/*
 * Groups the details of one movie: type strings, Movie2 entries, Info2 links, story, MP4 URL,
 * quality, a TypeMoviesAll2 and an image URL.
 */
package app.model;

import java.util.ArrayList;

public final class MoviesContent {

    /**
     * Only the three lists start empty; the strings and type stay null until assigned.
     */
    public MoviesContent() {
        this.types = new ArrayList<>();
        this.movies = new ArrayList<>();
        this.links =  new ArrayList<>();
    }

    /**
     * Stores the given lists themselves, so later changes the caller makes to them show here; the
     * list first made for types is replaced at once, and a null argument leaves that field null.
     */
    public MoviesContent(ArrayList<String> types, ArrayList<Movie2> movies, ArrayList<Info2> links, String story, String urlmp4, String quoliter, TypeMoviesAll2 type,String imageUrl) {
        this.types = new ArrayList<>();
        this.types = types;
        this.movies = movies;
        this.links = links;
        this.story = story;
        this.urlMp4 = urlmp4;
        this.quality = quoliter;
        this.type = type;
        this.imageUrl = imageUrl;
    }

    public ArrayList<String> types ;
    public String imageUrl;
    public ArrayList<Movie2> movies ;
    public ArrayList<Info2> links;
    public String story,urlMp4, quality;
    public TypeMoviesAll2 type;

    /**
     * Leaves out imageUrl and type.
     */
    @Override
    public String toString() {
        return "MoviesContent{" +
                "types=" + types +
                ", movies=" + movies +
                ", links=" + links +
                ", story='" + story + '\'' +
                ", urlMp4='" + urlMp4 + '\'' +
                ", quoliter='" + quality + '\'' +
                '}';
    }
}
