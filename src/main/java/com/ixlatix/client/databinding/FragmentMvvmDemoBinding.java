/*
 * Gives typed access to a layout with no views referenced by id. inflate builds the tree from
 * R.layout.fragment_mvvm_demo, and bind only checks the root for null and casts it to
 * ConstraintLayout.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.ixlatix.client.R;

public final class FragmentMvvmDemoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentMvvmDemoBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMvvmDemoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMvvmDemoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_mvvm_demo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMvvmDemoBinding bind(@NonNull View rootView) {
        // There are no child lookups here, so this explicit check is the only null guard. It
        // throws with the message rootView instead of failing later when the binding is used.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a ConstraintLayout throws ClassCastException.
        return new FragmentMvvmDemoBinding((ConstraintLayout) rootView);
    }
}
