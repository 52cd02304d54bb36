package app.model;

public final class ApiConfig {

    public String title;
    public String url;
    public String appId;

    public ApiConfig(String title, String url) {
        this.title = title;
        // Every instance gets the same fixed appId. Assign the field afterwards to change it.
        this.appId = "YOUR_APP_ID";
        this.url = url;
    }
}
