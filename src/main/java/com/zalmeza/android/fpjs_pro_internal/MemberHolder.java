package com.zalmeza.android.fpjs_pro_internal;

import java.lang.reflect.Member;

public class MemberHolder {
    /**
     * Static initializers run in textual order, so members is allocated before
     * ReflectionHolder.initFieldHandle runs.
     */
    public static Member[] members = new Member[defaultSize()];

    private static int defaultSize() {
        return 1;
    }

    static {
        ReflectionHolder.initFieldHandle();
    }
}
