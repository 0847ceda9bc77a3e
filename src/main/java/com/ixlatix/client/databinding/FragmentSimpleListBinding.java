/*
 * Wraps R.layout.fragment_simple_list, whose root is itself the RecyclerView. bind therefore does
 * no child lookup, and both fields refer to that one view. inflate creates the root with
 * attachToRoot false and adds it to parent only when asked.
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

/**
 * listView and rootList hold the same RecyclerView instance, so a change made through either field
 * is visible through the other.
 */
public final class FragmentSimpleListBinding implements ViewBinding {
    @NonNull
    public final RecyclerView listView;
    @NonNull
    private final RecyclerView rootList;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RecyclerView getRoot() {
        return this.rootList;
    }

    private FragmentSimpleListBinding(@NonNull RecyclerView rootList, @NonNull RecyclerView listView) {
        this.rootList = rootList;
        this.listView = listView;
    }

    @NonNull
    public static FragmentSimpleListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout parameters
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSimpleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToRoot false lets parent supply layout parameters without adding the view.
        // The explicit addView below then attaches the root only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_simple_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSimpleListBinding bind(@NonNull View rootView) {
        // A null rootView throws a NullPointerException with the message rootView. A root that is
        // not a RecyclerView fails at the cast with ClassCastException.
        if (rootView != null) {
            RecyclerView listView = (RecyclerView) rootView;
            return new FragmentSimpleListBinding((RecyclerView) rootView, listView);
        }
        throw new NullPointerException("rootView");
    }
}
