/*
 * Handles the permission result for the share dialog's save button: on grant it saves a copy of
 * the image to the gallery and shows a toast, and on denial it shows an error.
 */
package com.ixlatix.mvp.ui.widget.dialog;

import android.graphics.Bitmap;

import app.util.PermissionRequester;

import com.ixlatix.app.utils.ResourceStrings;
import com.bravirel.utolibs.utils.ImageSaver;

import toast.ToastHelper;

class SaveCallback implements PermissionRequester.PermissionCallback {

    final FuturesShareDialog dialog;

    SaveCallback(FuturesShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onGranted() {
        // The copy keeps the saved image independent of the dialog's bitmap, which onDismiss
        // recycles.
        Bitmap cloneBitmap = dialog.getBitmap().copy(dialog.getBitmap().getConfig(), false);
        ImageSaver.saveToGallery(dialog.getContext(), cloneBitmap);
        ToastHelper.showWarning(ResourceStrings.getString("ob_common_save_succeed"));
    }

    @Override
    public void onDenied() {
        ToastHelper.showError(ResourceStrings.getString("ob_common_open_phone_read_wrute_permission"));
    }

}
