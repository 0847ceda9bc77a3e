/*
 * Binds a LinearLayout with two text children. inflate builds it from
 * item_futures_trade_date_time, and bind finds dataTextView and timeTextView, throwing a
 * NullPointerException that names the first id it cannot find.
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
import com.ixlatix.uicomponents.text.FontTextView;

public final class ItemFuturesTradeDateTimeBinding implements ViewBinding {
    @NonNull
    public final FontTextView dataTextView;
    @NonNull
    public final FontTextView timeTextView;
    @NonNull
    private final LinearLayout rootView;

    private ItemFuturesTradeDateTimeBinding(@NonNull LinearLayout root, @NonNull FontTextView fontTextView, @NonNull FontTextView fontTextView2) {
        rootView = root;

        dataTextView = fontTextView;

        timeTextView = fontTextView2;

    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFuturesTradeDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFuturesTradeDateTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachParent) {
        // Here the parent only supplies layout params. The view is added to it below only when
        // attachParent is true, which then requires parent to be non-null.
        View view = inflater.inflate(R.layout.item_futures_trade_date_time, parent, false);
        if (attachParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemFuturesTradeDateTimeBinding bind(@NonNull View view) {
        int id;
        // Lookups run in field order with dataTextView first, so if both children are missing the
        // message names dataTextView.
        missingId: {
            id = R.id.dataTextView;
            FontTextView dataTextView = ViewBindings.findChildViewById(view, id);
            if (dataTextView == null) {
                break missingId;
            }
            id = R.id.timeTextView;
            FontTextView timeTextView = ViewBindings.findChildViewById(view, id);
            if (timeTextView == null) {
                break missingId;
            }
            // Unlike the other bindings in this package, the root must be a LinearLayout; a
            // different root element throws ClassCastException on this cast.
            return new ItemFuturesTradeDateTimeBinding((LinearLayout) view, dataTextView, timeTextView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
