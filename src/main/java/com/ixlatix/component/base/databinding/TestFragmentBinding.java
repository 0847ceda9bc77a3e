/*
 * Binds the test_fragment layout. bind looks up the required RecyclerView with ID recycler under
 * the LinearLayout root and wraps both. If that view is missing, bind throws a
 * NullPointerException naming the resource, so callers never receive a binding with a null
 * recycler.
 */
package com.ixlatix.component.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.component.base.R;

public final class TestFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final RecyclerView recycler;

    private TestFragmentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycler) {
        this.root = rootView;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TestFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TestFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching so the returned view is the layout root; with
        // attachToParent true, parent must be non-null or addView fails.
        View root = inflater.inflate(R.layout.test_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TestFragmentBinding bind(@NonNull View rootView) {
        int id;
        // On a failed lookup the break leaves id as R.id.recycler, and its resource name goes into
        // the exception message built after the block.
        missingId: {
            id = R.id.recycler;
            // The lookup is generic and typed by this assignment, so a view with this ID that is
            // not a RecyclerView throws ClassCastException.
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }
            return new TestFragmentBinding((LinearLayout) rootView, recycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
