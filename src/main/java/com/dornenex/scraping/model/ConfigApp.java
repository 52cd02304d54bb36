/*
 * Holds one application configuration as plain values: 24 String fields and one SliderMovie list,
 * each with a getter and setter. Every field is public, so direct field access and the accessors
 * read and write the same storage. Nothing is validated or converted: the full constructor assigns
 * each argument as given, and the no-argument constructor leaves every String null and the slider
 * list empty.
 */
package com.dornenex.scraping.model;

import java.util.ArrayList;

public class ConfigApp {
    /**
     * The nine String fields from here down to sliderMovies hold text exactly as supplied; nothing
     * in this class checks their format.
     */
    public String urlBaseCima4u;
    public String  urlBaseCimaClub;
    public String urlBaseMyCima;
    public String urlBaseMovizland;
    public String aKwame;
    public String urlBaseFasel;
    public String urlCimatoktok;
    public String arabseed;
    public String egydead;
    /**
     * Starts as an empty list, so an object built with the no-argument constructor can be iterated
     * without a null check; the full constructor and setSliderMovies replace it with whatever is
     * passed, null included.
     */
    public ArrayList<SliderMovie> sliderMovies = new ArrayList<>();
    /**
     * Version values are Strings, not numbers, so comparing them directly orders them as text
     * unless they are parsed first.
     */
    public String version_mycima;
    public String url_mycima;
    public String version_xmplayer;
    public String url_xmplayer;
    /**
     * This value, like showAds, requere and force, is a String rather than a boolean, so it keeps
     * whatever text was supplied, including null.
     */
    public String requireupdatexmplayer;
    public String showAds;
    public String id_app_start_app;
    public String  id_app_vungel_app;
    public String placement_id_1;
    /**
     * signature is stored and returned unchanged; this class neither computes nor checks it.
     */
    public String signature;
    public String requere;
    public String force;
    /**
     * id and message are independent Strings with no link to sliderMovies or any other field.
     */
    public String id;
    public String message;
    public String url_ads;

    /**
     * The accessor pairs below read and write the public fields directly, with no copying and no
     * checks.
     */
    public String getUrl_ads() {
        return url_ads;
    }

