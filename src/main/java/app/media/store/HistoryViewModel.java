package app.media.store;

import androidx.lifecycle.ViewModel;

import java.util.List;

public final class HistoryViewModel extends ViewModel {
    /**
     * Written by HistoryListConsumer with each list it receives.
     */
    public androidx.lifecycle.t_2<List<SeriesTask>> items = new androidx.lifecycle.t_2<>();
}
