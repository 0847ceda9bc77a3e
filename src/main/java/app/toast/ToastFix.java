/*
 * On API levels 24 and 25 only, swaps a Toast's internal handler through reflection for a wrapper
 * that catches WindowManager.BadTokenException while handling messages. Both factory methods pass
 * the new toast through hookToastSafely, which catches any failure and returns the toast either
 * way. Log messages go to logStub, whose body is empty.
 */
package app.toast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;

public final class ToastFix {

    static void log(String s) {
        logStub(s);
    }

    // Replaces the toast's internal handler with one that swallows BadTokenException.
    private static void hookToastHandler(Toast toast) throws Throwable {
        if (!isAffectedSdk()) return;
        // Reads the private fields mTN and mHandler; if a platform build lacks them, the
        // NoSuchFieldException reaches hookToastSafely.
        Field fieldTN = toast.getClass().getDeclaredField("mTN");
        fieldTN.setAccessible(true);
        Object objectTN = fieldTN.get(toast);
        if (objectTN == null) return;
        Field fieldHandler = objectTN.getClass().getDeclaredField("mHandler");
        fieldHandler.setAccessible(true);
        Handler targetHandler = (Handler) fieldHandler.get(objectTN);
        if (targetHandler == null) return;
        Handler wrapHandler = wrapHandler(targetHandler);
        // The wrapper shares the original looper, so messages still run on the same thread as
        // before.
        fieldHandler.set(objectTN, wrapHandler);
    }

    private static void hookToastSafely(Toast toast) {
        try {
            hookToastHandler(toast);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            logStub(throwable.getMessage());
        }
    }

    private static boolean isAffectedSdk() {
        int v = Build.VERSION.SDK_INT;
        return v == 24 || v == 25;
    }

    private static void logStub(String s) {
    }

    public static Toast makeToast(Context context, CharSequence message, int duration) {
        Toast toast = Toast.makeText(context, message, duration);
        hookToastSafely(toast);
        return toast;
    }

    @SuppressLint("HandlerLeak")
    private static Handler wrapHandler(@NonNull Handler targetHandler) {
        return new Handler(targetHandler.getLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                try {
                    // Messages sent through the swapped field now target this wrapper; posted
                    // runnables run through the wrapper's own dispatch, while plain messages reach
                    // the original handleMessage.
                    targetHandler.handleMessage(msg);
                    log("fixToastBadTokenCrash hook success.");
                } catch (WindowManager.BadTokenException throwable) {
                    throwable.printStackTrace();
                }
            }
        };
    }

    public static Toast createToast(Context context) {
        Toast toast = new Toast(context);
        hookToastSafely(toast);
        return toast;
    }
}
