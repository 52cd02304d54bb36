/*
 * Shows focus on the main page's seriesMoreButton: it is white while focused and transparent
 * otherwise. The view argument is ignored, and the button is always reached through the page.
 */
package app.tv.listeners;

import android.view.View;

import com.dornenex.mycimavip.R;
import com.dornenex.mycimavip.Tv.MainPageTv;

public final class MainTvSeriesFocusListener implements View.OnFocusChangeListener {
    public final MainPageTv mainPage;

    public MainTvSeriesFocusListener(MainPageTv mainPageTv) {
        this.mainPage = mainPageTv;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            this.mainPage.seriesMoreButton.setBackgroundColor(this.mainPage.getResources().getColor(R.color.white));
        } else {
            this.mainPage.seriesMoreButton.setBackgroundColor(this.mainPage.getResources().getColor(android.R.color.transparent));
        }
    }
}
