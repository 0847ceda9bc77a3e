/*
 * check reports whether a list of outcomes contains the Ready singleton. It returns 1 when the
 * singleton is absent, and 0 or 1 by the parity of a static counter when it is present.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

public final class ListChecker {

    private static int stateX;
    private static int stateY = 1;


    private static final int checkReady(List<? extends SealedOutcome> list) {
        stateY = (stateX + 111) % 128;
        // Membership uses the list's contains, so it depends on equals against the shared
        // SealedOutcome.Ready.INSTANCE.
        boolean contains = list.contains(SealedOutcome.Ready.INSTANCE);
        int fallback = 1;
        if (contains) {
            int i2 = stateX + 107;
            stateY = i2 % 128;
            // Parity decides the result: with stateX 0, i2 is 107, which is odd, so 0 is returned.
            return i2 % 2 != 0 ? 0 : fallback;
        }
        stateX = (stateY + 77) % 128;
        return 1;
    }

    public static final int check(List list) {
        stateX = (stateY + 37) % 128;
        int result = checkReady(list);
        int i = stateX + 67;
        stateY = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return result;
    }
}
