/*
 * Wraps the fragment_unit_coin_list layout, a ConstraintLayout root with a RecyclerView and a
 * StatusView. bind finds the list first and the status view second. If either is missing, it stops
 * at that one and throws a NullPointerException with its resource name; otherwise it casts the
 * root and builds the binding. inflate only creates the view tree and delegates to bind.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.widget.StatusView;

public final class FragmentUnitCoinListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StatusView statusView;

    private FragmentUnitCoinListBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull StatusView statusView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.statusView = statusView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUnitCoinListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUnitCoinListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching is done by addView below, and with
        // attachToParent true a null parent fails there.
        View root = inflater.inflate(R.layout.fragment_unit_coin_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUnitCoinListBinding bind(@NonNull View rootView) {
        // When a required view is missing, id holds its resource id for the error message.
        int id;
        // The lookup order decides which id is reported: with both views absent, the message names
        // recycler_view because the search stops before status_view.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.status_view;
            StatusView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            // Casting the root last means a wrong root type surfaces only after both children were
            // found.
            return new FragmentUnitCoinListBinding((ConstraintLayout) rootView, recyclerView,
                    statusView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
