/*
 * Groups a name, three URLs, two integer times and a boolean flag into one record, all set by a
 * single constructor.
 */
package com.dornenex.mycimavip.Model;

public class MoviesCompletWatch {
     public String name,urlMovie,urlImage,urlMp4 ;
     /**
      * Both times are plain ints whose unit is not fixed here; callers must agree on it.
      */
     public int totalTime ,currentTime ;
     public boolean isMovies;

    public MoviesCompletWatch(String name, String urlMovie, String urlImage, String urlMp4, int totalTime, int currentTime, boolean isMovies) {
        this.name = name;
        this.urlMovie = urlMovie;
        this.urlImage = urlImage;
        this.urlMp4 = urlMp4;
        this.totalTime = totalTime;
        this.currentTime = currentTime;
        this.isMovies = isMovies;
    }

    public int getCurrentTime() {
        return currentTime;
    }

    public String getName() {
        return name;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public String getUrlMovie() {
        return urlMovie;
    }

    public String getUrlMp4() {
        return urlMp4;
    }

    /**
     * The getter for isMovies is isMovies() and its setter is setMovies, following the boolean
     * naming convention.
     */
    public boolean isMovies() {
        return isMovies;
    }

    public void setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
    }

    public void setMovies(boolean movies) {
        isMovies = movies;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public void setUrlImage(String urlImage) {
        this.urlImage = urlImage;
    }

    public void setUrlMovie(String urlMovie) {
        this.urlMovie = urlMovie;
    }

    public void setUrlMp4(String urlMp4) {
        this.urlMp4 = urlMp4;
    }
}
