/*
 * Holds a static method with an empty body that does nothing when called.
 */
package com.ixlatix.app.utils;

public final class EmptyUtils {
    public static void noOp() {
    }
}
