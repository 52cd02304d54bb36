// Stand-in for Firebase Cloud Messaging: only the members this app calls; topic subscriptions complete at once, with no network, and a test or runner delivers messages itself.
package com.google.firebase.messaging;

import android.os.Bundle;

import androidx.collection.ArrayMap;

import java.util.Map;

/**
 * One push message, read from a Bundle as the push service delivers it: every key that is not
 * the service's own (prefixes "google." and "gcm.", keys "from", "message_type",
 * "collapse_key") is a data entry. A test builds one with the Bundle constructor or with
 * new RemoteMessage.Builder(to).addData(k, v).build().
 */
public final class RemoteMessage {
    private final Bundle bundle;
    private Map<String, String> data;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    /** The data entries, as an androidx ArrayMap (never null). */
    public Map<String, String> getData() {
        if (data == null) {
            ArrayMap<String, String> map = new ArrayMap<>();
            for (String key : bundle.keySet()) {
                String value = bundle.getString(key);
                if (value != null && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                    map.put(key, value);
                }
            }
            data = map;
        }
        return data;
    }

    public static class Builder {
        private final Bundle bundle = new Bundle();

        /** to: the address the message is sent to, e.g. "/topics/all_v6". */
        public Builder(String to) {
            bundle.putString("google.to", to);
        }

        public Builder addData(String key, String value) {
            bundle.putString(key, value);
            return this;
        }

        public Builder setData(Map<String, String> data) {
            for (Map.Entry<String, String> e : data.entrySet()) {
                bundle.putString(e.getKey(), e.getValue());
            }
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(new Bundle(bundle));
        }
    }
}
