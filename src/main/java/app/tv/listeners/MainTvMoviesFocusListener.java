/*
 * Shows focus on the main page's moviesMoreButton: it is white while focused and transparent
 * otherwise, so a remote user can see which control is selected.
 */
package app.tv.listeners;

import android.view.View;

import com.dornenex.mycimavip.R;
import com.dornenex.mycimavip.Tv.MainPageTv;

public final class MainTvMoviesFocusListener implements View.OnFocusChangeListener {
    public final MainPageTv mainPage;

    public MainTvMoviesFocusListener(MainPageTv mainPageTv) {
        this.mainPage = mainPageTv;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Both branches are needed, or the white would remain after focus moves on.
        if (hasFocus) {
            this.mainPage.moviesMoreButton.setBackgroundColor(this.mainPage.getResources().getColor(R.color.white));
        } else {
            this.mainPage.moviesMoreButton.setBackgroundColor(this.mainPage.getResources().getColor(android.R.color.transparent));
        }
    }
}
