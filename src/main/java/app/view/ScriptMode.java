/*
 * Lists script modes with lowercase labels. toString returns the label, so NONE prints as "none".
 */
package app.view;

public enum ScriptMode {
    NATIVE("native"),
    JAVASCRIPT("javascript"),
    NONE("none");

    public final String label;

    ScriptMode(String str) {
        this.label = str;
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
