/*
 * Wraps the view tree of the sns_layout_applicant_status_reviewing_content layout, holding its
 * root and five required children in final fields. Either inflate overload builds the tree and
 * hands it to bind. bind finds each child by id in a fixed order and either returns a complete
 * binding or throws, naming the first id it could not find. The root is exposed twice, as root and
 * as backgroundLayout, and both refer to the same view.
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
import com.ixrevan.sns.core.widget.SNSH1TextView;
import com.ixrevan.sns.core.widget.SNSProgressBarView;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;

public final class ApplicantStatusReviewingBinding implements ViewBinding{
    @NonNull
    public final SNSBackgroundConstraintLayout root;

    /**
     * Same object as root: bind casts the one rootView into both fields, so a change made through
     * either reference affects the same view.
     */
    @NonNull
    public final SNSBackgroundConstraintLayout backgroundLayout;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final SNSProgressBarView progressBar;

    @NonNull
    public final SNSSubtitle2TextView subtitleView;

    @NonNull
    public final SNSH1TextView titleView;

    /**
     * Stores the references as given without checking them; bind is the path that confirms every
     * child exists before calling this.
     */
    public ApplicantStatusReviewingBinding(
        @NonNull SNSBackgroundConstraintLayout root,
        @NonNull SNSBackgroundConstraintLayout backgroundLayout,
        @NonNull Guideline endGuideline,
        @NonNull Guideline startGuideline,
        @NonNull SNSProgressBarView progressBar,
        @NonNull SNSSubtitle2TextView subtitleView,
        @NonNull SNSH1TextView titleView) {
        this.root = root;
        this.backgroundLayout = backgroundLayout;
        this.endGuideline = endGuideline;
        this.startGuideline = startGuideline;
        this.progressBar = progressBar;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public SNSBackgroundConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ApplicantStatusReviewingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached: with a null parent the inflater has no parent to build the new root's
        // layout params from, and the view is added nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ApplicantStatusReviewingBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Always inflates with attachToRoot false, so the call returns the layout's own root
        // rather than the parent, then adds it by hand when asked. parent must be non-null
        // whenever attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.sns_layout_applicant_status_reviewing_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ApplicantStatusReviewingBinding bind(@NonNull View rootView) {
        // Fails with ClassCastException before any lookup if rootView is not an
        // SNSBackgroundConstraintLayout.
        SNSBackgroundConstraintLayout backgroundLayout = (SNSBackgroundConstraintLayout) rootView;

        // id always holds the id being looked up, so a break leaves it on the first absent view.
        // For example, with both guidelines found and no sns_progress_bar, the error names that
        // id.
        int id;
        missingId: {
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

            id = R.id.sns_progress_bar;
            SNSProgressBarView progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.sns_subtitle;
            SNSSubtitle2TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.sns_title;
            SNSH1TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            return new ApplicantStatusReviewingBinding(
                (SNSBackgroundConstraintLayout) rootView, backgroundLayout, endGuideline, startGuideline, progressBar,
                subtitleView, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
