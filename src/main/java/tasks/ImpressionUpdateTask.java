/*
 * Impression task that skips a payload equal to the store's lastPayload. Otherwise it records the
 * payload as lastPayload and pushes its string to every registered view with a matching tag that
 * is not newer than the task, setting that view's state to 2.
 */
package tasks;

import android.text.TextUtils;

import tracking.ViewRecord;

import registry.ViewRegistry;

import java.util.Collections;
import java.util.HashSet;

import util.PayloadUtil;

import nativeview.NativeView;

import bridge.ViewBridge;

import impression.ImpressionStore;

import org.json.JSONObject;

public final class ImpressionUpdateTask extends ImpressionTask {
    public ImpressionUpdateTask(ImpressionStore store, HashSet tagSet, JSONObject json, long timestamp) {
        super(store, tagSet, json, timestamp);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // Returning null marks a duplicate; deliverResult then skips all views because
        // TextUtils.isEmpty treats null as empty.
        if (PayloadUtil.isSame(this.payload, ((ImpressionStore) this.owner).lastPayload)) {
            return null;
        }
        ((ImpressionStore) this.owner).lastPayload = this.payload;
        return this.payload.toString();
    }

    @Override
    public final void onPostExecute(Object obj) {
        deliverResult((String) obj);
    }

    @Override
    public final void deliverResult(String str) {
        if (!TextUtils.isEmpty(str)) {
            ViewRegistry registry = ViewRegistry.instance;
            if (registry != null) {
                for (ViewRecord viewRecord : Collections.unmodifiableCollection(registry.records)) {
                    if (this.tags.contains(viewRecord.tag)) {
                        NativeView nativeView = viewRecord.view;
                        // Unlike the send task, there is no state check here, so a view already at
                        // state 3 is set back to 2. A view updated at 1200 is still skipped by a
                        // task stamped 1000.
                        if (this.timestamp >= nativeView.lastUpdate) {
                            nativeView.state = 2;
                            ViewBridge.invoke(nativeView.getHierarchy() , "setNativeViewHierarchy"  , str);
                        }
                    }
                }
            }
        }
        super.deliverResult(str);
    }
}
