/*
 * Stores the reflective Field handle for the static D8871 in slot 0 of MemberRegistry.members.
 */
package com.zalmeza.android.fpjs_pro_internal;

public class FieldReflector {
    // Looked up reflectively by name in cacheFieldHandle
    public static int D8871 = 9;

    public FieldReflector() {
        super();
    }

    public static void cacheFieldHandle() {
        try {
            MemberRegistry.members[0] = FieldReflector.class.getDeclaredField("D8871");
        } catch (Throwable thrown) {
            // Rethrows the original error, such as NoSuchFieldException, unwrapped even though
            // this method declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked generic cast lets any Throwable escape as is; the RuntimeException return
        // type only lets callers write throw.
        throw (T) thrown;
    }
}
