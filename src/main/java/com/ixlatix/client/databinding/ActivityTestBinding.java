/*
 * Wraps the root of the activity_test layout. bind looks up no child views, so the binding holds
 * only that root and getRoot returns it typed as ConstraintLayout.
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

/** 测试页 View Binding Class，代表 activity_test.xml 布局文件 */
public final class ActivityTestBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    private ActivityTestBinding(@NonNull ConstraintLayout rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because addView is called on it. The parent
     * is also passed to the inflater so that the root gets LayoutParams of the parent's type.
     */
    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind does no id lookups. It rejects a null root explicitly with a NullPointerException whose
     * message is just rootView, and then casts, so a root that is not a ConstraintLayout fails
     * with a ClassCastException.
     */
    @NonNull
    public static ActivityTestBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityTestBinding((ConstraintLayout) rootView);
    }
}
