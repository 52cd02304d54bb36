/*
 * Holds the app's configuration as plain mutable data: two base URLs, an app URL and an integer
 * version, reachable through the public fields or through getters and setters.
 */
package com.dornenex.domain.model;

public class ConfigApp {
    public String urlBase;
    public String urlBase2;
    public String urlApp;
    public int version;

    /**
     * Every field is stored exactly as passed; nothing is checked, so null or empty URLs are kept.
     */
    public ConfigApp(String urlBase, String urlBase2, String urlApp, int version) {
        this.urlBase = urlBase;
        this.urlBase2 = urlBase2;
        this.urlApp = urlApp;
        this.version = version;
    }

    public String getUrlApp() {
        return urlApp;
    }

    public String getUrlBase() {
        return urlBase;
    }

    public String getUrlBase2() {
        return urlBase2;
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

    public void setUrlBase2(String urlBase2) {
        this.urlBase2 = urlBase2;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
