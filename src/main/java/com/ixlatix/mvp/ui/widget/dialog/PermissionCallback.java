/*
 * Handles the result of the storage permission request made by the share-image popup: a grant
 * saves the popup's bitmap to the gallery and shows a toast, and a denial shows an error toast.
 */
package com.ixlatix.mvp.ui.widget.dialog;

import android.graphics.Bitmap;

import com.ixlatix.app.utils.ResourceStrings;
import com.bravirel.utolibs.utils.ImageSaver;

import app.util.PermissionRequester;

import toast.ToastHelper;

class PermissionCallback implements PermissionRequester.ResultCallback {
    final ShareImagePreviewPopup popup;

    PermissionCallback(ShareImagePreviewPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onGranted() {
        Bitmap source = ShareImagePreviewPopup.getBitmap(this.popup);
        // Bitmap.copy with isMutable false gives a separate immutable bitmap, independent of the
        // original that the popup recycles when it is dismissed.
        Bitmap copy = source.copy(source.getConfig(), false);
        ImageSaver.saveToGallery(this.popup.getContext(), copy);
        ToastHelper.showWarning(ResourceStrings.getString("ob_common_save_succeed"));
    }

    @Override
    public void onDenied() {
        ToastHelper.showError(ResourceStrings.getString("ob_common_open_phone_read_wrute_permission"));
    }
}
