package com.dornenex.mycimavip.new_version.ui;

import app.ui.adapter.EspoAdapter;

/**
 * The episode list's listener: holds the screen whose view model the play and download buttons
 * load through.
 */
public class AkwameActivityListener implements EspoAdapter.OnEspoClickListener {
    public final AkwameActivity activity;

    public AkwameActivityListener(AkwameActivity activity) {
        this.activity = activity;
    }
}
