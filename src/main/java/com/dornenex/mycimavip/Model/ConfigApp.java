/*
 * Holds a base URL, an app URL and an integer version number, with plain getters and setters for
 * each.
 */
package com.dornenex.mycimavip.Model;

public class ConfigApp {
     public String urlBase  ,urlApp;
     public int version;

    public ConfigApp(String urlBase, String urlApp, int version) {
        this.urlBase = urlBase;
        this.urlApp = urlApp;
        this.version = version;
    }

    public String getUrlApp() {
        return urlApp;
    }

    public String getUrlBase() {
        return urlBase;
    }

    public int getVersion() {
        return version;
    }

    public void setUrlApp(String urlApp) {
        this.urlApp = urlApp;
    }

    public void setUrlBase(String urlBase) {
        this.urlBase = urlBase;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Prints urlApp and version only; urlBase is left out.
        return "ConfigApp{" +
                "urlApp='" + urlApp + '\'' +
                ", version=" + version +
                '}';
    }
}
