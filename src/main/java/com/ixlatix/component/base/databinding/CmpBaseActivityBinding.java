/*
 * Gives typed access to the views of the cmp_base_activity layout. inflate builds the view tree
 * and passes its root to bind, which looks up the two required FrameLayout children by ID and
 * wraps them together with the root. A missing child fails at once with the resource name of the
 * absent ID, so no field is ever left null.
 */
package com.ixlatix.component.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.component.base.R;

public final class CmpBaseActivityBinding implements ViewBinding {
    @NonNull
    public final FrameLayout content;
    @NonNull
    public final FrameLayout tips;
    @NonNull
    private final FrameLayout root;

    private CmpBaseActivityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content,
            @NonNull FrameLayout tips) {
        this.root = rootView;
        this.content = content;
        this.tips = tips;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static CmpBaseActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmpBaseActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches by itself, so the returned view is the layout root and not
        // the parent, and bind receives the right view. When attachToParent is true, parent must
        // be non-null for the addView below.
        View root = inflater.inflate(R.layout.cmp_base_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmpBaseActivityBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this labelled block with id still holding the ID that
        // was not found. For example, if maf_base_tips is absent, id equals R.id.maf_base_tips
        // when the message after the block is built.
        missingId: {
            id = R.id.maf_base_content;
            FrameLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            id = R.id.maf_base_tips;
            FrameLayout tips = ViewBindings.findChildViewById(rootView, id);
            if (tips == null) {
                break missingId;
            }
            // The root is cast to FrameLayout, so a layout whose root is another view type throws
            // ClassCastException here.
            return new CmpBaseActivityBinding((FrameLayout) rootView, content, tips);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
