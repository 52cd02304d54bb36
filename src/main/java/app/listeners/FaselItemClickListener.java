/*
 * Button-list callback that starts a new ContentFaselActivity above the current one when a link
 * button is tapped, with the link's url in the "url" extra.
 */
package app.listeners;

import android.content.Intent;

import app.adapter.ButtonListAdapter;

import app.movie.Link;

import com.dornenex.mycimavip.View.ContentFaselActivity;

public final class FaselItemClickListener implements ButtonListAdapter.OnButtonClickListener {
    public final ContentFaselActivity activity;

    public FaselItemClickListener(ContentFaselActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Link link) {
        Intent intent = new Intent(this.activity, ContentFaselActivity.class);
        intent.putExtra("url", link.url);
        this.activity.startActivity(intent);
    }
}
