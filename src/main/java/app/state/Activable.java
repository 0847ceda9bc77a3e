/*
 * Interface for objects that report whether they are currently active.
 */
package app.state;

public interface Activable {
    boolean isActive();
}
