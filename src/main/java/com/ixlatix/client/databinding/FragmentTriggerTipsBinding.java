/*
 * Binds the fragment_trigger_tips layout: a ScrollView root holding an EntrustTipsHelpfulView, an
 * icon, two FontTextView headings and four TextView tip lines. bind looks up all eight children by
 * id in field order and returns a binding only if each is found; the first absent one stops the
 * search and is named in a NullPointerException. Both inflate overloads only inflate the layout
 * and delegate to bind, so every path runs the same checks.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.mvp.ui.widget.view.EntrustTipsHelpfulView;
import com.ixlatix.uicomponents.text.FontTextView;

public final class FragmentTriggerTipsBinding implements ViewBinding {
    /**
     * Cast directly from the inflated root, so the layout's top element must be a ScrollView or
     * bind throws ClassCastException.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final EntrustTipsHelpfulView triggerTipsHelpful;

    @NonNull
    public final AppCompatImageView icon;

    /**
     * Filled from R.id.tv_content; the field name and the id differ, so search the layout by id
     * when editing it.
     */
    @NonNull
    public final FontTextView itemTitle;

    /**
     * Filled from R.id.tv_content2, the id next to itemTitle's, not one named after this field.
     */
    @NonNull
    public final FontTextView itemTopTips;

    @NonNull
    public final TextView triggerTipsOne;

    @NonNull
    public final TextView triggerTipsTwo;

    @NonNull
    public final TextView triggerTipsThree;

    @NonNull
    public final TextView triggerTipsFour;

    /**
     * Private, so instances come only from bind after all eight lookups have succeeded.
     */
    private FragmentTriggerTipsBinding(@NonNull ScrollView rootView,
            @NonNull EntrustTipsHelpfulView triggerTipsHelpful, @NonNull AppCompatImageView icon,
            @NonNull FontTextView itemTitle, @NonNull FontTextView itemTopTips,
            @NonNull TextView triggerTipsOne, @NonNull TextView triggerTipsTwo,
            @NonNull TextView triggerTipsThree, @NonNull TextView triggerTipsFour) {
        this.rootView = rootView;
        this.triggerTipsHelpful = triggerTipsHelpful;
        this.icon = icon;
        this.itemTitle = itemTitle;
        this.itemTopTips = itemTopTips;
        this.triggerTipsOne = triggerTipsOne;
        this.triggerTipsTwo = triggerTipsTwo;
        this.triggerTipsThree = triggerTipsThree;
        this.triggerTipsFour = triggerTipsFour;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTriggerTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTriggerTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params; attaching happens through addView below
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_trigger_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTriggerTipsBinding bind(@NonNull View rootView) {
        // When a required view is missing, id holds its resource id for the error message.
        int id;
        // Each break exits with id holding the lookup that failed, so the throw after the block
        // names exactly that view; the success path returns before it.
        missingId: {
            // This and several ids below are numeric literals, not R.id constants; they still
            // resolve to names through getResources for the error message.
            id = 2131428478;
            EntrustTipsHelpfulView triggerTipsHelpful = ViewBindings.findChildViewById(rootView, id);
            if (triggerTipsHelpful == null) {
                break missingId;
            }

            id = 2131428832;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.tv_content;
            FontTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }

            id = R.id.tv_content2;
            FontTextView itemTopTips = ViewBindings.findChildViewById(rootView, id);
            if (itemTopTips == null) {
                break missingId;
            }

            // The four tip lines use consecutive literal ids and are checked in order one to four,
            // so when several are absent the message names the earliest in that order.
            id = 2131431064;
            TextView triggerTipsOne = ViewBindings.findChildViewById(rootView, id);
            if (triggerTipsOne == null) {
                break missingId;
            }

            id = 2131431065;
            TextView triggerTipsTwo = ViewBindings.findChildViewById(rootView, id);
            if (triggerTipsTwo == null) {
                break missingId;
            }

            id = 2131431066;
            TextView triggerTipsThree = ViewBindings.findChildViewById(rootView, id);
            if (triggerTipsThree == null) {
                break missingId;
            }

            id = 2131431067;
            TextView triggerTipsFour = ViewBindings.findChildViewById(rootView, id);
            if (triggerTipsFour == null) {
                break missingId;
            }

            // The root is cast only after every child is found, so a missing child is reported
            // before a wrong root type would be.
            return new FragmentTriggerTipsBinding((ScrollView) rootView, triggerTipsHelpful, icon,
                    itemTitle, itemTopTips, triggerTipsOne, triggerTipsTwo, triggerTipsThree,
                    triggerTipsFour);
        }
        // Runs only on the break path; turns the failing id into its resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
