/*
 * Looks up a declared field of its own class by reflection and stores it in slot 0 of
 * MemberHolder.members. Any failure is rethrown unchecked.
 */
package com.zalmeza.android.fpjs_pro_internal;

public class ReflectionHolder {
    public static int VERSION = 9;

    public static void initFieldHandle() {
        try {
            MemberHolder.members[0] = ReflectionHolder.class.getDeclaredField("");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to the erased type T lets a checked exception escape without a throws clause; the
     * return type exists only so callers can write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
