/*
 * Scans the public Downloads folder and returns an ApiConfig holding the name and path of each
 * file whose name contains a fixed fragment. It is meant to run as a background Callable. Only the
 * top level of the folder is read, and the order follows File.listFiles, which is not sorted.
 */
package app.main;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.data.LocalMoviesRepository;
import app.model.ApiConfig;

public final class LocalMoviesTask implements Callable {
    public final LocalMoviesRepository source;

    @Override
    public final Object call() {
        source.getClass();
        ArrayList<ApiConfig> movies = new ArrayList<>();
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File[] files = folder.listFiles();
        // listFiles returns null when the folder is missing or cannot be read, and the result is
        // then an empty list.
        if (files == null) {
            return movies;
        }
        for (File file : files) {
            if (file.getName().contains("MyCima.world.mp4")) {
                file.getName();
                movies.add(new ApiConfig(file.getName(), file.getPath()));
                Log.d("TAG", "initiViewModel: " + file.getPath());
            }
        }
        return movies;
    }

    public LocalMoviesTask(LocalMoviesRepository localMoviesSource) {
        this.source = localMoviesSource;
    }
}
