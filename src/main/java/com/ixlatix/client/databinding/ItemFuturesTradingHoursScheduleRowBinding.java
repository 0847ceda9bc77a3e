/*
 * Gives direct access to the two children of a trading-hours schedule row: a
 * FuturesLiquiditySegmentBarView and a session time label. Inflation ends in the same bind a
 * caller can use directly, so either path returns a binding with both references set, or bind
 * throws and no binding is returned.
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
import com.ixlatix.mvp.ui.widget.view.FuturesLiquiditySegmentBarView;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ItemFuturesTradingHoursScheduleRowBinding implements ViewBinding {
    @NonNull
    public final FuturesLiquiditySegmentBarView liquiditySegmentBar;
    @NonNull
    public final FontTextView sessionTimeLabelText;
    @NonNull
    private final ConstraintLayout rootView;

    private ItemFuturesTradingHoursScheduleRowBinding(@NonNull ConstraintLayout root, @NonNull FuturesLiquiditySegmentBarView futuresLiquiditySegmentBarView, @NonNull FontTextView fontTextView) {
        rootView = root;

        liquiditySegmentBar = futuresLiquiditySegmentBarView;

        sessionTimeLabelText = fontTextView;

    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFuturesTradingHoursScheduleRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFuturesTradingHoursScheduleRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachParent) {
        // Inflates with attachToRoot false and adds the view by hand afterwards; parent must be
        // non-null whenever attachParent is true.
        View view = inflater.inflate(R.layout.item_futures_trading_hours_schedule_row, parent, false);
        if (attachParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemFuturesTradingHoursScheduleRowBinding bind(@NonNull View view) {
        int id;
        // id is reassigned before every lookup, so the exception path below reports the id that
        // came back null.
        missingId: {
            id = R.id.liquiditySegmentBar;
            // The generic lookup returns whatever view has this id; if that view is not a
            // FuturesLiquiditySegmentBarView, the implicit cast on this assignment throws
            // ClassCastException.
            FuturesLiquiditySegmentBarView liquiditySegmentBar = ViewBindings.findChildViewById(view, id);
            if (liquiditySegmentBar == null) {
                break missingId;
            }
            id = R.id.sessionTimeLabelText;
            FontTextView sessionTimeLabelText = ViewBindings.findChildViewById(view, id);
            if (sessionTimeLabelText == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout, so the row layout must keep that element at
            // its top.
            return new ItemFuturesTradingHoursScheduleRowBinding((ConstraintLayout) view, liquiditySegmentBar, sessionTimeLabelText);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
