/*
 * Gives typed access to a title row layout with left, center and right text views on a
 * ConstraintLayout root. Both inflate methods end in bind, which looks up the three views in that
 * order. The first missing view stops binding with a NullPointerException naming its resource;
 * otherwise the root is cast and all fields are filled.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

public final class LayoutAssetsNormalItemTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView leftTitleText;

    @NonNull
    public final TextView centerTitleText;

    @NonNull
    public final TextView rightTitleText;

    private LayoutAssetsNormalItemTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView leftTitleText, @NonNull TextView centerTitleText,
            @NonNull TextView rightTitleText) {
        this.rootView = rootView;
        this.leftTitleText = leftTitleText;
        this.centerTitleText = centerTitleText;
        this.rightTitleText = rightTitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAssetsNormalItemTitleBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the XML root's layout params are ignored until the view is
        // attached elsewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAssetsNormalItemTitleBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attachToParent is true; attachment happens only
        // through addView, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_assets_normal_item_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAssetsNormalItemTitleBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The views are checked left, center, then right. The first absent one stops the
            // search, and its id stays in id for the message.
            id = 2131427489;
            TextView leftTitleText = ViewBindings.findChildViewById(rootView, id);
            if (leftTitleText == null) {
                break missingId;
            }

            id = 2131427971;
            TextView centerTitleText = ViewBindings.findChildViewById(rootView, id);
            if (centerTitleText == null) {
                break missingId;
            }

            id = 2131428331;
            TextView rightTitleText = ViewBindings.findChildViewById(rootView, id);
            if (rightTitleText == null) {
                break missingId;
            }

            // The root is cast only here, after all three lookups, so a root of the wrong type
            // shows up as ClassCastException rather than a missing-view error.
            return new LayoutAssetsNormalItemTitleBinding((ConstraintLayout) rootView,
                    leftTitleText, centerTitleText, rightTitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
