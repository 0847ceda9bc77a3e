/*
 * Binds one item row of the bottom select dialog: a separator view and a text view inside a
 * ConstraintLayout root. The layout is inflated and then passed to bind, or an existing row is
 * bound directly. bind finds the separator first and then the text. It builds the binding only
 * when both are present, and otherwise throws with the missing view's resource name.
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

import com.appsflyer.R;

public final class LayoutBottomSelectDialogItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View separatorView;

    @NonNull
    public final TextView textView;

    private LayoutBottomSelectDialogItemBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull View separatorView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.separatorView = separatorView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBottomSelectDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached row whose root has no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBottomSelectDialogItemBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is built against parent without attaching, then attached by addView only on
        // request. A null parent with attachToParent true throws on addView.
        View root = inflater.inflate(R.layout.layout_bottom_select_dialog_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBottomSelectDialogItemBinding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be reported by name.
        int id;
        // If both children are missing, only the separator is reported, because its lookup runs
        // first and the block is left at once.
        missingId: {
            id = 2131428049;
            // The separator is found by a numeric id rather than a named constant, and it is bound
            // as a plain View.
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            id = R.id.text;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or the cast throws ClassCastException.
            return new LayoutBottomSelectDialogItemBinding((ConstraintLayout) rootView, separatorView,
                    textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
