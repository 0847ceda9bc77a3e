/*
 * Returns an immutable raw-typed List of the two given elements via List.of.
 */
package app.net.interceptor;

import java.util.List;

public final class ListFactory {
    public static List of(Object obj, Object obj2) {
        return List.of(obj, obj2);
    }
}
