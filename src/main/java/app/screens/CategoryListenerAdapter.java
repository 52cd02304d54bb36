/*
 * Holds a HomeFragment reference as a SlideAdapter.SlideListener, and overrides none of its
 * methods here.
 */
package app.screens;

import app.adapter.SlideAdapter;

public final class CategoryListenerAdapter implements SlideAdapter.SlideListener {
    public final HomeFragment fragment;
    public CategoryListenerAdapter(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
