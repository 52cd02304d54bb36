package viewability;

import android.view.View;

import org.json.JSONObject;

/**
 * Walks a view hierarchy and hands the views it meets to a visitor.
 * Implemented by ChildViewTraverser and RootViewTraverser.
 */

public interface ViewTraverser {

    /**
     * Marker for the object that is handed the views during a traversal
     * of the hierarchy.
     */
    interface Visitor {
    }

    /**
     * Traverse the view hierarchy using the given traverser, giving each view
     * to the visitor. Actual traversal order may vary by implementation.
     *
     * @param view the root view node to begin from
     * @param impressionJson the Json holding the info about the ad impression
     * @param visitor the visitor to handle views giving the current traversal position
     * @param sortByZ whether to sort Views by Z-axis
     */
    void traverse(View view, JSONObject impressionJson, Visitor visitor, boolean sortByZ);

    /**
     * Get the bounding rectangle of the view as JSON
     */
    JSONObject getRect(View view);
}
