/*
 * Button-list callback that ignores every link click, because onItemClick has no body.
 */
package app.listeners;

import app.adapter.ButtonListAdapter;

import app.movie.Link;

public final class NoOpItemCallback implements ButtonListAdapter.OnButtonClickListener {
    @Override
    public void onItemClick(Link link) {
    }
}
