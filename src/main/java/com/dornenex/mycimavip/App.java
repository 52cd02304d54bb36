package com.dornenex.mycimavip;

import android.app.Application;
import android.util.Log;

import com.dornenex.scraping.model.ConfigApp;

import java.util.ArrayList;

public class App extends Application {

    public static App instance = null;

    public static  ArrayList<Object> items = new ArrayList<>();
    public static ConfigApp config = new ConfigApp();


    /**
     * Returns the shared instance, creating a plain App object only when instance is still null.
     * onCreate assigns the running application to instance.
     */
    public static App getInstance() {
        if (instance == null) {
            instance = new App();
        }
        return instance;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;

        Log.d("TAG", "---------------App-------------- ");
        Log.d("TAG", "onCreate: " + items.size() );

    }
}
