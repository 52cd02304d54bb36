/*
 * Pairs a name with a URL, both public and writable.
 */
package app.model;

public final class UrlPair {
    public String name,url; 
    public UrlPair(String name,String url) {
    this.name  = name;
    this.url = url;
    }
}
