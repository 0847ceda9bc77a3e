/*
 * Binds the view tree of the sns_finish_result_fragment layout, keeping its
 * SNSBackgroundConstraintLayout root and seven required children in final fields. inflate builds
 * the tree and passes it to bind, which looks up three guidelines, an icon, a subtitle, a title
 * and a toolbar in that order. bind returns a complete binding only when every lookup succeeds.
 * Otherwise it throws a NullPointerException naming the first id it failed to find, and later ids
 * are not checked.
 */
package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSBackgroundConstraintLayout;
import com.ixrevan.sns.core.widget.SNSH2TextView;
import com.ixrevan.sns.core.widget.SNSImageView;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;
import com.ixrevan.sns.core.widget.SNSToolbarView;

public final class FinishResultFragmentBinding implements ViewBinding{
    @NonNull
    public final SNSBackgroundConstraintLayout root;

    @NonNull
    public final Guideline centerGuideline;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final SNSImageView iconView;

    @NonNull
    public final SNSSubtitle2TextView subtitleView;

    @NonNull
    public final SNSH2TextView titleView;

    @NonNull
    public final SNSToolbarView toolbarView;

    /**
     * Keeps the references exactly as passed; the presence checks live in bind, so calling this
     * directly skips them.
     */
    public FinishResultFragmentBinding(
        @NonNull SNSBackgroundConstraintLayout root,
        @NonNull Guideline centerGuideline,
        @NonNull Guideline endGuideline,
        @NonNull Guideline startGuideline,
        @NonNull SNSImageView iconView,
        @NonNull SNSSubtitle2TextView subtitleView,
        @NonNull SNSH2TextView titleView,
        @NonNull SNSToolbarView toolbarView) {
        this.root = root;
        this.centerGuideline = centerGuideline;
        this.endGuideline = endGuideline;
        this.startGuideline = startGuideline;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.toolbarView = toolbarView;
    }

    @Override
    @NonNull
    public SNSBackgroundConstraintLayout getRoot(){
        return root;
    }

    @NonNull
    public static FinishResultFragmentBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout root, then adds it to
        // parent only if asked. parent is dereferenced in that case and must be non-null.
        View root = inflater.inflate(R.layout.sns_finish_result_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FinishResultFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, so a break leaves id on the failed lookup. For example,
        // if sns_icon is absent, the three guidelines pass, id is R.id.sns_icon, and the thrown
        // message ends with that id's full resource name.
        missingId: {
            id = R.id.sns_guideline_center;
            Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
            if (centerGuideline == null) {
                break missingId;
            }

            id = R.id.sns_guideline_end;
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }

            id = R.id.sns_guideline_start;
            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            id = R.id.sns_icon;
            SNSImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.sns_subtitle;
            SNSSubtitle2TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.sns_title;
            SNSH2TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.sns_toolbar;
            SNSToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }

            // Reached only after all seven lookups return non-null; the root cast here throws
            // ClassCastException if rootView is not an SNSBackgroundConstraintLayout.
            return new FinishResultFragmentBinding((SNSBackgroundConstraintLayout) rootView, centerGuideline,
                endGuideline, startGuideline, iconView, subtitleView, titleView, toolbarView);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
