/*
 * Creates a one-slot Member array, then runs FieldReflector.cacheFieldHandle from its static
 * block; the field initializer comes first in the text, so the array already exists when that call
 * runs.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.lang.reflect.Member;

public class MemberRegistry {
    public static Member[] members = new Member[memberCount()];

    private static int memberCount() {
        return 1;
    }

    static {
        FieldReflector.cacheFieldHandle();
    }
}
