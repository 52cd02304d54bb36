/*
 * Opens the home listing for the current server, choosing the URL from the server port the router
 * reports.
 */
package app.ui;

import android.view.View;

public final class MainFragmentPlayClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public MainFragmentPlayClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Ports 5 and 8 both open baseUrl plus "/movies"; any other port opens baseUrl unchanged,
        // and every branch passes the fragment's categoryId.
        if(fragment.urlHelper.getServerPort(fragment.getActivity())==5) {
            HomeFragment.openHome(fragment, fragment.baseUrl + "/movies", fragment.categoryId);
        }else if(fragment.urlHelper.getServerPort(fragment.getActivity())==8){
            HomeFragment.openHome(fragment, fragment.baseUrl + "/movies", fragment.categoryId);
        }else{
            HomeFragment.openHome(fragment, fragment.baseUrl, fragment.categoryId);
        }

    }
}
