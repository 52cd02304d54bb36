package app.main;

import androidx.lifecycle.g0_2;
import androidx.lifecycle.t_2;

import java.util.ArrayList;

import app.model.ApiConfig;

/**
 * localMovies starts empty and is filled by LocalListObserver.
 */
public final class LocalMoviesViewModel extends g0_2 {
    public t_2<ArrayList<ApiConfig>> localMovies = new t_2<>();
}
