/*
 * Receives the Vungle SDK's initialization callbacks for initAds and ignores all three: errors,
 * success and auto-cached ads do nothing.
 */
package com.dornenex.mycimavip.new_version.ui;

import com.vungle.warren.InitCallback;
import com.vungle.warren.error.VungleException;

public final class VungleInitListener
        implements InitCallback {
    public  VungleInitListener(){

}

    @Override
    public final void onError(VungleException error) {

    }


    @Override
    public final void onSuccess() {

    }

    @Override
    public final void onAutoCacheAdAvailable(String msg) {

    }

}
