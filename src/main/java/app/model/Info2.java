/*
 * Pairs a name with a URL; both fields are public and can change after construction.
 */
package app.model;

public final class Info2 {
    public Info2(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String name;
    public String url;

    /**
     * Prints the url field under the label Url.
     */
    @Override
    public String toString() {
        return "Info{" +
                "name='" + name + '\'' +
                ", Url='" + url + '\'' +
                '}';
    }
}
