/*
 * Gives typed access to a layout whose root is itself a RecyclerView. inflate builds the tree from
 * R.layout.fragment_search_event_layout, and bind null-checks the root and exposes it both through
 * getRoot and as the recyclerView field.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ixlatix.client.R;

public final class FragmentSearchEventLayoutBinding implements ViewBinding {
    /**
     * bind passes the same cast object for both rootView and recyclerView, so these two fields
     * refer to the same RecyclerView.
     */
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentSearchEventLayoutBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchEventLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchEventLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the root its layout params without attaching it. A null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.fragment_search_event_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchEventLayoutBinding bind(@NonNull View rootView) {
        // No child lookup runs, so this check is the only null guard. It throws with the message
        // rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a RecyclerView throws ClassCastException here, before the binding is
        // built.
        RecyclerView recyclerView = (RecyclerView) rootView;

        return new FragmentSearchEventLayoutBinding((RecyclerView) rootView, recyclerView);
    }
}
