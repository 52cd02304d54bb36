/*
 * Fills the series screen from each SeriesContent emission. Text, the episode adapter, the type
 * list and two images are filled first. Next, empty checks decide whether the play and download
 * buttons, the story title and the tab bar stay visible, and an alert appears when there are no
 * seasons. The links are stored in the activity's itemList for the download sheet. One tab is
 * added per episode entry, with the static HttpClient.selectedSeason deciding which one to
 * reselect, and a tab listener bound to this data is attached last.
 */
package app.listeners;

import com.bumptech.glide.request.RequestOptions;
import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.bumptech.glide.Glide;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import androidx.lifecycle.Observer;

import com.google.android.material.tabs.TabLayout;
import com.dornenex.mycimavip.R;
import com.dornenex.mycimavip.View.SerieContentActivity;

import java.util.ArrayList;
import java.util.Arrays;

import app.adapter.EpisodeAdapter;
import app.model.SeriesContent;
import app.model.UrlPair;
import app.client.HttpClient;

public final class SerieDataObserver implements Observer {
    public final SerieContentActivity activity;

    public SerieDataObserver(SerieContentActivity serieContentActivity) {
        this.activity = serieContentActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // The cast assumes the observed LiveData emits SeriesContent; any other type throws
        // ClassCastException.
        SeriesContent seriesContent = (SeriesContent) obj;
        SerieContentActivity serieContentActivity = this.activity;
        // The favorite button's listener is replaced on each emission.
        serieContentActivity.favoriteButton.setOnClickListener(new SerieFavoriteListener(serieContentActivity));
        // The story text is filled from the content's url field.
        serieContentActivity.storyText.setText(seriesContent.url);
        EpisodeAdapter episodeAdapter = serieContentActivity.espAdapter;
        // The adapter takes the seasons list object itself, and SerieEpisodesObserver may later
        // replace it.
        episodeAdapter.items = seriesContent.seasons;
        episodeAdapter.notifyDataSetChanged();
        serieContentActivity.nameText.setText(seriesContent.name);
        serieContentActivity.allTypeAdapter.addResults(seriesContent.type);
        // Both images load the img intent extra: this one gets a blur of radius 3, and the next
        // gets rounded corners of radius 20 with a margin of 1.
        Glide.with(serieContentActivity).load(serieContentActivity.getIntent().getStringExtra("img")).apply(RequestOptions.bitmapTransform(new BlurTransformation(3))).into(serieContentActivity.moviesImage1);
        Arrays.asList(new com.bumptech.glide.load.Transformation[]{new BlurTransformation(1), new RoundedCornersTransformation(128, 7)});
        Glide.with(serieContentActivity).load(serieContentActivity.getIntent().getStringExtra("img")).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(20, 1))).into(serieContentActivity.moviesImage2);
        // Any non-null type extra hides the play button, whatever its value.
        if (serieContentActivity.getIntent().getStringExtra("type") != null) {
            serieContentActivity.playButton.setVisibility(View.GONE);
        }
        // With no seasons, a dialog that cannot be cancelled is shown, so Back and outside taps
        // leave it open and only its single button closes it.
        if (seriesContent.seasons.size() == 0) {
            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(serieContentActivity, R.style.MaterialAlertDialogText);
            dialogBuilder.setTitle("تنبيه");
            dialogBuilder.setMessage("هذا المسلسل لازال لم ينزل في سينما ");
            dialogBuilder.setCancelable(false);
            dialogBuilder.setPositiveButton("حسنا انا في الانتظار", new CloseDialogListener());
            dialogBuilder.create();
            dialogBuilder.show();
        }
        // With no links, there is nothing to play or download directly, so both buttons are hidden
        // and a short toast is shown.
        if (seriesContent.links.size() == 0) {
            serieContentActivity.playButton.setVisibility(View.GONE);
            serieContentActivity.downloadButton.setVisibility(View.GONE);
            Toast.makeText(serieContentActivity, "اختر حلقة لمشاهدتها", Toast.LENGTH_SHORT).show();
        }
        // An empty url field hides the story title, since the story text comes from that field.
        if (seriesContent.url.equals("")) {
            serieContentActivity.storyTitleText.setVisibility(View.GONE);
        }
        // The download sheet shows this list when it is opened.
        serieContentActivity.itemList = seriesContent.links;
        ArrayList<UrlPair> arrayList2 = seriesContent.episodes;
        // With no episode entries the tab bar is hidden, but the tab listener is still attached
        // below.
        if (arrayList2.size() == 0) {
            serieContentActivity.tabLayout.setVisibility(View.GONE);
        } else {
            if (arrayList2.size() > 4) {
                // Mode 0 is TabLayout.MODE_SCROLLABLE: five entries make the bar scrollable, while
                // four keep the layout's own mode.
                serieContentActivity.tabLayout.setTabMode(0);
            }
            int i = 0;
            while (i < arrayList2.size()) {
                TabLayout tabLayout = serieContentActivity.tabLayout;
                TabLayout.Tab newTab = tabLayout.newTab();
                newTab.setText(arrayList2.get(i).name);
                // addTab inserts at position i without selecting, so adding tabs fires no
                // selection callback.
                tabLayout.addTab(newTab, i, false);
                // Select the tab whose title matches the remembered one
                if (arrayList2.get(i).name.equals(HttpClient.selectedSeason)) {
                    TabLayout.Tab tab = serieContentActivity.tabLayout.getTabAt(i);
                    if (tab != null) {
                        // The posted runnable runs on the UI thread after this method returns, by
                        // which time the tab listener below is registered.
                        serieContentActivity.tabLayout.post(new TabSelectRunnable(tab));
                    }
                }
                i++;
            }
        }
        // The listener keeps this emission's episode list and indexes it by tab position.
        serieContentActivity.tabLayout.addOnTabSelectedListener(new SerieTabListener(serieContentActivity, seriesContent));
    }
}
