/*
 * Pushes each emitted favorites list into the view model's LiveData; setValue must run on the main
 * thread, so emissions have to arrive there.
 */
package app.media.store;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class FavoriteListConsumer implements Consumer {
    public final FavoriteViewModel viewModel ;

    public FavoriteListConsumer(FavoriteViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept (Object o) throws Throwable {

        viewModel.items.setValue( (List<DownloadItem>) o);
    }

}
