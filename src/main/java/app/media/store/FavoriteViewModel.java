package app.media.store;

import androidx.lifecycle.ViewModel;

import java.util.List;

public final class FavoriteViewModel  extends ViewModel {
    /**
     * Written by FavoriteListConsumer with each list it receives.
     */
    public androidx.lifecycle.t_2<List<DownloadItem>> items = new androidx.lifecycle.t_2<>();
}
