/*
 * Binds the two children of the layout_assets_countdown_view_v2 layout, whose root is a
 * LinearLayout. Every inflate call ends in bind, which finds both children by id, throws a
 * NullPointerException naming the first missing one, and otherwise returns an object holding the
 * root and both views in final fields.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.DashTextView;
import com.ixlatix.uicomponents.text.FontTextView;

/**
 * View binding for the second version of the assets countdown view layout.
 */
public final class LayoutAssetsCountdownViewV2Binding implements ViewBinding {

    /**
     * The inflated root, returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DashTextView dashText;

    /**
     * Holds the view with id tv_time, which here must be a FontTextView.
     */
    @NonNull
    public final FontTextView fontText;

    /**
     * Private: only bind creates instances, after both lookups succeed.
     */
    private LayoutAssetsCountdownViewV2Binding(@NonNull LinearLayout rootView,
            @NonNull DashTextView dashText, @NonNull FontTextView fontText) {
        this.rootView = rootView;
        this.dashText = dashText;
        this.fontText = fontText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAssetsCountdownViewV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAssetsCountdownViewV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return this layout's root; a non-null parent is
        // still used for its layout params.
        View root = inflater.inflate(R.layout.layout_assets_countdown_view_v2, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAssetsCountdownViewV2Binding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Each failed lookup breaks to the throw below with id left at the missing value; the
        // return is reached only when both views are found.
        missingId: {
            id = 2131428098;
            DashTextView dashText = ViewBindings.findChildViewById(rootView, id);
            if (dashText == null) {
                break missingId;
            }

            id = R.id.tv_time;
            // The result is cast to FontTextView on assignment, so a tv_time view of a different
            // type throws ClassCastException instead of being reported missing.
            FontTextView fontText = ViewBindings.findChildViewById(rootView, id);
            if (fontText == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
            return new LayoutAssetsCountdownViewV2Binding((LinearLayout) rootView, dashText,
                    fontText);
        }
        // The leftover id becomes a full resource name, for example one ending in id/tv_time, so
        // the message names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
