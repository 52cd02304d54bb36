/*
 * Bundles a series' name, story, one link string, two Epso lists, Info links and a TypeMoviesAll
 * record.
 */
package com.dornenex.mycimavip.Model;

import java.util.ArrayList;

public class SeriesContent {
    /**
     * esp, sessions and links start empty, so the no-argument constructor leaves them non-null
     * while the strings and typeMoviesAll stay null.
     */
    public ArrayList<Epso>  esp = new ArrayList<Epso>();
    public ArrayList<Epso>  sessions = new ArrayList<Epso>();
    public ArrayList<Info>  links = new ArrayList<Info>();
    public String name , story, link ;


    public TypeMoviesAll typeMoviesAll;

    public SeriesContent() {
    }

    /**
     * Takes name and story first, unlike the field order, and keeps the passed lists by reference.
     */
    public SeriesContent(String name, String story, ArrayList<Epso> esp, ArrayList<Epso> sessions, ArrayList<Info> links, String link, TypeMoviesAll typeMoviesAll) {
        this.name = name;
        this.story = story;
        this.esp = esp;
        this.sessions = sessions;
        this.links = links;
        this.link = link;
        this.typeMoviesAll = typeMoviesAll;
    }

    public ArrayList<Epso> getEsp() {
        return esp;
    }

    public String getLink() {
        return link;
    }

    public ArrayList<Info> getLinks() {
        return links;
    }

    public String getName() {
        return name;
    }

    public ArrayList<Epso> getSessions() {
        return sessions;
    }

    public String getStory() {
        return story;
    }

    public TypeMoviesAll getTypeMoviesAll() {
        return typeMoviesAll;
    }

    /**
     * The setters replace the list reference rather than copying into the existing one.
     */
    public void setEsp(ArrayList<Epso> esp) {
        this.esp = esp;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLinks(ArrayList<Info> links) {
        this.links = links;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSessions(ArrayList<Epso> sessions) {
        this.sessions = sessions;
    }

    public void setStory(String story) {
        this.story = story;
    }

    public void setTypeMoviesAll(TypeMoviesAll typeMoviesAll) {
        this.typeMoviesAll = typeMoviesAll;
    }
}
