// Stand-in for the Vungle ads SDK: only the members this app calls; init reports success at once, with no network.
package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** init posts onSuccess to the main looper. */
public final class Vungle {
    private Vungle() {
    }

    public static void init(String appId, Context context, InitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onSuccess();
        });
    }
}
