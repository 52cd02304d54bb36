// Stand-in for the Vungle ads SDK: only the members this app calls; init reports success at once, with no network.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

/** Told on the main thread how init ended. */
public interface InitCallback {
    void onSuccess();

    void onError(VungleException exception);

    void onAutoCacheAdAvailable(String placementId);
}
