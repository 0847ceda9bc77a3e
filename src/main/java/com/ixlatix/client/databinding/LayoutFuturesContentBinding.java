/*
 * Binds the futures content layout to typed fields, including two nested bindings for its left and
 * right sub-layouts. inflate creates the layout using the given parent only for layout parameters,
 * optionally adds it, then passes the new root to bind. bind looks up six children in order and
 * hands the two sub-layout views to their own binding classes' bind. It throws a
 * NullPointerException naming the first missing id. The root must be a ConstraintLayout, because
 * bind casts it.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.mvp.ui.widget.view.AssessCountdownView;
import com.ixlatix.uicomponents.widget.NoticeStatusView;

public final class LayoutFuturesContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AssessCountdownView countdownView;
    /**
     * Holds a binding object built from the child view with that id, not the view itself; the same
     * holds for rightContent.
     */
    @NonNull
    public final LayoutFuturesContentLeftBinding leftContent;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final NoticeStatusView noticeStatusView;
    @NonNull
    public final View separatorView;
    @NonNull
    public final LayoutFuturesContentRightBinding rightContent;

    private LayoutFuturesContentBinding(@NonNull ConstraintLayout rootView, @NonNull AssessCountdownView countdownView,
                                        @NonNull LayoutFuturesContentLeftBinding leftContent,
                                        @NonNull LayoutFuturesContentRightBinding rightContent,
                                        @NonNull LinearLayout container, @NonNull NoticeStatusView noticeStatusView,
                                        @NonNull View separatorView) {
        this.rootView = rootView;
        this.countdownView = countdownView;
        this.leftContent = leftContent;
        this.rightContent = rightContent;
        this.container = container;
        this.noticeStatusView = noticeStatusView;
        this.separatorView = separatorView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFuturesContentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFuturesContentBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for
        // parent's type while still returning the new root rather than parent.
        View root = inflater.inflate(R.layout.layout_futures_content, parent, false);
        if (attachToParent) {
            // The root is added before bind runs, so if bind throws, the root is already in
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFuturesContentBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break the exception can name the view
        // that was missing.
        int id;
        missingId: {
            id = 2131427467;
            AssessCountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
            if (countdownView == null) {
                break missingId;
            }

            id = 2131427905;
            View leftContent = ViewBindings.findChildViewById(rootView, id);
            if (leftContent == null) {
                break missingId;
            }
            // The nested bind runs as soon as its view is found, before the remaining lookups, and
            // any exception it throws propagates from here.
            LayoutFuturesContentLeftBinding binding_leftContent = LayoutFuturesContentLeftBinding.bind(leftContent);

            id = 2131428016;
            View rightContent = ViewBindings.findChildViewById(rootView, id);
            if (rightContent == null) {
                break missingId;
            }
            LayoutFuturesContentRightBinding binding_rightContent = LayoutFuturesContentRightBinding.bind(rightContent);

            id = 2131429182;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.notice_status_risk;
            NoticeStatusView noticeStatusView = ViewBindings.findChildViewById(rootView, id);
            if (noticeStatusView == null) {
                break missingId;
            }

            id = R.id.operate_space;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            // All lookups have succeeded by now. A root that is not a ConstraintLayout fails only
            // at this cast, with a ClassCastException.
            return new LayoutFuturesContentBinding((ConstraintLayout) rootView, countdownView,
                    binding_leftContent, binding_rightContent, container, noticeStatusView, separatorView);
        }
        // Only reached through a break, with id still holding the numeric id whose lookup returned
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
