/*
 * Reads app settings from one fixed page with jsoup and reads a link's href from any given page.
 * getConfigApp takes the paragraph texts under ".config" by position: position 0 is a version
 * number, and positions 1 to 3 are name, image and data. getnameWeb returns the href of the first
 * link under ".RightSideFlex". Each method catches its own IOException.
 */
package com.dornenex.domain.Reposter;

import android.util.Log;

import com.dornenex.domain.model.ConfigApp;

import java.io.IOException;

import org.jsoup.Connection;

import org.jsoup.nodes.Document;

public class ConfigScraping {
    public ConfigApp getConfigApp(){
        Document doc = null;
        try{
            Connection connection = org.jsoup.Jsoup.connect("https://config-host.example/p/configapp.html");
             // With content type and HTTP status both ignored, an error page or a non-HTML reply
             // still parses. A bad page then shows up later as empty texts or a failing parseInt.
             connection.ignoreContentType(true);
            connection.ignoreHttpErrors(true);

            doc =connection.get();
        } catch (IOException e) {
            e.printStackTrace();
            // On a network failure the caller gets null instead of a ConfigApp, so it must check.
            return null;
        }

        // The fields depend only on paragraph order: eq(n) on a shorter list yields an empty
        // selection whose text is "".
        org.jsoup.select.Elements  element = doc.select(".config").select("p");
        String nameApp = element.eq(1).text();
        String image = element.eq(2).text();
        String data = element.eq(3).text();
        // The version must be a bare integer. "" or "1.2" throws NumberFormatException, and
        // nothing here catches it.
        int versionAPP = Integer.parseInt(element.eq(0).text());

        return new ConfigApp(image,data,nameApp,versionAPP);



    }

    public String getnameWeb(String url){

        String htef ="";
        try{
            Connection connection = org.jsoup.Jsoup.connect(url);
            connection.ignoreContentType(true);
            connection.ignoreHttpErrors(true);
            org.jsoup.select.Elements element = connection.get().select(".RightSideFlex") . select("a");

             // attr reads the first matched link that has an href, or "" when no link matches.
             htef = element.attr("href");
            Log.d("TAG", "getnameWeb: "+htef);

        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returns "" both when the fetch fails and when no link is found.
        return  htef ;
    }

}
