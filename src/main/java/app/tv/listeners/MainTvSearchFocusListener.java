/*
 * Changes the search button's colours with focus so the icon stays visible during remote
 * navigation. Focused, it has a white background with a black icon. Unfocused, it has a
 * transparent background with a white icon.
 */
package app.tv.listeners;

import android.view.View;

import com.dornenex.mycimavip.R;
import com.dornenex.mycimavip.Tv.MainPageTv;

public final class MainTvSearchFocusListener implements View.OnFocusChangeListener {
    public final MainPageTv mainPage;

    public MainTvSearchFocusListener(MainPageTv mainPageTv) {
        this.mainPage = mainPageTv;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // The background and the icon tint change together so the icon never takes its
        // background's colour.
        if (hasFocus) {
            this.mainPage.searchButton.setBackgroundColor(this.mainPage.getResources().getColor(R.color.white));
            this.mainPage.searchButton.setIconTintResource(R.color.black);
        } else {
            this.mainPage.searchButton.setBackgroundColor(this.mainPage.getResources().getColor(android.R.color.transparent));
            this.mainPage.searchButton.setIconTintResource(R.color.white);
        }
    }
}
