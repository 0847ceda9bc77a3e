/*
 * Typed access to the item_announcement layout: a ConstraintLayout holding a logo ImageView and
 * two FontTextViews for time and title. bind finds the logo, the time text and the title in that
 * order, stops at the first absent view, and throws a NullPointerException naming it; otherwise it
 * returns the binding. inflate creates the views and delegates to bind.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.FontTextView;

public final class ItemAnnouncementBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final FontTextView timeText;

    @NonNull
    public final FontTextView titleText;

    /**
     * The parameters tvDateTime and tvTitle are stored as timeText and titleText; bind fills them
     * from R.id.tv_time and R.id.tv_title.
     */
    private ItemAnnouncementBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivLogo, @NonNull FontTextView tvDateTime,
            @NonNull FontTextView tvTitle) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.timeText = tvDateTime;
        this.titleText = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; addView below attaches the root when asked and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_announcement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAnnouncementBinding bind(@NonNull View rootView) {
        // When a required view is missing, id holds its resource id for the error message.
        int id;
        // Each break exits with id set to the failed lookup, so the throw after the block names
        // only the first missing view; success returns from inside.
        missingId: {
            // A numeric literal rather than an R.id constant; on failure it is still resolved to a
            // name by getResourceName.
            id = 2131428730;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tv_time;
            FontTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDateTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            FontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only after all three children were found, so a non-ConstraintLayout
            // root fails with ClassCastException here.
            return new ItemAnnouncementBinding((ConstraintLayout) rootView, ivLogo,
                    tvDateTime, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
