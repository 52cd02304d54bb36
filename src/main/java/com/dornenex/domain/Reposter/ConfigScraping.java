package com.dornenex.domain.Reposter;

import android.util.Log;

import com.dornenex.domain.model.ConfigApp;

import java.io.IOException;

import pd.d;

import rd.h_2;

/**
 * Reads app settings from a fixed page, one value per paragraph.
 */
public class ConfigScraping {
    public ConfigApp getConfigApp(){
        h_2 doc = null;
        try{
            d connection = od.d.a("https://config-host.example/p/configapp.html");
             connection.e();
            connection.d();

            doc =connection.b();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Paragraph order is fixed: 0 version, 1 name, 2 image, 3 data.
        td.d  element = doc.Q(".config").e("p");
        String nameApp = element.b(1).f();
        String image = element.b(2).f();
        String data = element.b(3).f();
        // A non-numeric version throws NumberFormatException here.
        int versionAPP = Integer.parseInt(element.b(0).f());

        // Constructor order differs from paragraph order: image, data, name, version.
        ConfigApp configApp = new ConfigApp(image,data,nameApp,versionAPP);

        return configApp;


    }

    /**
     * Returns an empty string if an IOException is caught.
     */
    public String getnameWeb(String url){

        String htef ="";
        try{
            d connection = od.d.a(url);
            connection.e();
            connection.d();
            td.d element = connection.b().Q(".RightSideFlex") . e("a");

             htef = element.a("href");
            Log.d("TAG", "getnameWeb: "+htef);

        } catch (IOException e) {
            e.printStackTrace();
        }
        return  htef ;
    }

}
