package app.favorite;

import java.util.List;

import com.dornenex.mycimavip.Database.ViewModelMoviesFav;

import app.model.FavoriteItem;

/**
 * Hands each favourites list read from the database to the view model.
 */
public final class FavoritesResultConsumer implements io.reactivex.rxjava3.functions.Consumer<List<FavoriteItem>> {
    public final ViewModelMoviesFav viewModel;

    public FavoritesResultConsumer(ViewModelMoviesFav viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(List<FavoriteItem> items) {
        viewModel.listMutableLiveData.setValue(items);
    }
}
