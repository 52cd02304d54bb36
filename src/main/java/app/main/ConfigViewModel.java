package app.main;

import android.util.Log;

import androidx.lifecycle.g0_2;
import androidx.lifecycle.t_2;

import config.ConfigLoader;
import app.model.ConfigApp2;
import scraper.ScraperLock;

/**
 * Loads one ConfigApp2 and exposes it together with a loading state.
 */
public final class ConfigViewModel extends g0_2 {
    public t_2<ConfigApp2> config;
    public t_2<Boolean> loading;

    public ConfigViewModel() {
        super();
        this.config = new t_2();
        this.loading = new t_2();
    }

    public final void loadConfig() {
        ScraperLock api1 = new ScraperLock(3);
        // loading is false from subscription. A success, an error and completion all set it true,
        // so observers must check config to tell success from failure.
        new xc.c_2<>(new ConfigLoader(api1, 1)).d(ed.a_2.c).a(lc.b_2.a()).b(new mc.i_2() {
            @Override
            public void b(nc.c_2 d) {
                loading.k(false);
                Log.d("TAG", "onSubscribe: config");
            }

            @Override
            public void a(Object o) {
                ConfigApp2 t = (ConfigApp2) o;
                config.k(t);
                loading.k(true);

            }

            @Override
            public void onError(Throwable e) {
                loading.k(true);
            }

            @Override
            public void onComplete() {
                loading.k(true);
            }
        });
    }
}
