/*
 * Fills the movie details screen when a MoviesContent value arrives. It copies story and quality
 * into text views, hands the movie list and type list to the two adapters, and loads blurred and
 * rounded images with Glide. It then stores the links in the activity's mylist for the download
 * sheet and only afterwards attaches the like and share listeners.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import app.model.MoviesContent;
import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.bumptech.glide.request.RequestOptions;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.dornenex.mycimavip.View.MoviesActivity;

import java.util.Arrays;

public final class MoviesDataObserver implements Observer {
    public final MoviesActivity activity;

    public MoviesDataObserver(MoviesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // The cast assumes every posted value is a MoviesContent; anything else throws
        // ClassCastException.
        MoviesContent movieData = (MoviesContent) obj;
        this.activity.storyMovies.setText(movieData.story);
        Log.d("TAG", new StringBuilder().append("setDatainUi: ").append(movieData.imageUrl).toString());
        // nameMovies is filled from the quality field.
        this.activity.nameMovies.setText(movieData.quality);
        this.activity.adapter_movie.setItems(movieData.movies);
        this.activity.alltypeAdabter.addResults(movieData.type);
        // Two loads target imageviewMovies1, first the intent's "img" extra and then
        // movieData.imageUrl. Glide clears an earlier request on the same target, so the second
        // image is the one that stays.
        Glide.with(this.activity).load(this.activity.getIntent().getStringExtra("img")).apply(RequestOptions.bitmapTransform(new BlurTransformation(3))).into(this.activity.imageviewMovies1);
        Arrays.asList(new BlurTransformation(1), new RoundedCornersTransformation(128, 7));
        Glide.with(this.activity).load(movieData.imageUrl).apply(RequestOptions.bitmapTransform(new BlurTransformation(3))).into(this.activity.imageviewMovies1);
        // imagView2 shows the intent's "img" extra with 20-pixel rounded corners and a margin of
        // 1.
        Glide.with(this.activity).load(this.activity.getIntent().getStringExtra("img")).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(20, 1))).into(this.activity.imagView2);
        // MoviesDownloadClickListener reads mylist when its sheet opens, so the sheet lists these
        // links only after this observer has run.
        this.activity.mylist = movieData.links;
        // Like and share are wired here so they become active only once data has loaded.
        this.activity.like.setOnClickListener(new MoviesFavoriteListener(this.activity));
        this.activity.share.setOnClickListener(new MoviesShareListener(this.activity));
    }
}
