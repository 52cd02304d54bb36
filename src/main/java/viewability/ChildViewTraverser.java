package viewability;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import ba.b_2;

/**
 * ChildViewTraverser hands the child views of a view group to the visitor.
 */

public final class ChildViewTraverser implements ViewTraverser {

    /**
     * Hoisted (pre-allocated) int array for view-screen location testing,
     * to save on object allocation. Not threadsafe.
     */
    public final int location[] = new int[2];

    /**
     * Traverse the view hierarchy using the given traverser, giving each view
     * to the visitor. When sortByZ is set, subviews are handed to the visitor
     * in ascending Z-order.
     */
    @Override
    public final void traverse(
            final View parent, JSONObject impressionJson, Visitor visitor, boolean sortByZ) {
        // A view that is not a ViewGroup has no children, so the visitor is not called.
        if (!(parent instanceof ViewGroup)) {
            return;
        }

        final ViewGroup vg = (ViewGroup)parent;

        if (sortByZ) {
            // Children are bucketed under a boxed Z. Float.equals keeps 0.0 and -0.0 as separate
            // keys, and the sort places -0.0 first.
            final HashMap<Float, ArrayList<View>> zmap =
                    new HashMap<Float, ArrayList<View>>();

            // Distribute children into a map of Z to view lists
            for (int i = 0; i < vg.getChildCount(); i++) {
                final View child = vg.getChildAt(i);
                ArrayList<View> viewList = zmap.get(child.getZ());

                if (viewList == null) {
                    viewList = new ArrayList<View>();
                    zmap.put(child.getZ(), viewList);
                }

                viewList.add(child);
            }

            // sort by key set (view Z's)
            final List<Float> zlist = new ArrayList<Float>(zmap.keySet());
            Collections.sort(zlist);

            // out of the sorted list, get each view in each list and hand it to the visitor
            final Iterator<Float> zit = zlist.iterator();
            while (zit.hasNext()) {
                final Float z = zit.next();
                final ArrayList<View> views = zmap.get(z);

                // Within one Z, children keep their index order. For children a,b,c,d with Z
                // values 2,0,2,1, the order is b,d,a,c. Passing this keeps deeper levels in the
                // child traverser.
                for (final View childView : views) {
                    ((b_2) visitor).b(childView, this, impressionJson);
                }
            }
        } else {
            // Hand the children to the visitor in their layout order
            for (int i = 0; i < vg.getChildCount(); i++) {
                final View childView = vg.getChildAt(i);
                ((b_2) visitor).b(childView, this, impressionJson);
            }
        }
    }

    @Override
    public final JSONObject getRect(View v) {
        // A null view yields the all-zero rectangle instead of a screen lookup.
        if (v == null) {
            return y9.a_2.a(0, 0, 0 ,0);
        }

        final int width = v.getWidth();
        final int height = v.getHeight();
        // Coordinates are screen-absolute, not relative to the parent.
        v.getLocationOnScreen(location);
        return y9.a_2.a(location[0], location[1], width, height);
    }
}
