/*
 * Lists downloaded media files in a vertical list and opens a tapped file in PlayerActivity, with
 * its path under urlLocale and its title under nameLocale. The list is requested only once
 * WRITE_EXTERNAL_STORAGE is held. requestPerm either loads at once or asks for the permission, and
 * onRequestPermissionsResult loads after a grant. Loading asks a ViewModelDownload for files and
 * hands each delivered ArrayList<MediaFile> to the adapter. A back press builds a transaction
 * holding a new HomeFragment for R.id.fragmentContainer and returns true.
 */
package com.dornenex.mycimavip.Fragmment;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.b0;
import androidx.lifecycle.i0_2;
import androidx.lifecycle.u_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.mycimavip.Adapter.AdapterMoviesDownload;
import com.dornenex.mycimavip.Model.MediaFile;
import com.dornenex.mycimavip.R;
import com.dornenex.mycimavip.View.IOnBackPressed;
import com.dornenex.mycimavip.View.PlayerActivity;
import com.dornenex.mycimavip.ViewModel.ViewModelDownload;

import f0.a_2;

import java.util.ArrayList;

public class DownloadsFragment extends Fragment implements IOnBackPressed {
   /**
    * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
    */
   public static final int STORAGE_PEREMATION = 1;
    private RecyclerView recyclerView;
    private AdapterMoviesDownload adapterMoviesDownload;
    private ViewModelDownload viewModelDownload;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_downloads, container, false);
        initiUi(view);
        setRecyclerView(recyclerView);
        // The adapter is attached before requestPerm because a granted permission leads straight
        // to initiViewModel, whose observer writes to adapterMoviesDownload.
        initiAdapter();
        requestPerm();


        return view;

    }

    private void initiAdapter() {
        adapterMoviesDownload = new AdapterMoviesDownload(new AdapterMoviesDownload.ItemOnClickListner() {
            @Override
            public void onItemClick(MediaFile mediaFile) {
                Intent intent = new Intent(getActivity(), PlayerActivity.class);
                intent.putExtra("urlLocale", mediaFile.getPath());
                intent.putExtra("nameLocale", mediaFile.getTitle());
                Log.d("TAG", "onItemClick: " + mediaFile.getPath());
                startActivity(intent);
            }
        });

        recyclerView.setAdapter(adapterMoviesDownload);
    }

    
    private void initiUi(View view) {
        recyclerView = view.findViewById(R.id.recy);

    }

    public void setRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

    }

    private void requestPerm() {
        // The list is loaded when WRITE_EXTERNAL_STORAGE is already granted. Otherwise the fragment
        // asks with code STORAGE_PEREMATION (1) and onRequestPermissionsResult loads it on a grant.
        int per = a_2.a(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (per == PackageManager.PERMISSION_GRANTED) {
            initiViewModel();
        } else {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    STORAGE_PEREMATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array (an interrupted request) or a denial leaves the list
        // unloaded; the permission is asked for again only when onCreateView runs again.
        if (requestCode == STORAGE_PEREMATION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initiViewModel();
        }
    }

    private void initiViewModel() {

        viewModelDownload = i0_2.b(getActivity()).a(ViewModelDownload.class);
        // Requests the files with the argument "my" and the activity; the results are read from
        // getMutableLiveData below.
        viewModelDownload.getMoviesDownload("my",getActivity());

        viewModelDownload.getMutableLiveData().e(getViewLifecycleOwner(), new u_2<ArrayList<MediaFile>>() {
            @Override
            public void onChanged(ArrayList<MediaFile> arrayInfo) {
                // Each delivered list goes to the adapter through setMediaFiles.
                adapterMoviesDownload.setMediaFiles(arrayInfo);
            }
        });
    }

    /**
     * Starts an activity in another package by explicit component, with url and title_movies
     * extras; if that activity is not installed, startActivity throws ActivityNotFoundException.
     */
    private void launchOtherApp(String url, String name) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.dornenex.xmplayer",
                "com.dornenex.xmplayer.View.VideoPlayerActivity"));
        intent.putExtra("url", url);
        intent.putExtra("title_movies", name);
        startActivity(intent);
    }

    @Override
    public boolean onBackPressed() {
        // Returns true after building a transaction on the activity's fragment manager that pairs
        // a new HomeFragment with R.id.fragmentContainer.
        HomeFragment homeFragment = new HomeFragment();
        Log.d("TAG", "onBackPressed: 1");
        b0 fragmentManager = getActivity().getSupportFragmentManager();
        androidx.fragment.app.a_2 fragmentTransaction = new androidx.fragment.app.a_2(fragmentManager);
        fragmentTransaction.d(homeFragment, R.id.fragmentContainer);
        fragmentTransaction.f();
        return true;

    }

}
