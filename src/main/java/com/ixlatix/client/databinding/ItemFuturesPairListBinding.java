/*
 * Holds the two views of the item_futures_pair_list layout, a tag view and an index label, under a
 * ConstraintLayout root. inflate creates the layout and bind finds both children and wraps them,
 * failing on the first one that is absent.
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
import com.ixlatix.uicomponents.text.TagView;

public final class ItemFuturesPairListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TagView tvTag;

    @NonNull
    public final FontTextView txtIndexLable;

    private ItemFuturesPairListBinding(@NonNull ConstraintLayout rootView, @NonNull TagView tvTag,
            @NonNull FontTextView txtIndexLable) {
        this.rootView = rootView;
        this.tvTag = tvTag;
        this.txtIndexLable = txtIndexLable;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFuturesPairListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFuturesPairListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching happens through addView when
        // requested, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_futures_pair_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFuturesPairListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // tv_tag is checked first, so if both children are absent the message names tv_tag.
        missingId: {
            id = R.id.tv_tag;
            TagView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            id = R.id.txt_index_lable;
            FontTextView txtIndexLable = ViewBindings.findChildViewById(rootView, id);
            if (txtIndexLable == null) {
                break missingId;
            }

            // The cast fails with a ClassCastException if the layout's top view is not a
            // ConstraintLayout.
            return new ItemFuturesPairListBinding((ConstraintLayout) rootView, tvTag,
                    txtIndexLable);
        }
        // Turns the id left by the failing lookup into a resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
