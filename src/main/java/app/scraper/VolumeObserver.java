/*
 * Reacts to content change notifications by reading the music stream's volume as a fraction from 0
 * to 1. Only when that level differs from lastVolume does it store the new value and push it out.
 * applyVolume writes the level to the shared VolumeTracker, then passes each registered record's
 * view to ViewBridge.invoke with setDeviceVolume and that level. lastVolume starts at 0, so the
 * first nonzero reading always triggers a push.
 */
package app.scraper;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import viewbridge.ViewBridge;

import viewrecord.ViewRecord;

import tracking.ViewRegistry;
import tracking.VolumeTracker;

import java.util.Collections;
import java.util.Iterator;

import dataprovider.DataProvider;

public final class VolumeObserver extends ContentObserver {
    public final AudioManager audioManager;
    public final Context context;
    public float lastVolume;
    public final DataProvider volumeHelper;
    public final VolumeState volumeState;

    public VolumeObserver(Handler handler, Context context, DataProvider volumeHelper, VolumeTracker tracker) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService("audio");
        this.volumeHelper = volumeHelper;
        this.volumeState = tracker;
    }

    public final void applyVolume() {
        VolumeTracker tracker = (VolumeTracker) this.volumeState;
        tracker.volume = this.lastVolume;
        // The registry is taken from ViewRegistry.instance the first time it is null.
        if (tracker.registry == null) {
            tracker.registry = ViewRegistry.instance;
        }
        Iterator it = Collections.unmodifiableCollection(tracker.registry.records).iterator();
        while (it.hasNext()) {
            ViewRecord record = (ViewRecord) it.next();
            ViewBridge.invoke(record.target.getView(), "setDeviceVolume", this.lastVolume);
        }
    }

    public final float readVolumeLevel() {
        // Stream 3 is AudioManager.STREAM_MUSIC. A zero maximum or current volume gives 0, and the
        // ratio is capped at 1; 7 of 15 gives about 0.467.
        int streamVolume = this.audioManager.getStreamVolume(3);
        int streamMaxVolume = this.audioManager.getStreamMaxVolume(3);
        float level = 0.0f;
        if (streamMaxVolume > 0 && streamVolume > 0) {
            float ratio = (float) streamVolume / streamMaxVolume;
            level = ratio > 1.0f ? 1.0f : ratio;
        }
        return level;
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        float readVolumeLevel = readVolumeLevel();
        if (readVolumeLevel != this.lastVolume) {
            this.lastVolume = readVolumeLevel;
            applyVolume();
        }
    }
}
