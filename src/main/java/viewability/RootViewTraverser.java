/*
 * Collects the distinct root views of the tracked views that are attached, shown and have no fully
 * transparent view up to the root, keeps them in ascending Z order as they are found, then hands
 * each root to the visitor together with the wrapped child traverser. When w9.a_2.c is null,
 * nothing is visited.
 */
package viewability;

import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

import org.json.JSONObject;

import ba.b_2;
import v9.h_2;

/**
 * RootViewTraverser hands the root views of the visible tracked views to the visitor,
 * ordered by their Z value.
 */
public final class RootViewTraverser implements ViewTraverser {

    /**
     * Passed to the visitor with each root, so descending below a root is done by the
     * ChildViewTraverser.
     */
    public final ViewTraverser traverser;

    /**
     * Get a RootViewTraverser backed by ChildViewTraverser.
     *
     * @param wrapped child view traverser handling subviews
     */
    public RootViewTraverser(ChildViewTraverser wrapped) {
        this.traverser = wrapped;
    }

    @Override
    public final JSONObject getRect(View rootView) {
        // The rootView argument is ignored; the result is y9.a_2.a called with four zeros.
        return y9.a_2.a(0, 0, 0, 0);
    }

    @Override
    public final void traverse(View rootVi, JSONObject impressionJson, Visitor visitor, boolean sortByZ) {
        final ArrayList<View> rootViews = new ArrayList<>();

        // Registry of the tracked views, may be unset
        w9.a_2 registry = w9.a_2.c;
        if (registry != null) {
            // Get the list of tracked view instances
            Collection trackedViews = Collections.unmodifiableCollection(registry.b);
            // Identity keys compare roots by reference, so two roots that are equal under equals()
            // are still kept apart.
            final Map<View, View> seenRoots = new IdentityHashMap<>((trackedViews.size() * 2) + 3);

            for (final h_2 trackedView : (Collection<h_2>) trackedViews) {
                final View tView = (View) trackedView.d.get();
                if (tView != null) {
                    final boolean eligible = tView.isAttachedToWindow() && tView.isShown();
                    boolean strictlyEligible = false;
                    if (eligible) {
                        // Visible only when no view up to the root is fully transparent
                        View current = tView;
                        // The walk stops at the first view with alpha 0; a view with alpha 1 under
                        // a parent with alpha 0 stops at the parent, leaving current non-null.
                        while (current != null && current.getAlpha() != 0.0F) {
                            ViewParent parent = current.getParent();
                            current = parent instanceof View ? (View) parent : null;
                        }
                        strictlyEligible = current == null;
                    }
                    if (strictlyEligible) {
                        final View trackedRoot = tView.getRootView();
                        if (trackedRoot != null && !seenRoots.containsKey(trackedRoot)) {
                            seenRoots.put(trackedRoot, trackedRoot);

                            final float rootZ = trackedRoot.getZ();
                            int rootsCount = rootViews.size();
                            // Scans back past roots with a strictly greater Z; for existing Z
                            // values [0, 2, 5] and a new root with Z 2, it stops at index 2,
                            // giving [0, 2, new, 5], so equal Z values keep registry order.
                            while (rootsCount > 0) {
                                final View otherRoot = rootViews.get(rootsCount - 1);
                                if (otherRoot.getZ() > rootZ) {
                                    rootsCount--;
                                } else {
                                    break;
                                }
                            }

                            rootViews.add(rootsCount, trackedRoot);
                        }
                    }
                }
            }
        }

        for (final View rootVie : rootViews) {
            ((b_2) visitor).b(rootVie, traverser, impressionJson);
        }
    }
}
