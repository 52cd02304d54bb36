package com.dornenex.mycimavip.new_version.ui.dataBase;

import android.content.Context;

import h1.r_2;
import h1.u_2;

import app.media.store.HistoryDao;

public abstract class HistorieDataBase extends u_2 {

    public static HistorieDataBase instance;

    public abstract HistoryDao seriesDao();

    /**
     * One shared instance per process, built on the application context so no Activity is
     * retained. It is synchronized so concurrent callers cannot build two.
     */
    public static synchronized HistorieDataBase getInstance(Context context) {
        if (instance == null) {
            u_2.a_2 builder = r_2.a(context.getApplicationContext(), "SereisConWatche", HistorieDataBase.class);
            builder.f = false;
            builder.g = true;
            instance = (HistorieDataBase) builder.a();
        }
        return instance;
    }

}
