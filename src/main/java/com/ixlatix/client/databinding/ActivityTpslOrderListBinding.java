/*
 * Connects R.layout.activity_tpsl_order_list to eight typed views: two buttons, a content
 * container, a recycler view, a toolbar, a tip text and an image-and-text pair. inflate produces
 * the tree and forwards its root to bind. bind fetches each view by id and either constructs the
 * binding with all of them or throws, naming the first missing id. The root must be a
 * ConstraintLayout, because bind casts it.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.ObToolbar;

public final class ActivityTpslOrderListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ObButton confirmButton;

    @NonNull
    public final ObButton confirmNoButton;

    @NonNull
    public final LinearLayout llContentLayout;

    /**
     * noDataText and noDataView are two separate required views, so bind fails if either is
     * removed from the layout.
     */
    @NonNull
    public final TextView noDataText;

    @NonNull
    public final ImageView noDataView;

    @NonNull
    public final ObToolbar toolbar;

    @NonNull
    public final RecyclerView tpslOrderRecyclerView;

    @NonNull
    public final FontTextView tv401k;

    /**
     * Private; reached only from bind once every view is known to be non-null.
     */
    private ActivityTpslOrderListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ObButton confirmButton, @NonNull ObButton confirmNoButton,
            @NonNull LinearLayout llContentLayout, @NonNull TextView noDataText,
            @NonNull ImageView noDataView, @NonNull ObToolbar toolbar,
            @NonNull RecyclerView tpslOrderRecyclerView, @NonNull FontTextView tv401k) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.confirmNoButton = confirmNoButton;
        this.llContentLayout = llContentLayout;
        this.noDataText = noDataText;
        this.noDataView = noDataView;
        this.toolbar = toolbar;
        this.tpslOrderRecyclerView = tpslOrderRecyclerView;
        this.tv401k = tv401k;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTpslOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTpslOrderListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that bind receives the inflated root; parent only supplies
        // LayoutParams until the manual addView below.
        View root = inflater.inflate(R.layout.activity_tpsl_order_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTpslOrderListBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in this order and each sets id first, so a break leaves id pointing at the
        // first view that was not found.
        missingId: {
            id = 2131427597;
            // confirmButton and confirmNoButton are both ObButton, so swapping their ids or
            // constructor arguments would still compile; only their ids tell them apart.
            ObButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = 2131427610;
            ObButton confirmNoButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmNoButton == null) {
                break missingId;
            }

            id = 2131428130;
            LinearLayout llContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (llContentLayout == null) {
                break missingId;
            }

            id = 2131428482;
            TextView noDataText = ViewBindings.findChildViewById(rootView, id);
            if (noDataText == null) {
                break missingId;
            }

            id = R.id.no_data_iv;
            ImageView noDataView = ViewBindings.findChildViewById(rootView, id);
            if (noDataView == null) {
                break missingId;
            }

            id = R.id.ob_toolbar;
            ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // tpslOrderRecyclerView is found under R.id.recycler_view, and tv401k under
            // R.id.tv_tpsl_tip.
            id = R.id.recycler_view;
            RecyclerView tpslOrderRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (tpslOrderRecyclerView == null) {
                break missingId;
            }

            id = R.id.tv_tpsl_tip;
            FontTextView tv401k = ViewBindings.findChildViewById(rootView, id);
            if (tv401k == null) {
                break missingId;
            }

            return new ActivityTpslOrderListBinding((ConstraintLayout) rootView, confirmButton,
                    confirmNoButton, llContentLayout, noDataText, noDataView, toolbar,
                    tpslOrderRecyclerView, tv401k);
        }
        // For example, if R.id.no_data_iv is absent, the first four lookups pass and the exception
        // message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
