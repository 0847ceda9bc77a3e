/*
 * Shows a full-width, undimmed popup with a grid of K-line intervals for one symbol, spot or
 * futures. The constructor stores symbol, selected value and isFuture, then setupView inflates the
 * layout and loads the intervals from KLineIntervals.getIntervalItems. It marks the matching one
 * selected and builds the PopupHelper. Tapping an interval dismisses the popup and reports that
 * interval's name and value to the listener. The settings button dismisses it and opens the
 * interval settings screen, and the close button just dismisses it. The popup's dismiss callback
 * forwards to listener.onDismiss. Callers attach a listener with setListener and reach the popup
 * through getPopup.
 */
package com.ixlatix.mvp.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlatix.R;
import com.ixlatix.app.kline.KLineIntervalSettingActivity;
import com.ixlatix.app.utils.KLineIntervals;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.utilslib.AppLifecycleTracker;
import com.ixlatix.mvp.model.entity.market.KLineInterval;

import java.util.List;

import popup.PopupHelper;

import navigation.ActivityNavigator;

import p1.ResourceHelper;

/**
 * K线时间周期选择弹窗
 *
 * 功能：
 * - 展示时间周期网格
 * - 支持选中态高亮
 * - 支持跳转到周期设置页
 */
public class KChartIntervalPopup {

    /**
     * Built once at the end of setupView and not replaced afterwards.
     */
    private PopupHelper popup;              // 弹窗
    /**
     * Optional; each callback checks it for null, and because it is read when an event fires, a
     * listener set after construction still receives events.
     */
    private IntervalSelectListener listener; // 选择监听
    private String symbol;                   // 交易对符号
    /**
     * Only read inside setupView, so it decides which cell is highlighted when the grid is built.
     */
    private String selectedValue;            // 当前选中值
    private boolean isFuture;                // 是否合约

    /**
     * 构造函数
     * @param context 上下文
     * @param selectedValue 当前选中的时间周期值
     * @param symbol 交易对符号
     * @param isFuture 是否为合约
     */
    public KChartIntervalPopup(Context context, String selectedValue, String symbol, boolean isFuture) {
        this.symbol = symbol;
        this.selectedValue = selectedValue;
        this.isFuture = isFuture;
        // setupView reads symbol, selectedValue and isFuture, so all three must be assigned before
        // this call.
        setupView(context);
    }

    /**
     * 初始化弹窗视图
     * @param context 上下文
     */
    private void setupView(Context context) {
        // Inflating with a null parent ignores the root's layout params; the popup's width and
        // height come from setSize instead.
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_kchart_interval, null);

        // 关闭按钮
        contentView.findViewById(R.id.close_btn).setOnClickListener(this::onCancelClick);

        // 设置按钮
        View settingBtn = contentView.findViewById(R.id.interval_setting_btn);

        // 网格列表
        RecyclerView recyclerView = contentView.findViewById(R.id.grid_recycler_view);

        // 標題
        ((TextView) contentView.findViewById(R.id.title_tv)).setText(ResourceStrings.getString("ob_k_line_intervals_setting"));

        // 加载时间周期数据
        List<KLineInterval> intervals = KLineIntervals.getIntervalItems(isFuture, symbol);

        // 设置选中态
        for (KLineInterval interval : intervals) {
            // An exact, case-sensitive match on value; a null selectedValue selects nothing, and
            // every interval whose value matches is highlighted.
            interval.setSelected(interval.getValue().equals(selectedValue));
        }

        // 配置网格适配器
        GridAdapter adapter = new GridAdapter(intervals);
        recyclerView.setAdapter(adapter);
        // The lambda captures the typed adapter so onIntervalClick can read a KLineInterval
        // directly instead of going through the wildcard adapter a.
        adapter.setOnItemClickListener((a, view, position) -> onIntervalClick(adapter, a, view, position));

        // 设置按钮点击
        settingBtn.setOnClickListener(view -> onSettingClick(context, view));

        // 构建弹窗
        popup = new PopupHelper.PopupBuilder(context)
                .setContentView(contentView)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnDismissListener(this::onPopupDismiss)
                .setBackgroundDim(false)
                .build();
    }

    /**
     * 取消按钮点击
     */
    private void onCancelClick(View v) {
        getPopup().dismiss();
    }

    /**
     * 时间周期项点击
     */
    private void onIntervalClick(GridAdapter adapter, BaseQuickAdapter<?, ?> a, View view, int position) {
        // The popup is dismissed before the selection is passed on, whether or not a listener is
        // set.
        popup.dismiss(); // 关闭弹窗

        // 获取选中的时间周期
        KLineInterval interval = adapter.getItem(position);
        // The null check on the item guards against a position that has no item, and the null
        // check on the listener lets a tap work with no listener set.
        if (listener != null && interval != null) {
            listener.onIntervalSelected(interval.getName(), interval.getValue());
        }
    }

    /**
     * 设置按钮点击
     * @param context 上下文
     * @param view 点击的View
     */
    private void onSettingClick(Context context, View view) {
        popup.dismiss();
        // 跳转到K线周期设置页
        ActivityNavigator.start(AppLifecycleTracker.getTopActivity(), KLineIntervalSettingActivity.createIntent(context, symbol, isFuture));
    }

    /**
     * 弹窗关闭回调
     */
    private void onPopupDismiss() {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * 获取弹窗对象
     * @return PopupHelper
     */
    public PopupHelper getPopup() {
        // Callers use this to show or dismiss the popup; it is set by the time the constructor
        // returns.
        return popup;
    }

    /**
     * 设置选择监听器
     * @param listener IntervalSelectListener
     */
    public void setListener(IntervalSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 网格适配器
     */
    public static class GridAdapter extends BaseQuickAdapter<KLineInterval, BaseViewHolder> {

        public GridAdapter(@Nullable List<KLineInterval> data) {
            // Each interval is one cell using the same item layout, with the supplied list as the
            // adapter's data.
            super(R.layout.item_kchart_interval_grid, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, KLineInterval item) {
            int textColor, backgroundResId;

            // Both branches set a text color and a background, so a recycled cell never keeps the
            // look of the item it showed before.
            if (item.isSelected()) {
                // 选中态
                textColor = ResourceHelper.getAttrColor(helper.itemView.getContext(), R.attr.ob_interval_text_selected);
                backgroundResId = R.drawable.bg_day_tabs_selected;
            } else {
                // 未选中态
                textColor = ResourceHelper.getAttrColor(helper.itemView.getContext(), R.attr.ob_interval_text_normal);
                backgroundResId = R.drawable.bg_day_tabs_non_select;
            }

            TextView textView = helper.getView(R.id.interval_tv);
            textView.setText(item.getName());
            textView.setTextColor(textColor);
            // The background resource is replaced on each bind, so the selected state depends only
            // on the item's isSelected flag set in setupView.
            textView.setBackgroundResource(backgroundResId);
        }
    }

    /**
     * 时间周期选择监听接口
     */
    public interface IntervalSelectListener {
        /**
         * 时间周期选中回调
         * @param name 周期名称
         * @param value 周期值
         */
        void onIntervalSelected(String name, String value);

        /**
         * 弹窗关闭回调
         */
        void onDismiss();
    }
}
