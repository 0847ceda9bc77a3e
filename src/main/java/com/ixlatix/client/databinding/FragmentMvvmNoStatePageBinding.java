/*
 * Gives typed access to a page with one text view and four buttons. inflate builds the tree from
 * R.layout.fragment_mvvm_no_state_page and passes the root to bind. bind searches for the text
 * view first and then the buttons, from first to fourth. The first view it cannot find ends the
 * call with a NullPointerException that names its resource. Otherwise all five views go to the
 * private constructor and are kept in final public fields next to the root.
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

public final class FragmentMvvmNoStatePageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton firstButton;

    @NonNull
    public final AppCompatButton fourthButton;

    @NonNull
    public final AppCompatButton secondButton;

    @NonNull
    public final AppCompatButton thirdButton;

    @NonNull
    public final TextView textView;

    /**
     * The parameters do not follow the field order: textView comes second, followed by the buttons
     * from first to fourth. bind passes its arguments in exactly this order. Four of the
     * parameters share the AppCompatButton type, so a reordered signature would still compile and
     * silently swap the buttons unless the call in bind changes with it.
     */
    private FragmentMvvmNoStatePageBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView textView, @NonNull AppCompatButton firstButton,
            @NonNull AppCompatButton secondButton, @NonNull AppCompatButton thirdButton,
            @NonNull AppCompatButton fourthButton) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.fourthButton = fourthButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMvvmNoStatePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMvvmNoStatePageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only, and attaching happens below. With
        // attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_mvvm_no_state_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMvvmNoStatePageBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            // For example, if content and the first button are found but net_request_with_consumer
            // is missing, the break leaves id set to that resource. The third and fourth buttons
            // are never searched, and the exception names net_request_with_consumer.
            id = R.id.content;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.net_request_with_common_observer;
            AppCompatButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.net_request_with_consumer;
            AppCompatButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.net_request_with_consumer_extra;
            AppCompatButton thirdButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null) {
                break missingId;
            }

            id = R.id.start_new_page;
            AppCompatButton fourthButton = ViewBindings.findChildViewById(rootView, id);
            if (fourthButton == null) {
                break missingId;
            }

            // The root is cast after all five lookups, so a root of the wrong type surfaces as
            // ClassCastException rather than a missing-view error.
            return new FragmentMvvmNoStatePageBinding((ConstraintLayout) rootView, textView,
                    firstButton, secondButton, thirdButton, fourthButton);
        }
        // The numeric id is resolved to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
