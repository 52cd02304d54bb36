// Stand-in for the Vungle ads SDK: only the members this app calls; init reports success at once, with no network.
package com.vungle.warren.error;

/** The error InitCallback.onError carries; the stand-in's init never fails. */
public class VungleException extends Exception {
}
