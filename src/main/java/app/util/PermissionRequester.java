package app.util;

import android.Manifest;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Asks for runtime permissions through RxPermissions and answers the callback once: granted when
 * every permission is held, denied otherwise. With no permissions named, external storage is
 * asked for. A failing request goes to the error handler and counts as denied.
 */
public final class PermissionRequester {

    private static final String[] STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    /** A callback that a class of its own implements. */
    public interface ResultCallback extends PermissionCallback {
    }

    private PermissionRequester() {
    }

    public static String[] getPhoneStatePermissions() {
        return new String[]{Manifest.permission.READ_PHONE_STATE};
    }

    public static Disposable request(PermissionCallback callback, RxPermissions rxPermissions,
                                     RxErrorHandler errorHandler, String... permissions) {
        String[] wanted = permissions == null || permissions.length == 0 ? STORAGE : permissions;
        return rxPermissions.request(wanted).subscribe(granted -> {
            if (granted) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        }, error -> {
            if (errorHandler != null) {
                errorHandler.handleError(error);
            }
            callback.onDenied();
        });
    }
}
