/*
 * Single-method contract whose implementers answer a back-press call with a boolean.
 */
package com.dornenex.mycimavip.View;

public interface IOnBackPressed{
    boolean onBackPressed();
}
