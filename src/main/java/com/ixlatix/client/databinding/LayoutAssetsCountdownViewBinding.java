/*
 * Binds the two children of the layout_assets_countdown_view layout, whose root is a LinearLayout.
 * The inflate overloads and direct calls all go through bind, which finds both children by id,
 * throws a NullPointerException naming the first missing one, and otherwise builds an object that
 * keeps the two views and the root in final fields.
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

import com.ixlatix.uicomponents.text.DashTextView;

/**
 * View binding for the assets countdown view layout.
 */
public final class LayoutAssetsCountdownViewBinding implements ViewBinding {

    /**
     * The inflated root, returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DashTextView dashText;

    /**
     * Holds the view with id tv_time, typed only as TextView.
     */
    @NonNull
    public final TextView textView;

    /**
     * Private: only bind creates instances, once both views are found.
     */
    private LayoutAssetsCountdownViewBinding(@NonNull LinearLayout rootView,
            @NonNull DashTextView dashText, @NonNull TextView textView) {
        this.rootView = rootView;
        this.dashText = dashText;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAssetsCountdownViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAssetsCountdownViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as this layout's root; a non-null parent
        // still provides its layout params.
        View root = inflater.inflate(R.layout.layout_assets_countdown_view, parent, false);
        // Requires a non-null parent when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAssetsCountdownViewBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // A failed lookup breaks out to the throw with id still holding the missing id; only when
        // both lookups succeed is the binding returned.
        missingId: {
            id = 2131428098;
            DashTextView dashText = ViewBindings.findChildViewById(rootView, id);
            if (dashText == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new LayoutAssetsCountdownViewBinding((LinearLayout) rootView, dashText,
                    textView);
        }
        // getResourceName converts the remaining id into its full name, so the message says which
        // of the two views is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
