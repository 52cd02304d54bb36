/*
 * Holds an app name, a URL and a version number set by the constructor; all three fields stay
 * public and writable.
 */
package app.model;

public final class ConfigApp2 {

    public String appName ,urlApp; public int version;
    public ConfigApp2(int version, String appName ,String urlApp) {
        this.appName  = appName ;
        this.urlApp = urlApp;
        this.version = version;
    }

    /**
     * Prints only urlApp and version, leaving appName out.
     */
    @Override
    public String toString() {
        return "ConfigApp{" +
                "urlApp='" + urlApp + '\'' +
                ", version=" + version +
                '}';
    }
}
