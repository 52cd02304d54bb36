package app.listeners;

import androidx.lifecycle.Observer;

import app.model.MoviesContent;
import app.transform.BlurTransform;
import app.transform.RoundedTransform;
import app.util.Logger;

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
        // The value must be a MoviesContent; any other type throws here.
        MoviesContent movieData = (MoviesContent) obj;
        this.activity.storyText.setText(movieData.story);
        Logger.log(new StringBuilder().append("setDatainUi: "), movieData.imageUrl, "TAG");
        this.activity.nameText.setText(movieData.quality);
        this.activity.moviesAdapter.setList(movieData.movies);
        this.activity.allTypesAdapter.setList(movieData.type);
        Glide.c(this.activity).g(this.activity).k(this.activity.getIntent().getStringExtra("img")).r(e3.g_2.q(new BlurTransform(3, 0))).u(this.activity.posterView);
        Arrays.asList(new BlurTransform(1, 0), new RoundedTransform(128, 7));
        // This loads into posterView again, so this image from movieData replaces the intent's
        // "img" image.
        Glide.c(this.activity).g(this.activity).k(movieData.imageUrl).r(e3.g_2.q(new BlurTransform(3, 0))).u(this.activity.posterView);
        Glide.c(this.activity).g(this.activity).k(this.activity.getIntent().getStringExtra("img")).r(e3.g_2.q(new RoundedTransform(20, 1))).u(this.activity.backdropView);
        // Set here only, so the download sheet lists links from the latest update.
        this.activity.linkItems = movieData.links;
        // Each update attaches new listeners that replace earlier ones and capture the activity in
        // its current state.
        this.activity.likeButton.setOnClickListener(new MoviesFavoriteListener(this.activity));
        this.activity.shareButton.setOnClickListener(new MoviesShareListener(this.activity));
    }
}
