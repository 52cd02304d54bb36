/*
 * Forwards each value of an observed LiveData, cast to String, to UrlCallback.handleUrl; a value
 * that is not a String throws ClassCastException.
 */
package com.dornenex.mycimavip.new_version.ui;

import androidx.lifecycle.Observer;

import download.UrlCallback;

public final class UrlSchemeListener  implements Observer {
    private final UrlCallback urlCallback;

    public UrlSchemeListener(UrlCallback urlCallback) {
        this.urlCallback = urlCallback;
    }


    @Override
    public void onChanged(Object o) {

        String url = (String) o;
        urlCallback.handleUrl(url);

    }
}
