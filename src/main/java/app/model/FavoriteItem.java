package app.model;

/**
 * One row of the older favourites table MoviesFav: a title, the image and page paths (without the
 * site base) and the type (1 = film, anything else = series).
 */
public final class FavoriteItem {
    public int id;
    public String title;
    public String image;
    public String url;
    public int type;

    public FavoriteItem(String title, String image, String url, int type) {
        this.title = title;
        this.image = image;
        this.url = url;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return title;
    }

    public String getImgUrl() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }
}
