/*
 * Binds the item_assets_exchange_failed layout, a ConstraintLayout with two required TextView
 * children, to typed fields. inflate builds the layout and passes it to bind, which throws and
 * names the first child it cannot find.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAssetsExchangeFailedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    private ItemAssetsExchangeFailedBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
            @NonNull TextView messageText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAssetsExchangeFailedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAssetsExchangeFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here, and attaching is done separately so that
        // bind receives the layout root.
        View root = inflater.inflate(com.ixlatix.client.R.layout.item_assets_exchange_failed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAssetsExchangeFailedBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // titleText is looked up first. If both views are missing, the error names titleText's
            // ID and messageText is never searched for.
            id = 2131431133;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = 2131431290;
                TextView messageText = ViewBindings.findChildViewById(rootView, id);
                if (messageText != null) {
                    // Reached only when both lookups succeeded. The cast requires the root to be a
                    // ConstraintLayout.
                    return new ItemAssetsExchangeFailedBinding((ConstraintLayout) rootView, titleText,
                            messageText);
                }
            }
        }
        // Names the missing view by resource name, and throws Resources.NotFoundException instead
        // if the ID itself is unknown.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
