/*
 * Deprecated helpers that show messages as toast popups through ToastHelper instead of logging;
 * each method forwards its string to one ToastHelper call.
 */
package com.ixlatix.app.utils;

import toast.ToastHelper;

@Deprecated
public class LogHelper {
    public static void printInfo(String message) {
        ToastHelper.showWarning(message);
    }

    public static void printWarning(String message) {
        ToastHelper.showInfo(message);
    }

    public static void printError(String message) {
        ToastHelper.showError(message);
    }


}
