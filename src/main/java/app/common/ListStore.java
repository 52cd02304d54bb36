/*
 * Keeps one shared instance holding two lists of TrackedView objects, the current listeners and
 * pending ones, which callers use directly.
 */
package app.common;

import java.util.ArrayList;

import tracking.TrackedView;

public final class ListStore
{
    public static ListStore INSTANCE = new ListStore();

    public final ArrayList<TrackedView> listeners = new ArrayList<>();
    public final ArrayList<TrackedView> pendingListeners = new ArrayList<>();

    public ListStore()
    {
    }
}
