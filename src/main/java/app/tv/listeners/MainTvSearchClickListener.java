/*
 * Starts the TV search screen from the main page when the search button is clicked. The clicked
 * view is ignored, and no extras are put on the intent.
 */
package app.tv.listeners;

import android.content.Intent;
import android.view.View;

import com.dornenex.mycimavip.Tv.MainPageTv;
import com.dornenex.mycimavip.Tv.SearchTvActivity;

public final class MainTvSearchClickListener implements View.OnClickListener {
    public final MainPageTv mainPage;

    public MainTvSearchClickListener(MainPageTv mainPageTv) {
        this.mainPage = mainPageTv;
    }

    @Override
    public final void onClick(View it) {
        this.mainPage.startActivity(new Intent(this.mainPage, SearchTvActivity.class));
    }
}
