/*
 * Query-parameter helpers for deep-link Uris that turn an unsupported Uri into a null result.
 */
package app.deeplink;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class UriUtils {

    public static boolean shouldCloseWeb(@NonNull Uri uri) {
        // Web closes unless isCloseWeb is exactly "false"; absent, empty or other values all mean
        // close.
        return !"false".equals(getQueryParam(uri, "isCloseWeb"));
    }

    @Nullable
    public static String getQueryParam(@NonNull Uri uri, @NonNull String name) {
        try {
            // Uri.getQueryParameter throws UnsupportedOperationException for non-hierarchical
            // Uris; that case returns null.
            return uri.getQueryParameter(name);
        } catch (UnsupportedOperationException e) {
            e.printStackTrace();
            return null;
        }
    }
}
