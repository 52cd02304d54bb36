/*
 * Starts the series browsing screen from the main TV page on click. The intent carries no extras
 * or flags, so each click launches another instance.
 */
package app.tv.listeners;

import android.content.Intent;
import android.view.View;

import com.dornenex.mycimavip.Tv.MainPageTv;
import com.dornenex.mycimavip.Tv.SerieActivity;

public final class MainTvSerieClickListener implements View.OnClickListener {
    public final MainPageTv mainPage;

    public MainTvSerieClickListener(MainPageTv mainPageTv) {
        this.mainPage = mainPageTv;
    }

    @Override
    public final void onClick(View it) {
        this.mainPage.startActivity(new Intent(this.mainPage, SerieActivity.class));
    }
}
