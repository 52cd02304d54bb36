package config;

import java.util.concurrent.Callable;

import app.model.ConfigApp2;
import app.scraper.ScraperLock;

/**
 * Reads the old settings page's config values in the background.
 */
public final class ConfigLoader implements Callable<ConfigApp2> {
    public final ScraperLock scraper;
    public final int kind;

    public ConfigLoader(ScraperLock scraper, int kind) {
        this.scraper = scraper;
        this.kind = kind;
    }

    @Override
    public ConfigApp2 call() throws Exception {
        return scraper.getConfigApp();
    }
}
