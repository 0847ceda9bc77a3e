/*
 * Exposes an SNSBottomSheetView through getRoot; the public root field starts null and getRoot
 * returns whatever a caller last assigned to it.
 */
package com.ixrevan.sns.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixrevan.sns.core.widget.SNSBottomSheetView;

public final class BottomSheetViewBinding implements ViewBinding {

    @NonNull
    public SNSBottomSheetView root;

    @NonNull
    @Override
    public SNSBottomSheetView getRoot() {
        return root;
    }
}
