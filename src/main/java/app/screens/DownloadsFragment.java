/*
 * Lists locally stored movies in a vertical list. When write access to external storage is
 * granted, a background RxJava call runs LocalMoviesTask. The result reaches a LocalListObserver,
 * built with the activity-scoped LocalMoviesViewModel, on the main thread. DownloadsObserver then
 * copies each localMovies emission into the adapter. Without the permission, the fragment only
 * requests it (request code 1) and registers no observer, so viewModel stays null. perform returns
 * the container to a new HomeFragment.
 */
package app.screens;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.mycimavip.R;

import app.adapter.DownloadAdapter;
import app.data.LocalMoviesRepository;
import app.listeners.ActionCallback;
import app.main.LocalListObserver;
import app.main.LocalMoviesTask;
import app.main.LocalMoviesViewModel;

public class DownloadsFragment extends Fragment implements ActionCallback {

    public LocalMoviesViewModel viewModel;
    public RecyclerView downloadsRecycler;
    public DownloadAdapter adapter;

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_downloads, container, false);

        downloadsRecycler = root.findViewById(R.id.recy);
        downloadsRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        downloadsRecycler.setLayoutManager(layoutManager);
        // The adapter is set before the permission check, so the RecyclerView has an adapter even
        // when loading is skipped.
        adapter = new DownloadAdapter(new DownloadsAdapterListener(this));
        downloadsRecycler.setAdapter(adapter);

        if (androidx.core.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {

            // Activity scope lets the loaded list outlive this fragment's view and be shared with
            // other fragments of the same activity.
            LocalMoviesViewModel localViewModel = new androidx.lifecycle.ViewModelProvider(getActivity()).get(LocalMoviesViewModel.class);
            viewModel = localViewModel;
            // load the local list in the background and deliver it on the main thread
            io.reactivex.rxjava3.core.Observable.fromCallable(new LocalMoviesTask(new LocalMoviesRepository())).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LocalListObserver(localViewModel));
            // Each emission of localMovies replaces the adapter list, observed for as long as the
            // fragment view's lifecycle allows.
            viewModel.localMovies.observe(getViewLifecycleOwner(), new DownloadsObserver(this));
        } else androidx.core.app.ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

        return root;
    }

    @Override
    public final void perform() {
        // The transaction is not added to the back stack, and getActivity() requires the fragment
        // to be attached.
        HomeFragment homeFragment = new HomeFragment();
        Log.d("TAG", "onBackPressed: 1");
        androidx.fragment.app.FragmentManager fm = getActivity().getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(R.id.fragmentContainer, homeFragment);
        fragmentTransaction.commit();
    }
}
