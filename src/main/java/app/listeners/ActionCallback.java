/*
 * Callback contract with one no-argument method, perform, that runs an action.
 */
package app.listeners;

public interface ActionCallback {
    void perform();
}
