/*
 * Wraps a layout that exposes no child views, so the binding holds only its root and bind performs
 * no lookups. The root is kept as a plain View, so any root type inflated from the layout is
 * accepted. Both inflate methods end in bind, the same as for layouts that have children.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ixlatix.client.R;

public final class LayoutAssetsItemPlaceHoldViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private LayoutAssetsItemPlaceHoldViewBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAssetsItemPlaceHoldViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAssetsItemPlaceHoldViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_assets_item_place_hold_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAssetsItemPlaceHoldViewBinding bind(@NonNull View rootView) {
        // This explicit check throws a NullPointerException with the message rootView rather than
        // storing null, because no child lookup would otherwise touch the argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutAssetsItemPlaceHoldViewBinding(rootView);
    }
}
