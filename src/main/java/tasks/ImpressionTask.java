/*
 * Base for impression tasks. It holds an ImpressionStore owner, the JSON payload, a timestamp and
 * its own copy of the tag set used to match registered views.
 */
package tasks;

import java.util.HashSet;

import impression.ImpressionStore;

import org.json.JSONObject;

public abstract class ImpressionTask extends TrackingTask {
    public final JSONObject payload;
    public final long timestamp;
    public final HashSet<String> tags;

    public ImpressionTask(ImpressionStore store, HashSet tagSet, JSONObject json, long timestamp) {
        super(store);
        this.tags = new HashSet<>(tagSet);
        this.payload = json;
        this.timestamp = timestamp;
    }
}
