/*
 * Names three rendering engines, each with a lowercase label that toString returns, so
 * RenderEngine.HTML prints as "html".
 */
package app.view;

public enum RenderEngine {
    HTML("html"),
    NATIVE("native"),
    JAVASCRIPT("javascript");

    public final String label;

    RenderEngine(String str) {
        this.label = str;
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
