/*
 * Binds a count-down layout whose views are merged straight into a caller-supplied parent. That
 * parent then acts as the binding's root. inflate adds the layout's children to the parent and
 * then calls bind on the parent. bind finds a separator, a ConstraintLayout and two FontTextViews.
 * No cast is applied to the root, so any View that contains these children can be bound.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.FontTextView;

/**
 * Binding for a merge layout; the parent passed to inflate becomes the root.
 */
public final class LayoutCountDownBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayout countDownLayout;

    @NonNull
    public final FontTextView firstText;

    @NonNull
    public final FontTextView secondText;

    @NonNull
    public final View separatorView;

    private LayoutCountDownBinding(@NonNull View rootView, @NonNull View separatorView,
                                   @NonNull ConstraintLayout countDownLayout, @NonNull FontTextView firstText,
                                   @NonNull FontTextView secondText) {
        this.rootView = rootView;
        this.separatorView = separatorView;
        this.countDownLayout = countDownLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * A parent is required because merged children have nowhere to go without one. For the same
     * reason, there is no overload without a parent.
     */
    @NonNull
    public static LayoutCountDownBinding inflate(@NonNull LayoutInflater inflater,
                                                 @NonNull ViewGroup parent) {
        // The NonNull annotation is not enforced at run time, so a null parent is rejected here
        // explicitly with a message naming it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to a non-null root, so the merged children are added
        // directly to parent.
        inflater.inflate(R.layout.layout_count_down, parent);
        // The binding's root is the parent itself. getRoot therefore returns the caller's
        // ViewGroup.
        return bind(parent);
    }

    @NonNull
    public static LayoutCountDownBinding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be reported by name.
        int id;
        // Lookups stop at the first absent child, leaving its id for the message.
        missingId: {
            id = R.id.middle_line;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            id = R.id.time_value;
            // ui_cd is found under R.id.time_value and stored as countDownLayout.
            ConstraintLayout ui_cd = ViewBindings.findChildViewById(rootView, id);
            if (ui_cd == null) {
                break missingId;
            }

            id = R.id.tv_time;
            FontTextView ui_f_1 = ViewBindings.findChildViewById(rootView, id);
            if (ui_f_1 == null) {
                break missingId;
            }

            id = R.id.tv_time_tips;
            FontTextView ui_f_2 = ViewBindings.findChildViewById(rootView, id);
            if (ui_f_2 == null) {
                break missingId;
            }

            // The root is passed through unchanged, with no cast.
            return new LayoutCountDownBinding(rootView, separatorView, ui_cd, ui_f_1, ui_f_2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
