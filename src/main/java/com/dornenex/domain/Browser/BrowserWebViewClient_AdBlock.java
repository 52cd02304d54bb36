package com.dornenex.domain.Browser;

import android.content.Context;

/**
 * The link-collecting client built on a Context; the stream URLs it sees go to urlvedie.
 */
public class BrowserWebViewClient_AdBlock extends BrowserWebViewClient_VideoDetector {
    public final Context context;

    public BrowserWebViewClient_AdBlock(Context context) {
        this.context = context;
    }
}
