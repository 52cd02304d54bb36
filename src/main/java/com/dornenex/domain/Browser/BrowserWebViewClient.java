/*
 * Gives the browser's client chain a concrete class that only forwards its Context to
 * BrowserWebViewClient_AdBlock.
 */
package com.dornenex.domain.Browser;

import android.content.Context;

public class BrowserWebViewClient extends BrowserWebViewClient_AdBlock {
    public BrowserWebViewClient(Context context) {
        super(context);
    }

}
