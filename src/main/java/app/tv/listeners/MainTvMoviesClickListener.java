/*
 * Starts the movies browsing screen from the main TV page when the button is clicked. The clicked
 * view is ignored, and the intent carries no extras.
 */
package app.tv.listeners;

import android.content.Intent;
import android.view.View;

import com.dornenex.mycimavip.Tv.MainPageTv;
import com.dornenex.mycimavip.Tv.MoviesTvActivity;

public final class MainTvMoviesClickListener implements View.OnClickListener {
    public final MainPageTv mainPage;

    public MainTvMoviesClickListener(MainPageTv mainPageTv) {
        this.mainPage = mainPageTv;
    }

    @Override
    public final void onClick(View it) {
        this.mainPage.startActivity(new Intent(this.mainPage, MoviesTvActivity.class));
    }
}
