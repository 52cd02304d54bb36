/*
 * Keeps a DownloadsFragment reference for DownloadAdapter's click callback and overrides no
 * callback method in this class.
 */
package app.screens;

import app.adapter.DownloadAdapter;

public final class DownloadsAdapterListener implements DownloadAdapter.OnDownloadClickListener {
    public final DownloadsFragment fragment;
    public DownloadsAdapterListener(DownloadsFragment fragment) {
        this.fragment = fragment;
    }
}
