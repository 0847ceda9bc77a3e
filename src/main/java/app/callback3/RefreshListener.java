/*
 * A single callback with no arguments that requests a refresh.
 */
package app.callback3;

public interface RefreshListener {
    void onRefresh();
}
