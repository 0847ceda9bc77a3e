/*
 * Binding for item_adjust_leverage_dialog_header, whose root is itself the only bound view, a
 * TextView. bind does no child lookups: it checks for null, casts the root, and passes it as both
 * getRoot and titleText.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ixlatix.client.R;

public final class ItemAdjustLeverageDialogHeaderBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Same object as rootView, so changing its text or visibility changes the root itself.
     */
    @NonNull
    public final TextView titleText;

    private ItemAdjustLeverageDialogHeaderBinding(@NonNull TextView rootView,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdjustLeverageDialogHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdjustLeverageDialogHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here; attaching is done by addView below and needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.item_adjust_leverage_dialog_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdjustLeverageDialogHeaderBinding bind(@NonNull View rootView) {
        // The annotation does not stop a null at run time, and casting null succeeds in Java, so
        // without this check the binding would be built holding null views.
        if (rootView == null) {
          throw new NullPointerException("rootView");
        }

        // A root that isn't a TextView throws ClassCastException here; this class has no
        // missing-id message because it searches for nothing.
        TextView view = (TextView) rootView;

        return new ItemAdjustLeverageDialogHeaderBinding(view, view);
    }
}
