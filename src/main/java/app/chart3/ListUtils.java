/*
 * Null-safe emptiness check in which a null list counts as empty.
 */
package app.chart3;

import androidx.annotation.Nullable;

import java.util.List;

public final class ListUtils {

    public static boolean isNullOrEmpty(@Nullable List list) {
        return list == null || list.size() == 0;
    }
}
