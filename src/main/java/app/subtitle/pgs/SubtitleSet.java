/*
 * Wraps a fixed cue list as a Subtitle with a single event at time 0, so the same cues apply at
 * every playback time.
 */
package app.subtitle.pgs;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;

import java.util.List;

/** Contains a set of captions used in PGS stream. */
public final class SubtitleSet implements Subtitle {
    public final List<Cue> cues;

    public SubtitleSet(List<Cue> cues) {
        this.cues = cues;
    }

    /**
     * -1 reports no later event, whatever timeUs is.
     */
    @Override
    public final int getNextEventTimeIndex(long timeUs) {
        return -1;
    }

    @Override
    public final int getEventTimeCount() {
        return 1;
    }

    @Override
    public final long getEventTime(int index) {
        return 0L;
    }

    /**
     * Returns the stored list itself for any time.
     */
    @Override
    public final List<Cue> getCues(long timeUs) {
        return cues;
    }
}
