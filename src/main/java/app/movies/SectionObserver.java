package app.movies;

import java.util.ArrayList;

import mc.i_2;
import nc.c_2;

/**
 * Routes one result list into the HomeViewModel field chosen by section, which is fixed at
 * construction.
 */
public final class SectionObserver implements i_2 {
    public final HomeViewModel viewModel;

    public final int section;


    public SectionObserver(HomeViewModel viewModel, int section) {
        this.viewModel = viewModel;
        this.section = section;
    }

    @Override
    public final void b(c_2 disposable) {
    }

    @Override
    public final void a(Object value) {
        // A non-ArrayList value throws ClassCastException before any field is touched.
        ArrayList list = (ArrayList) value;
        // routes the result to the LiveData of the requested section
        switch (section) {
            case 1:
                viewModel.latest.k(list);
                break;
            case 2:
                viewModel.popular.k(list);
                break;
            case 3:
                viewModel.topRated.k(list);
                break;
            case 4:
                viewModel.upcoming.k(list);
                break;
            case 5:
                viewModel.genres.k(list);
                break;
            case 6:
                viewModel.actors.k(list);
                break;
            case 7:
                viewModel.studios.k(list);
                break;
            case 8:
                viewModel.recommended.k(list);
                break;
            // Sections outside 1 to 8 are dropped silently; a new section needs both a case here
            // and a field in HomeViewModel.
            default:
                break;
        }
    }

    @Override
    public final void onError(Throwable error) {
    }

    @Override
    public final void onComplete() {
    }

}
