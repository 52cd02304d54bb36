/*
 * Lists local MediaFile videos with a title, a formatted duration and a thumbnail read from the
 * file at getPath. For each bind, onBindViewHolder picks a request manager in one of three ways:
 * from a fragment found by walking up from the row's view, from the host activity, or from the
 * application context. It then builds the thumbnail load from that manager. Durations are
 * millisecond strings that timeConversion turns into mm:ss or hh:mm:ss. setMediaFiles adopts the
 * caller's list and redraws; a click passes the row's MediaFile to the listener given at
 * construction.
 */
package com.dornenex.mycimavip.Adapter;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.b0;
import androidx.fragment.app.s;
import androidx.fragment.app.x0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.manager.g_2;
import com.bumptech.glide.manager.m_2;
import com.bumptech.glide.n_2;
import com.bumptech.glide.o_2;
import com.dornenex.mycimavip.Model.MediaFile;
import com.dornenex.mycimavip.R;

import java.io.File;
import java.util.ArrayList;

import o3.l_2;

public class AdapterMoviesDownload extends RecyclerView.e_2<AdapterMoviesDownload.MyViewHolder> {



    public ArrayList<MediaFile> mediaFiles = new ArrayList<>();
    public ItemOnClickListner item;

    public AdapterMoviesDownload(ItemOnClickListner item) {
        this.item = item;
    }

    @Override
    public int getItemCount() {
        return mediaFiles.size();
    }

    public void setMediaFiles(ArrayList<MediaFile> mediaFiles) {
        this.mediaFiles = mediaFiles;
        this.notifyDataSetChanged();
    }

    /**
     * The value is cast to an int of milliseconds, which drops fractions and clamps values above
     * Integer.MAX_VALUE, then split by integer division. Example: 3800000 gives hours
     * 3800000/3600000 = 1, minutes 63 % 60 = 3, seconds 20000/1000 = 20, so "01:03:20"; 125000
     * gives "02:05", since the hour field is left out when it is zero.
     */
    public String timeConversion(double milliseconds) {
        Log.d("TAG", "timeConversion: "+milliseconds);
        int seconds = (int) milliseconds;
        int hours = seconds / (1000 * 60 * 60);
        int minutes = (seconds / (60 * 1000)) % 60;
        int second = (seconds % (60 * 1000)) / 1000;
        if (hours > 0)
            return String.format("%02d:%02d:%02d", hours, minutes, second);
        else return String.format("%02d:%02d", minutes, second);
    }

    @Override public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.nameMovies.setText(mediaFiles.get(position).getTitle());

        // A missing duration shows the fixed fallback, which formats as 01:03:20. A present but
        // non-numeric string makes parseDouble throw NumberFormatException.
        if (mediaFiles.get(position).getDuration() == null){
            double time = Double.parseDouble("3800000");
            holder.durée.setText(timeConversion(time));
        }else {
            double time = Double.parseDouble(mediaFiles.get(position).getDuration());
            holder.durée.setText(timeConversion(time));
        }

        Log.d("TAG", "onBindViewHolder: "+mediaFiles.get(position).getPath());

