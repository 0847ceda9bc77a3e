/*
 * Binds the cmp_base_fragment_container_activity layout, whose root FrameLayout is itself the
 * container. bind therefore does no child lookup and stores the same view as both root and
 * container.
 */
package com.ixlatix.component.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlatix.component.base.R;

public final class CmpBaseFragmentContainerActivityBinding implements ViewBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    private final FrameLayout root;

    private CmpBaseFragmentContainerActivityBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout container) {
        this.root = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static CmpBaseFragmentContainerActivityBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmpBaseFragmentContainerActivityBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching so the layout root comes back; attachToParent
        // true requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.cmp_base_fragment_container_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmpBaseFragmentContainerActivityBinding bind(@NonNull View rootView) {
        // The annotation is not checked at runtime, so a null root is rejected here with a named
        // exception.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // container and root are one object, so views added to container sit directly under the
        // root.
        FrameLayout container = (FrameLayout) rootView;
        return new CmpBaseFragmentContainerActivityBinding((FrameLayout) rootView, container);
    }
}
