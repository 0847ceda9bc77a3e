/*
 * Typed access to the item_announcements layout: a ConstraintLayout with three FontTextViews. bind
 * looks them up in field order, stops at the first absent one, and throws a NullPointerException
 * with its resource name; otherwise it casts the root and returns the binding. inflate creates the
 * view tree and delegates to bind.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.FontTextView;

public final class ItemAnnouncementsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from a literal id, while titleText comes from R.id.tv_date and topTitle from
     * R.id.tv_title; field names and ids don't line up, so go by the ids when changing the layout.
     */
    @NonNull
    public final FontTextView dateText;

    @NonNull
    public final FontTextView titleText;

    @NonNull
    public final FontTextView topTitle;

    private ItemAnnouncementsBinding(@NonNull ConstraintLayout rootView,
            @NonNull FontTextView dateText, @NonNull FontTextView titleText,
            @NonNull FontTextView topTitle) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.titleText = titleText;
        this.topTitle = topTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAnnouncementsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAnnouncementsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; addView below attaches the root and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_announcements, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAnnouncementsBinding bind(@NonNull View rootView) {
        // When a required view is missing, id holds its resource id for the error message.
        int id;
        // A break leaves with id on the failed lookup, so the message names the first missing
        // view; the success path returns and skips the throw.
        missingId: {
            // A numeric literal rather than an R.id constant; getResourceName still resolves it if
            // this view is missing.
            id = 2131428828;
            FontTextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.tv_date;
            FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            FontTextView topTitle = ViewBindings.findChildViewById(rootView, id);
            if (topTitle == null) {
                break missingId;
            }

            // The root cast comes last, so a wrong root type surfaces as ClassCastException only
            // after all three children were found.
            return new ItemAnnouncementsBinding((ConstraintLayout) rootView, dateText, titleText,
                    topTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
