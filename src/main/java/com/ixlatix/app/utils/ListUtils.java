/*
 * Null-safe emptiness check for lists, returning a boxed Boolean.
 */
package com.ixlatix.app.utils;

import java.util.List;

public class ListUtils {
    public static Boolean isEmpty(List<?> list) {
        return list == null || list.size() == 0;
    }
}
