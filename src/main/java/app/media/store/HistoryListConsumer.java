/*
 * Pushes each emitted history list into the view model's LiveData; setValue must run on the main
 * thread, so emissions have to arrive there.
 */
package app.media.store;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class HistoryListConsumer implements Consumer {
    public final HistoryViewModel viewModel ;

    public HistoryListConsumer(HistoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept (Object o) throws Throwable {

        viewModel.items.setValue( (List<SeriesTask>) o);
    }

}
