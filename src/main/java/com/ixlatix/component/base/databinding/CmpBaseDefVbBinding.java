/*
 * Wraps the root LinearLayout of the cmp_base_def_vb layout; it exposes no child views, so bind
 * only checks the root for null and casts it.
 */
package com.ixlatix.component.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlatix.component.base.R;

public final class CmpBaseDefVbBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    private CmpBaseDefVbBinding(@NonNull LinearLayout rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CmpBaseDefVbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmpBaseDefVbBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching, so bind gets the layout root itself; when
        // attachToParent is true, the caller must pass a non-null parent.
        View root = inflater.inflate(R.layout.cmp_base_def_vb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmpBaseDefVbBinding bind(@NonNull View rootView) {
        // The annotation is not enforced at runtime, so this check gives a named
        // NullPointerException instead of a failure later on.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a LinearLayout throws ClassCastException.
        return new CmpBaseDefVbBinding((LinearLayout) rootView);
    }
}
