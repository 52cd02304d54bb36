package app.bottombar;

import shape.EdgeShape;

/**
 * Five plain floats, each 0 until assigned. It adds no methods.
 */
public final class BottomBarSavedState extends EdgeShape implements Cloneable {
    public float bottomInset;
    public float cradleRadius;
    public float endInset;
    public float startInset;
    public float topInset;
}
