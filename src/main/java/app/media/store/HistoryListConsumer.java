package app.media.store;

import java.util.List;

public final class HistoryListConsumer implements pc.b_2 {
    public final HistoryViewModel viewModel ;

    public HistoryListConsumer(HistoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept (Object o) throws Throwable {

        // The cast does not check element types, so wrong elements fail only later.
        viewModel.items.k( (List<SeriesTask>) o);
    }

}
