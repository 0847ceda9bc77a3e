/*
 * Gives typed access to the three required views of the delete-account bottom layout: a confirm
 * button, an agree check box and a text view. The root is a LinearLayout. Either inflate builds
 * the tree and passes it to bind, or the caller passes an inflated tree to bind directly. Both
 * paths end in the private constructor, so a returned binding never holds a null view. A missing
 * child makes bind throw rather than return a partial binding.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.widget.CheckBoxView;

public final class LayoutBottomDeleteAccountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ObButton confirmButton;

    @NonNull
    public final CheckBoxView agreeCheckBox;

    @NonNull
    public final TextView textView;

    private LayoutBottomDeleteAccountBinding(@NonNull LinearLayout rootView,
                                             @NonNull ObButton confirmButton, @NonNull CheckBoxView agreeCheckBox, @NonNull TextView textView) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.agreeCheckBox = agreeCheckBox;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBottomDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Has no parent, so the root is not attached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBottomDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can build layout params for the root; attaching
        // happens in the next step. When attachToParent is true, parent must be non-null because
        // addView is called on it.
        View root = inflater.inflate(R.layout.layout_bottom_delete_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBottomDeleteAccountBinding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be reported by name.
        int id;
        // Lookups run in a fixed order, and the first null one breaks out with id still set to
        // that view's id.
        missingId: {
            id = 2131427625;
            ObButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = 2131427733;
            CheckBoxView agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (agreeCheckBox == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root throws
            // ClassCastException.
            return new LayoutBottomDeleteAccountBinding((LinearLayout) rootView, confirmButton, agreeCheckBox,
                    textView);
        }
        // Turns the failing id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
