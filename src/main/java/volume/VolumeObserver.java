/*
 * Reacts to content changes by reading the music stream volume as a fraction from 0 to 1. When the
 * value differs from the last one, it stores it in AppManager.volume and sends it to every tracked
 * view's publisher view through a ScriptBridge setDeviceVolume call.
 */
package volume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import java.util.Collections;
import java.util.Iterator;

import app.common.AppManager;
import app.common.ListStore;
import app.scraper.MovieScraper;
import bridge.ScriptBridge;
import tracking.TrackedView;

public final class VolumeObserver extends ContentObserver {

   public final Context context;
   public final AudioManager audioManager;
   public final MovieScraper volumeSource;
   public final VolumeState volumeState;
   /**
    * The last value sent. It starts at 0, so a change that leaves the volume at zero sends
    * nothing.
    */
   public float lastVolume;

   public VolumeObserver(
           Handler handler,
           Context context,
           MovieScraper volumeSource,
           AppManager volumeState
   ) {
      super(handler);

      this.context = context;
      this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
      this.volumeSource = volumeSource;
      this.volumeState = volumeState;
   }

   @Override
   public void onChange(boolean selfChange) {
      super.onChange(selfChange);

      // Only a changed value is sent, so notifications that do not move the volume cost a read but
      // no calls.
      float newVolume = readVolume();
      if (newVolume != lastVolume) {
         lastVolume = newVolume;
         applyVolume();
      }
   }

   // Music stream volume as a fraction of its maximum, clamped to [0, 1]
   public float readVolume() {
      // For example, a current volume of 7 out of 15 gives about 0.467. A zero maximum or a zero
      // current volume gives 0 without dividing.
      int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
      int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

      float volume;
      if (max > 0 && current > 0) {
         volume = (float) current / max;
         // Caps a current value reported above the maximum at 1.
         if (volume > 1.0F) {
            volume = 1.0F;
         }
      } else {
         volume = 0.0F;
      }
      return volume;
   }

   public void applyVolume() {
      float volume = lastVolume;
      AppManager appManager = (AppManager) volumeState;
      appManager.volume = volume;
      // Falls back to the shared ListStore instance when AppManager has none yet, and keeps it for
      // later calls.
      if (appManager.listStore == null) {
         appManager.listStore = ListStore.instance;
      }
      // The loop runs over an unmodifiable view, so it cannot remove items. Each item must be a
      // TrackedView, or the cast throws ClassCastException.
      for (Iterator iterator = Collections.unmodifiableCollection(appManager.listStore.items).iterator(); iterator.hasNext();) {
         TrackedView trackedView = (TrackedView) iterator.next();
         ScriptBridge.call(trackedView.publisher.getView(), "setDeviceVolume", volume);
      }
   }
}
