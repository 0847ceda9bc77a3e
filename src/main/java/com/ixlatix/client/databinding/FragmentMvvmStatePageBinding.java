/*
 * Gives typed access to a page with two text views and two buttons. inflate builds the tree from
 * R.layout.fragment_mvvm_state_page and hands the root to bind. bind looks up the content text,
 * both buttons and the status text, in that order. It stops at the first view not found with a
 * NullPointerException naming that resource. Otherwise it builds the binding with every field set.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;

public final class FragmentMvvmStatePageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton firstButton;

    @NonNull
    public final AppCompatButton secondButton;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView textView;

    /**
     * textView is the second parameter and statusText the last, even though the fields are
     * declared in another order. The call in bind must keep this order, because the two TextView
     * parameters, like the two buttons, could be swapped without a compile error.
     */
    private FragmentMvvmStatePageBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView textView, @NonNull AppCompatButton firstButton,
            @NonNull AppCompatButton secondButton, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.statusText = statusText;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMvvmStatePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMvvmStatePageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params, and attachment happens separately.
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_mvvm_state_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMvvmStatePageBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // id always holds the resource being searched. For example, if both buttons are found but
        // the view under R.id.sharedData is not, the break leaves id at sharedData, and the
        // message names that entry.
        missingId: {
            id = R.id.content;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.net_request_with_state_observer;
            AppCompatButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.net_request_with_state_observer_success;
            AppCompatButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            // The statusText field is filled from the view with id sharedData, so the field name
            // and the layout id differ.
            id = R.id.sharedData;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // This cast runs only after all four views are found, and it throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new FragmentMvvmStatePageBinding((ConstraintLayout) rootView, textView,
                    firstButton, secondButton, statusText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
