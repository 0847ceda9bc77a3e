/*
 * Opens the transfer screen from a deep-link Uri. It reads the transfer state and coin from query
 * parameters, filling in defaults, and launches through FlutterNavigator in a new task.
 */
package app.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.navigation.FlutterNavigator;

public final class TransferLinkHandler {

    @NonNull
    private static String getCurrentCoin(@NonNull Uri uri) {
        String coin = UriUtils.getQueryParam(uri, "currentCoin");
        // A missing or empty currentCoin falls back to USDT.
        return TextUtils.isEmpty(coin) ? "USDT" : coin;
    }

    @NonNull
    private static String getTransferState(@NonNull Uri uri) {
        String state = UriUtils.getQueryParam(uri, "transferState");
        // A missing or empty transferState falls back to the string 2.
        return TextUtils.isEmpty(state) ? "2" : state;
    }

    public static void openTransfer(@NonNull Context context, @NonNull Uri uri) {
        // NEW_TASK lets the launch start outside an Activity; SINGLE_TOP reuses the screen if it
        // is already on top.
        FlutterNavigator.openTransferWithFlags(getTransferState(uri), getCurrentCoin(uri),
                                       Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

}
