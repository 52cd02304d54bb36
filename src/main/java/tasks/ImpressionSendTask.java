/*
 * Impression task that serializes its JSON payload in the background. On delivery, it pushes the
 * string to every registered native view whose tag is in the task's tag set, as long as the view
 * is not newer than the task and not already at state 3.
 */
package tasks;

import tracking.ViewRecord;

import registry.ViewRegistry;

import java.util.Collections;
import java.util.HashSet;

import nativeview.NativeView;

import bridge.ViewBridge;

import impression.ImpressionStore;

import org.json.JSONObject;

public final class ImpressionSendTask extends ImpressionTask {
    public ImpressionSendTask(ImpressionStore store, HashSet tagSet, JSONObject json, long timestamp) {
        super(store, tagSet, json, timestamp);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        return this.payload.toString();
    }

    @Override
    public final void onPostExecute(Object obj) {
        deliverResult((String) obj);
    }

    @Override
    public final void deliverResult(String str) {
        ViewRegistry registry = ViewRegistry.instance;
        if (registry != null) {
            // Iterates a read-only view of the registry's records; when there is no registry
            // instance, no view is touched but the base delivery still runs.
            for (ViewRecord viewRecord : Collections.unmodifiableCollection(registry.records)) {
                if (this.tags.contains(viewRecord.tag)) {
                    NativeView nativeView = viewRecord.view;
                    if (this.timestamp >= nativeView.lastUpdate && nativeView.state != 3) {
                        nativeView.state = 3;
                        ViewBridge.invoke(nativeView.getHierarchy() , "setNativeViewHierarchy"  , str);
                    }
                }
            }
        }
        super.deliverResult(str);
    }
}
