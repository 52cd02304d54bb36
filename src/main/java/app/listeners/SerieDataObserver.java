package app.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.lifecycle.Observer;

import com.google.android.material.tabs.TabLayout;
import com.dornenex.mycimavip.R;
import com.dornenex.mycimavip.View.SerieContentActivity;

import java.util.ArrayList;
import java.util.Arrays;

import app.adapter.EpisodeAdapter;
import app.model.SeriesContent;
import app.model.UrlPair;
import app.network.HttpClient;

/**
 * Fills the series screen from loaded content: text, images, buttons, an empty-seasons notice and
 * the episode tabs.
 */
public final class SerieDataObserver implements Observer {
    public final SerieContentActivity activity;

    public SerieDataObserver(SerieContentActivity serieContentActivity) {
        this.activity = serieContentActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        SeriesContent seriesContent = (SeriesContent) obj;
        SerieContentActivity serieContentActivity = this.activity;
        serieContentActivity.favoriteButton.setOnClickListener(new SerieFavoriteListener(serieContentActivity));
        // The story text comes from seriesContent.url, and an empty url hides the story title
        // below.
        serieContentActivity.storyText.setText(seriesContent.url);
        EpisodeAdapter episodeAdapter = serieContentActivity.espAdapter;
        episodeAdapter.items = seriesContent.seasons;
        episodeAdapter.notifyDataSetChanged();
        serieContentActivity.nameText.setText(seriesContent.name);
        serieContentActivity.allTypeAdapter.setItems(seriesContent.type);
        // Both images load from the "img" extra of the launching intent, each with its own
        // transform.
        com.bumptech.glide.b_2.c(serieContentActivity).g(serieContentActivity).k(serieContentActivity.getIntent().getStringExtra("img")).r(e3.g_2.q(new gd.a_2(3, 0))).u(serieContentActivity.moviesImage1);
        Arrays.asList(new n2.l_2[]{new gd.a_2(1, 0), new gd.b_2(128, 7)});
        com.bumptech.glide.b_2.c(serieContentActivity).g(serieContentActivity).k(serieContentActivity.getIntent().getStringExtra("img")).r(e3.g_2.q(new gd.b_2(20, 1))).u(serieContentActivity.moviesImage2);
        // Any non-null "type" extra hides the play button, whatever its value.
        if (serieContentActivity.getIntent().getStringExtra("type") != null) {
            serieContentActivity.playButton.setVisibility(View.GONE);
        }
        // With no seasons, a notice dialog is built and shown.
        if (seriesContent.seasons.size() == 0) {
            o6.b_2 dialogBuilder = new o6.b_2(serieContentActivity, R.style.MaterialAlertDialogText);
            dialogBuilder.setTitle("تنبيه");
            AlertController.b_2 params = dialogBuilder.a;
            params.f = "هذا المسلسل لازال لم ينزل في سينما ";
            params.k = false;
            dialogBuilder.e("حسنا انا في الانتظار", new NoticeDialogClickListener());
            dialogBuilder.create();
            dialogBuilder.c();
        }
        // With no links there is nothing to play or download, so both buttons are hidden and the
        // user is told to pick an episode.
        if (seriesContent.links.size() == 0) {
            serieContentActivity.playButton.setVisibility(View.GONE);
            serieContentActivity.downloadButton.setVisibility(View.GONE);
            Toast.makeText(serieContentActivity, "اختر حلقة لمشاهدتها", 0).show();
        }
        if (seriesContent.url.equals("")) {
            serieContentActivity.storyTitleText.setVisibility(View.GONE);
        }
        // The download sheet later reads itemList, so it always shows the links from the most
        // recent content.
        serieContentActivity.itemList = seriesContent.links;
        ArrayList<UrlPair> arrayList2 = seriesContent.episodes;
        // With no episodes the tab bar is hidden and no tabs are added.
        if (arrayList2.size() == 0) {
            serieContentActivity.tabLayout.setVisibility(View.GONE);
        } else {
            if (arrayList2.size() > 4) {
                // Mode 0 makes the tab bar scrollable once there are more than four tabs, so the
                // labels stay readable.
                serieContentActivity.tabLayout.setTabMode(0);
            }
            int i = 0;
            while (i < arrayList2.size()) {
                TabLayout tabLayout = serieContentActivity.tabLayout;
                TabLayout.f_2 newTab = tabLayout.i();
                newTab.b(arrayList2.get(i).name);
                tabLayout.b(newTab, i, false);
                // Select the tab whose title matches the remembered one
                if (arrayList2.get(i).name.equals(HttpClient.selectedTabName)) {
                    TabLayout.f_2 tab = serieContentActivity.tabLayout.h(i);
                    if (tab != null) {
                        serieContentActivity.tabLayout.post(new TabSelectRunnable(tab));
                    }
                }
                i++;
            }
        }
        serieContentActivity.tabLayout.a(new SerieTabListener(serieContentActivity, seriesContent));
    }
}
