/*
 * Loads the home screen's extra rows lazily. Each time the scroll view reaches its bottom,
 * currentPage advances and one category listing is requested from the movies or series view model.
 * HomeFragment's isFirstLoad and isScrolling flags gate the requests, and the seventh row sets
 * isScrolling so that no further rows are requested.
 */
package app.screens;

import androidx.core.widget.NestedScrollView;

/**
 * Loads the home screen's further rows one at a time: each time the scroll view reaches its exact
 * bottom while no row is loading, the next row (1 to 7) is requested; after the seventh, none.
 */
public final class ScrollChangeListener implements NestedScrollView.OnScrollChangeListener {
    public final HomeFragment home;

    public ScrollChangeListener(HomeFragment home) {
        this.home = home;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The bottom is reached only when scrollY equals the child's height minus the viewport's,
        // e.g. 3000 - 1200 = 1800; any other offset returns.
        if (scrollY != v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) return;
        if (home.isFirstLoad || home.isScrolling) return;
        // currentPage is raised before the switch, so a value of 0 leads to case 1; values past 7
        // match no case and load nothing.
        home.currentPage++;
        String base = home.getUrl();
        switch (home.currentPage) {
            case 1:
                home.moviesViewModel.loadSeries(base + "category/%d8%a7%d9%81%d9%84%d8%a7%d9%85/6-arabic-movies-%d8%a7%d9%81%d9%84%d8%a7%d9%85-%d8%b9%d8%b1%d8%a8%d9%8a/");
                break;
            case 2:
                home.seriesViewModel.loadCategory(base + "category/%d9%85%d8%b3%d9%84%d8%b3%d9%84%d8%a7%d8%aa/13-%d9%85%d8%b3%d9%84%d8%b3%d9%84%d8%a7%d8%aa-%d8%b9%d8%b1%d8%a8%d9%8a%d9%87-arabic-series/");
                break;
            case 3:
                home.moviesViewModel.loadGenres(base + "category/%d8%a7%d9%81%d9%84%d8%a7%d9%85/10-movies-english-%d8%a7%d9%81%d9%84%d8%a7%d9%85-%d8%a7%d8%ac%d9%86%d8%a8%d9%8a/");
                break;
            case 4:
                home.seriesViewModel.loadEpisodes(base + "category/%d9%85%d8%b3%d9%84%d8%b3%d9%84%d8%a7%d8%aa/5-series-english-%d9%85%d8%b3%d9%84%d8%b3%d9%84%d8%a7%d8%aa-%d8%a7%d8%ac%d9%86%d8%a8%d9%8a/");
                break;
            case 5:
                home.seriesViewModel.loadMenu(base + "category/%d9%85%d8%b3%d9%84%d8%b3%d9%84%d8%a7%d8%aa/8-%d9%85%d8%b3%d9%84%d8%b3%d9%84%d8%a7%d8%aa-%d8%aa%d8%b1%d9%83%d9%8a%d8%a9-turkish-series/");
                break;
            case 6:
                home.seriesViewModel.loadSeries(base + "category/%d8%a8%d8%b1%d8%a7%d9%85%d8%ac-%d8%aa%d9%84%d9%8a%d9%81%d8%b2%d9%8a%d9%88%d9%86%d9%8a%d8%a9/");
                break;
            case 7:
                home.moviesViewModel.loadEpisodes(base + "category/%D9%85%D8%B5%D8%A7%D8%B1%D8%B9%D8%A9-%D8%AD%D8%B1%D8%A9/");
                // Setting isScrolling here makes the guard above return on every later scroll, so
                // row seven is the last one requested.
                home.isScrolling = true;
                break;
        }
    }
}
