package app.model;

public final class ApiConfig {

    public String title;
    public String url;
    public String appId;

    public ApiConfig(String title, String url) {
        this.title = title;
        // No duration is known for a local file; the downloads list shows its fallback.
        this.appId = null;
        this.url = url;
    }
}