    public void setUrl_ads(String url_ads) {
        this.url_ads = url_ads;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getForce() {
        return force;
    }

    public void setForce(String force) {
        this.force = force;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getId_app_start_app() {
        return id_app_start_app;
    }

    public void setId_app_start_app(String id_app_start_app) {
        this.id_app_start_app = id_app_start_app;
    }

    public String getId_app_vungel_app() {
        return id_app_vungel_app;
    }

    public void setId_app_vungel_app(String id_app_vungel_app) {
        this.id_app_vungel_app = id_app_vungel_app;
    }

    public String getPlacement_id_1() {
        return placement_id_1;
    }

    public void setPlacement_id_1(String placement_id_1) {
        this.placement_id_1 = placement_id_1;
    }

    public String getShowAds() {
        return showAds;
    }

    public void setShowAds(String showAds) {
        this.showAds = showAds;
    }

    public String getRequere() {
        return requere;
    }

    public void setRequere(String requere) {
        this.requere = requere;
    }

    public String getRequireupdatexmplayer() {
        return requireupdatexmplayer;
    }

    public void setRequireupdatexmplayer(String requireupdatexmplayer) {
        this.requireupdatexmplayer = requireupdatexmplayer;
    }

    public String getUrl_xmplayer() {
        return url_xmplayer;
    }

    public void setUrl_xmplayer(String url_xmplayer) {
        this.url_xmplayer = url_xmplayer;
    }

    public String getVersion_xmplayer() {
        return version_xmplayer;
    }

    public void setVersion_xmplayer(String version_xmplayer) {
        this.version_xmplayer = version_xmplayer;
    }

    public String getUrl_mycima() {
        return url_mycima;
    }

    public void setUrl_mycima(String url_mycima) {
        this.url_mycima = url_mycima;
    }

    public String getVersion_mycima() {
        return version_mycima;
    }

    public void setVersion_mycima(String version_mycima) {
        this.version_mycima = version_mycima;
    }

    public String getArabseed() {
        return arabseed;
    }

    public void setArabseed(String arabseed) {
        this.arabseed = arabseed;
    }

    public String getEgydead() {
        return egydead;
    }

    public void setEgydead(String egydead) {
        this.egydead = egydead;
    }

    public String getUrlCimatoktok() {
        return urlCimatoktok;
    }

    public void setUrlCimatoktok(String urlCimatoktok) {
        this.urlCimatoktok = urlCimatoktok;
    }

    public String getUrlBaseFasel() {
        return urlBaseFasel;
    }

    public void setUrlBaseFasel(String urlBaseFasel) {
        this.urlBaseFasel = urlBaseFasel;
    }

    public String getaKwame() {
        return aKwame;
    }

    public void setaKwame(String aKwame) {
        this.aKwame = aKwame;
    }

    public String getUrlBaseMovizland() {
        return urlBaseMovizland;
    }

    public void setUrlBaseMovizland(String urlBaseMovizland) {
        this.urlBaseMovizland = urlBaseMovizland;
    }

    public String getUrlBaseMyCima() {
        return urlBaseMyCima;
    }

    public void setUrlBaseMyCima(String urlBaseMyCima) {
        this.urlBaseMyCima = urlBaseMyCima;
    }

    public String getUrlBaseCimaClub() {
        return urlBaseCimaClub;
    }

    public void setUrlBaseCimaClub(String urlBaseCimaClub) {
        this.urlBaseCimaClub = urlBaseCimaClub;
    }

    public String getUrlBaseCima4u() {
        return urlBaseCima4u;
    }

    public void setUrlBaseCima4u(String urlBaseCima4u) {
        this.urlBaseCima4u = urlBaseCima4u;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this
     * object's sliders.
     */
    public ArrayList<SliderMovie> getSliderMovies() {
        return sliderMovies;
    }

    /**
     * Stores the given reference, so later changes made through the caller's list show up here
     * too.
     */
    public void setSliderMovies(ArrayList<SliderMovie> sliderMovies) {
        this.sliderMovies = sliderMovies;
    }

    /**
     * Arguments are assigned in parameter order, which differs from the order of the getters;
     * since 24 of the 25 parameters are Strings, the compiler cannot catch two swapped arguments,
     * so calls must follow this exact list.
     */
    public ConfigApp(String urlBaseCima4u, String urlBaseCimaClub, String urlBaseMyCima, String urlBaseMovizland, String aKwame, String urlBaseFasel, String urlCimatoktok, String arabseed, String egydead, ArrayList<SliderMovie> sliderMovies, String version_mycima, String url_mycima, String version_xmplayer, String url_xmplayer, String requireupdatexmplayer, String showAds, String id_app_start_app, String id_app_vungel_app, String placement_id_1, String signature, String requere, String force, String id, String message, String url_ads) {
        this.urlBaseCima4u = urlBaseCima4u;
        this.urlBaseCimaClub = urlBaseCimaClub;
        this.urlBaseMyCima = urlBaseMyCima;
        this.urlBaseMovizland = urlBaseMovizland;
        this.aKwame = aKwame;
        this.urlBaseFasel = urlBaseFasel;
        this.urlCimatoktok = urlCimatoktok;
        this.arabseed = arabseed;
        this.egydead = egydead;
        this.sliderMovies = sliderMovies;
        this.version_mycima = version_mycima;
        this.url_mycima = url_mycima;
        this.version_xmplayer = version_xmplayer;
        this.url_xmplayer = url_xmplayer;
        this.requireupdatexmplayer = requireupdatexmplayer;
        this.showAds = showAds;
        this.id_app_start_app = id_app_start_app;
        this.id_app_vungel_app = id_app_vungel_app;
        this.placement_id_1 = placement_id_1;
        this.signature = signature;
        this.requere = requere;
        this.force = force;
        this.id = id;
        this.message = message;
        this.url_ads = url_ads;
    }

    /**
     * Leaves all 24 Strings null and sliderMovies as the empty list from its initializer.
     */
    public ConfigApp() {
    }
}
