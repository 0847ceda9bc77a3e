/*
 * Logs debug, error and info messages under a tag built from the calling class, method and line
 * number, found by reading the current thread's stack.
 */
package guide;

import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;

public final class GuideLog {

    public static void debug(String message) {
        Log.d(getCallerTag(), message);
    }

    public static void error(String message) {
        Log.e(getCallerTag(), message);
    }

    public static void info(String message) {
        Log.i(getCallerTag(), message);
    }

    private static String getCallerTag() {
        // Index 4 is taken as the frame that called debug, error or info, so this depends on a
        // fixed call depth; any extra wrapper between the caller and getCallerTag makes the tag
        // name the wrong frame.
        StackTraceElement element = Thread.currentThread().getStackTrace()[4];

        String fileName = element.getClassName();
        // Keeps only the simple class name after the last dot, e.g. "a.b.Foo" becomes "Foo".
        fileName = fileName.substring(fileName.lastIndexOf(".") + 1);

        String tag = String.format(Locale.CHINA, "%s.%s(L:%d)", fileName, element.getMethodName(), element.getLineNumber());

        // The checked string is a non-empty literal, so the "NewbieGuide:" prefix is added on
        // every call.
        if (!TextUtils.isEmpty("NewbieGuide")) {
            tag = "NewbieGuide:" + tag;
        }

        return tag;
    }
}
