/*
 * Binds the futures trade asset card: two barriers, two buttons, a divider, an icon, a symbol text
 * and four included metric rows, each row wrapped in its own
 * LayoutFuturesTradeAssetMetricRowBinding. Both inflate overloads build the view tree and hand it
 * to bind, which resolves children in a fixed order and stops at the first id not found. A nested
 * row is bound as soon as its root view is located, so a row binding can be built and then dropped
 * if a later lookup fails. Callers reach row contents through the nested bindings.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ItemFuturesTradeAssetBinding implements ViewBinding {
    @NonNull
    public final Barrier assetDividerBottomBarrier;
    @NonNull
    public final Barrier assetDividerTopBarrier;
    @NonNull
    public final ObButton buttonLeft;
    @NonNull
    public final ObButton buttonRight;
    @NonNull
    public final View dividerView;
    @NonNull
    public final AppCompatImageView iconImg;
    /**
     * The four row fields share one type and differ only by the include id each was found under:
     * perpetuitRowLayout, quarterlyRowLayout, quotaRowLayout or sessionRowLayout.
     */
    @NonNull
    public final LayoutFuturesTradeAssetMetricRowBinding perpetuitRowLayout;
    @NonNull
    public final LayoutFuturesTradeAssetMetricRowBinding quarterlyRowLayout;
    @NonNull
    public final LayoutFuturesTradeAssetMetricRowBinding quotaRowLayout;
    @NonNull
    public final LayoutFuturesTradeAssetMetricRowBinding sessionRowLayout;
    @NonNull
    public final FontTextView tradingSymbolText;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Arguments are matched to fields only by position. The four row bindings have the same type,
     * so swapping two of them at the call in bind would compile and silently cross the rows.
     */
    private ItemFuturesTradeAssetBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrier, @NonNull Barrier barrier2, @NonNull ObButton obButton, @NonNull ObButton obButton2, @NonNull View view, @NonNull AppCompatImageView appCompatImageView, @NonNull LayoutFuturesTradeAssetMetricRowBinding layoutFuturesTradeAssetMetricRowBinding, @NonNull LayoutFuturesTradeAssetMetricRowBinding layoutFuturesTradeAssetMetricRowBinding2, @NonNull LayoutFuturesTradeAssetMetricRowBinding layoutFuturesTradeAssetMetricRowBinding3, @NonNull LayoutFuturesTradeAssetMetricRowBinding layoutFuturesTradeAssetMetricRowBinding4, @NonNull FontTextView fontTextView) {
        rootView = root;

        assetDividerBottomBarrier = barrier;

        assetDividerTopBarrier = barrier2;

        buttonLeft = obButton;

        buttonRight = obButton2;

        dividerView = view;

        iconImg = appCompatImageView;

        perpetuitRowLayout = layoutFuturesTradeAssetMetricRowBinding;

        quarterlyRowLayout = layoutFuturesTradeAssetMetricRowBinding2;

        quotaRowLayout = layoutFuturesTradeAssetMetricRowBinding3;

        sessionRowLayout = layoutFuturesTradeAssetMetricRowBinding4;

        tradingSymbolText = fontTextView;

    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFuturesTradeAssetBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a root that belongs to no parent; the caller must add it somewhere to show it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFuturesTradeAssetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachParent) {
        // attachToRoot stays false, so inflation never adds the view itself. With attachParent
        // true, parent must be non-null for the addView below.
        View view = inflater.inflate(R.layout.item_futures_trade_asset, parent, false);
        if (attachParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemFuturesTradeAssetBinding bind(@NonNull View view) {
        int id;
        // The labelled block is a single failure exit: any lookup that returns null breaks out
        // with id still set to that lookup's id.
        missingId: {
            id = R.id.assetDividerBottomBarrier;
            Barrier assetDividerBottomBarrier = ViewBindings.findChildViewById(view, id);
            if (assetDividerBottomBarrier == null) {
                break missingId;
            }
            id = R.id.assetDividerTopBarrier;
            Barrier assetDividerTopBarrier = ViewBindings.findChildViewById(view, id);
            if (assetDividerTopBarrier == null) {
                break missingId;
            }
            id = R.id.buttonLeft;
            ObButton buttonLeft = ViewBindings.findChildViewById(view, id);
            if (buttonLeft == null) {
                break missingId;
            }
            id = R.id.buttonRight;
            ObButton buttonRight = ViewBindings.findChildViewById(view, id);
            if (buttonRight == null) {
                break missingId;
            }
            id = R.id.dividerView;
            View dividerView = ViewBindings.findChildViewById(view, id);
            if (dividerView == null) {
                break missingId;
            }
            id = R.id.iconImg;
            AppCompatImageView iconImg = ViewBindings.findChildViewById(view, id);
            if (iconImg == null) {
                break missingId;
            }
            id = R.id.perpetuitRowLayout;
            // Looked up as a plain View because it is the root of an included layout; its own
            // children are resolved by the nested bind on the next line.
            View perpetuitRowLayout = ViewBindings.findChildViewById(view, id);
            if (perpetuitRowLayout == null) {
                break missingId;
            }
            // Any failure inside the nested bind propagates from here, before the remaining
            // lookups of this layout run.
            LayoutFuturesTradeAssetMetricRowBinding perpetuitRowBinding = LayoutFuturesTradeAssetMetricRowBinding.bind(perpetuitRowLayout);
            id = R.id.quarterlyRowLayout;
            View quarterlyRowLayout = ViewBindings.findChildViewById(view, id);
            if (quarterlyRowLayout == null) {
                break missingId;
            }
            LayoutFuturesTradeAssetMetricRowBinding quarterlyRowBinding = LayoutFuturesTradeAssetMetricRowBinding.bind(quarterlyRowLayout);
            id = R.id.quotaRowLayout;
            View quotaRowLayout = ViewBindings.findChildViewById(view, id);
            if (quotaRowLayout == null) {
                break missingId;
            }
            LayoutFuturesTradeAssetMetricRowBinding quotaRowBinding = LayoutFuturesTradeAssetMetricRowBinding.bind(quotaRowLayout);
            id = R.id.sessionRowLayout;
            View sessionRowLayout = ViewBindings.findChildViewById(view, id);
            if (sessionRowLayout == null) {
                break missingId;
            }
            LayoutFuturesTradeAssetMetricRowBinding sessionRowBinding = LayoutFuturesTradeAssetMetricRowBinding.bind(sessionRowLayout);
            id = R.id.tradingSymbolText;
            FontTextView tradingSymbolText = ViewBindings.findChildViewById(view, id);
            if (tradingSymbolText == null) {
                break missingId;
            }
            // The cast requires item_futures_trade_asset to have a ConstraintLayout at its top.
            return new ItemFuturesTradeAssetBinding((ConstraintLayout) view, assetDividerBottomBarrier, assetDividerTopBarrier, buttonLeft, buttonRight, dividerView, iconImg, perpetuitRowBinding, quarterlyRowBinding, quotaRowBinding, sessionRowBinding, tradingSymbolText);
        }
        // Runs only after a break and turns the numeric id left in id into its readable resource
        // name for the exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