        // Find the request manager for the fragment or activity that hosts the item view
        View target = holder.itemView;
        m_2 retriever = com.bumptech.glide.b_2.c(target.getContext());
        o_2 requestManager;
        // When l_2.i() is true, the manager comes straight from the application context and the
        // whole view-tree search is skipped.
        if (l_2.i()) {
            requestManager = retriever.f(target.getContext().getApplicationContext());
        } else {
            // Checked before any activity is looked up, because the search starts from the view's
            // context.
            if (target.getContext() == null) {
                throw new NullPointerException("Unable to obtain a request manager for a view without a Context");
            }
            Activity activity = m_2.a(target.getContext());
            if (activity != null) {
                // Activities of type s are searched through their support fragment manager into
                // map i; any other activity goes through the platform fragment manager into map j.
                if (activity instanceof s) {
                    s fragmentActivity = (s) activity;
                    // The map is cleared before it is filled and again after the walk, so no view
                    // or fragment entries from one bind carry into the next.
                    retriever.i.clear();
                    m_2.c(fragmentActivity.getSupportFragmentManager().c.f(), retriever.i);
                    View contentView = fragmentActivity.findViewById(android.R.id.content);
                    Fragment fragment = null;
                    // Walks up from the item view toward the activity's content view, checking
                    // each view in the map. It stops at the first view that maps to a fragment, or
                    // when the parent is not a View. target is reassigned here, so afterwards it
                    // no longer refers to the item view.
                    for (; !target.equals(contentView); target = (View) target.getParent()) {
                        fragment = retriever.i.getOrDefault(target, null);
                        if (fragment != null || !(target.getParent() instanceof View)) {
                            break;
                        }
                    }
                    retriever.i.clear();
                    // A matched fragment without a context throws; with no match the activity
                    // itself supplies the manager.
                    if (fragment != null) {
                        if (fragment.getContext() == null) {
                            throw new NullPointerException("You cannot start a load on a fragment before it is attached or after it is destroyed");
                        }
                        if (l_2.i()) {
                            requestManager = retriever.f(fragment.getContext().getApplicationContext());
                        } else {
                            if (fragment.getActivity() != null) {
                                g_2 waiter = retriever.l;
                                waiter.c();
                            }
                            b0 childFragmentManager = fragment.getChildFragmentManager();
                            Context context = fragment.getContext();
                            // Which builder runs depends on whether the key f_2.class is present
                            // in retriever.h.a; both paths pass the fragment's child fragment
                            // manager and its visibility.
                            if (retriever.h.a.containsKey(com.bumptech.glide.f_2.class)) {
                                com.bumptech.glide.b_2 glide = com.bumptech.glide.b_2.b(context.getApplicationContext());
                                requestManager = retriever.m.a(context, glide, fragment.getLifecycle(), childFragmentManager,
                                        fragment.isVisible());
                            } else {
                                requestManager = retriever.j(context, childFragmentManager, fragment, fragment.isVisible());
                            }
                        }
                    } else {
                        requestManager = retriever.g(fragmentActivity);
                    }
                } else {
                    retriever.j.clear();
                    retriever.b(activity.getFragmentManager(), retriever.j);
                    View contentView = activity.findViewById(android.R.id.content);
                    android.app.Fragment fragment = null;
                    for (; !target.equals(contentView); target = (View) target.getParent()) {
                        fragment = retriever.j.getOrDefault(target, null);
                        if (fragment != null || !(target.getParent() instanceof View)) {
                            break;
                        }
                    }
                    retriever.j.clear();
                    // With no matched platform fragment the activity is used; a matched fragment
                    // with no activity throws IllegalArgumentException.
                    if (fragment == null) {
                        requestManager = retriever.e(activity);
                    } else {
                        if (fragment.getActivity() == null) {
                            throw new IllegalArgumentException("You cannot start a load on a fragment before it is attached");
                        }
                        if (!l_2.i()) {
                            if (fragment.getActivity() != null) {
                                g_2 waiter = retriever.l;
                                waiter.c();
                            }
                            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                            requestManager = retriever.d(fragment.getActivity(), childFragmentManager, fragment, fragment.isVisible());
                        } else {
                            requestManager = retriever.f(fragment.getActivity().getApplicationContext());
                        }
                    }
                }
            } else {
                // No activity could be found from the context, so the application context is used
                // instead.
                requestManager = retriever.f(target.getContext().getApplicationContext());
            }
        }

        // Load the video file as a bitmap thumbnail
        new n_2<>(requestManager.c, requestManager, Bitmap.class, requestManager.d)
                .r(o_2.m)
                .w(new File(mediaFiles.get(position).getPath()))
                .u(holder.imageMovies);


        holder.itemView.setOnClickListener( v -> {
            // The file is read again by the bound position, so the click sees the list as it is at
            // click time.
            item.onItemClick(mediaFiles.get(position));
        });
    }

    @NonNull @Override public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new MyViewHolder(x0_2.g(parent,R.layout.item_download_vidio,parent,false));

    }

    public class MyViewHolder extends RecyclerView.b0 {

            public TextView nameMovies;
            public TextView durée;
            public ImageView imageMovies;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
          nameMovies = (TextView) itemView.findViewById(R.id.name);
          durée = (TextView) itemView.findViewById(R.id.durée);
          imageMovies = (ImageView) itemView.findViewById(R.id.image);
        }
    }


    public interface ItemOnClickListner {
        void onItemClick(MediaFile mediaFile);
    }

}
