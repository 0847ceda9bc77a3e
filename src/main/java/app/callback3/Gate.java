/*
 * A single check that reports whether the caller may go on.
 */
package app.callback3;

public interface Gate {
    boolean canProceed();
}
