/*
 * Edge treatment that only stores four public insets and a cradle radius as floats.
 */
package app.bottombar;

import com.google.android.material.shape.EdgeTreatment;

public final class BottomBarSavedState extends EdgeTreatment implements Cloneable {
    public float bottomInset;
    public float cradleRadius;
    public float endInset;
    public float startInset;
    public float topInset;
}
