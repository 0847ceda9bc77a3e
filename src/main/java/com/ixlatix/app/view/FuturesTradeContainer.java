/*
 * Hosts one trade panel at a time, either a ContractOrderPanel in advanced mode or a
 * FuturesOrderForm otherwise. bindData stores the item and mode and removes any current child. It
 * then takes a cached panel from FuturesViewInflateUtil or builds a new one, gives it the data and
 * callback, and adds it at full width. The other methods reach the panel through getTradeView,
 * which picks the field for the current mode, so they do nothing until a panel of that mode has
 * been bound. The callback is kept in a field so that each later bindData hands it to the new
 * panel.
 */
package com.ixlatix.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlatix.app.futures.FuturesTradeView;
import com.ixlatix.app.utils.FuturesViewInflateUtil;
import com.ixlatix.mvp.model.entity.contract.FuturesTransListItem;

import app.futures.adapter.FuturesTransListAdapter;

import app.futures.order.ContractOrderPanel;
import app.futures.order.FuturesOrderForm;

public class FuturesTradeContainer extends FrameLayout {
    /**
     * Built with 0 so that getData returns an object, not null, before the first bindData call.
     */
    private FuturesTransListItem tradeData = new FuturesTransListItem(0);
    /**
     * Chooses which of the two panel fields getTradeView returns; the field for the other mode
     * keeps its last panel but is ignored.
     */
    private boolean advanced = false;
    private FuturesOrderForm normalView;
    private ContractOrderPanel advancedView;
    private FuturesTransListAdapter.FuturesTradeCallback callback;

    public FuturesTradeContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindData(FuturesTransListItem data, boolean advanced) {
        tradeData = data;
        this.advanced = advanced;
        // Removes the previous panel so that switching modes never leaves both panels stacked in
        // this layout.
        removeAllViews();

        if (advanced) {
            // The cache is asked for key 1001 and the result is cast to ContractOrderPanel; when
            // it returns null, a fresh panel is constructed.
            advancedView = (ContractOrderPanel) FuturesViewInflateUtil.takeCachedView(1001);
            if (advancedView == null) {
                advancedView = new ContractOrderPanel(getContext());
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            advancedView.setData(tradeData);
            // The callback may still be null if setTradeOperateCallback has not run yet; it is
            // pushed to the panel later when it is set.
            advancedView.setTradeOperateCallback(callback);
            addView(advancedView, layoutParams);
        } else {
            // Same flow as the advanced branch, with key 1000 and a FuturesOrderForm fallback.
            normalView = (FuturesOrderForm) FuturesViewInflateUtil.takeCachedView(1000);
            if (normalView == null) {
                normalView = new FuturesOrderForm(getContext());
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            normalView.setData(tradeData);
            normalView.setTradeOperateCallback(callback);
            addView(normalView, layoutParams);
        }
    }

    public void clearTrade() {
        if (getTradeView() != null) {
            getTradeView().onReset();
        }
    }

    /**
     * Forwards the flag to setPanelVisible on the current panel; with no bound panel the call is
     * dropped.
     */
    public void setLoading(boolean value) {
        if (getTradeView() != null) {
            getTradeView().setPanelVisible(value);
        }
    }

    /**
     * Sends the stored item together with the given symbol to the panel's executeCommand.
     */
    public void updateTradeStatus(String symbol) {
        if (getTradeView() != null) {
            getTradeView().executeCommand(tradeData, symbol);
        }
    }

    public FuturesTransListItem getData() {
        return tradeData;
    }

    /**
     * Returns null until bindData has run at least once in the current mode.
     */
    public FuturesTradeView getTradeView() {
        if (advanced) {
            return advancedView;
        } else {
            return normalView;
        }
    }

    /**
     * Keeps the callback for future binds and also attaches it at once to any panel already shown.
     */
    public void setTradeOperateCallback(FuturesTransListAdapter.FuturesTradeCallback callback) {
        this.callback = callback;
        if (getTradeView() != null) {
            getTradeView().setTradeOperateCallback(this.callback);
        }
    }
}
