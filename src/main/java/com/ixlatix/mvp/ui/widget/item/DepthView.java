/*
 * Renders one side of an order book as a vertical stack of equal-height DepthItemView rows. The
 * constructor reads colors, bar style and side from attributes, then rebuildViews takes the first
 * depthGearCount rows from a reusable pool and adds them. bindDepth first sizes the text to the
 * longest string, then fills each visible row with price, quantity and a bar ratio. It also stores
 * tags on each row, so a click can report price, total and level to the registered listener. For
 * asks, level 0 maps to the last row, so asks read upward.
 */
package com.ixlatix.mvp.ui.widget.item;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.util.ContractDataCache;

import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.client.R;
import com.ixlatix.mvp.model.entity.DepthDisplayInfo;

import app.util.UiUtils;

import depth.DepthItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * 盘口展示, 支持可配置档位
 */
public class DepthView extends LinearLayout {

    /**
     * Read once from attributes; it decides which list bindDepth reads and whether levels map
     * top-down or bottom-up.
     */
    private boolean showAsks; // true表示展示卖档, 从下向上排列, false 展示买档
    // 多少档
    private int depthGearCount = 6;
    // 字大小
    private float textSize = UiUtils.dpToPx(getContext(), 12f);

    /**
     * Null until setDepthOnListener is called; clicks are dropped while it is null.
     */
    private OnDepthItemClickListener itemClickListener;
    // 测量文字用的画笔
    private TextPaint measurePaint = null;
    // 当前显示的条目与可复用的条目
    private List<DepthItemView> visibleItems = new ArrayList<>();
    /**
     * Owns every row ever created and only grows; visibleItems always holds pool entries 0 to
     * depthGearCount - 1, in that order.
     */
    private List<DepthItemView> itemPool = new ArrayList<>();

    /**
     * These four colors and barStyleRes are applied to a row only when ensureItemViews creates it.
     */
    private int askColor;
    private int bidColor;
    private int priceColor;
    private int volumeColor;
    private int barStyleRes;
    // 盘口容器
    private LinearLayout container;

    public DepthView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DepthView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attribute indexes are positions within R.styleable.DepthView.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DepthView);
        try {
            askColor = ta.getColor(5, UiUtils.getThemeAttrData(context, com.ixlatix.client.R.attr.primary));
            // An unset bid color falls back to the ask color.
            bidColor = ta.getColor(4, askColor);
            priceColor = ta.getColor(0, UiUtils.getThemeAttrData(context, com.ixlatix.client.R.attr.upColorDepth));
            volumeColor = ta.getColor(1, getResources().getInteger(2131492872));
            barStyleRes = ta.getResourceId(2, 0);

            showAsks = ta.getBoolean(3, false); // 默认显示买档
        } finally {
            ta.recycle();
        }

        // With attachToRoot true, inflate returns the root, so container is this view itself and
        // rows are added straight to it.
        container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_depth_view, this, true);
        container.setOrientation(VERTICAL);
        // Must run after container is assigned, because rebuildViews adds rows to it.
        rebuildViews();
    }

    // 获取Item第i个位置卖盘显示view
    private DepthItemView getAskItemAt(int i) {
        // Reverses the index: with 6 visible rows, level 0 is list index 5 and level 5 is index 0.
        // It returns null past the visible count.
        if (i < visibleItems.size()) {
            return visibleItems.get((visibleItems.size() - 1) - i);
        }
        return null;
    }

    /**
     * Bids map directly, so level 0 is the top row.
     */
    private DepthItemView getBidItemAt(int i) {
        if (i < visibleItems.size()) {
            return visibleItems.get(i);
        }
        return null;
    }

    /**
     * Creates rows until the pool holds max(depthCount, 9). For example, an empty pool with count
     * 6 gets 9 rows, and a pool of 9 with count 12 gets 3 more. When the pool is already big
     * enough, count is zero or negative and nothing is created.
     */
    private void ensureItemViews(int depthCount) {
        // 至少缓存9个条目
        int desiredGearItemCount = Math.max(depthCount, 9);

        for (int i = 0, count = desiredGearItemCount - itemPool.size(); i < count; i++) {
            DepthItemView item = new DepthItemView(getContext());

            item.initStyle(priceColor, volumeColor, barStyleRes);
            item.setSideColors(askColor, bidColor);
            item.setOnClickListener(clickListener);
            // The copy comes from the first row created, so setMaxLengthContent does nothing until
            // at least one row exists.
            if (measurePaint == null) {
                measurePaint = new TextPaint(item.getTextPaint());
            }

            // Zero height with weight 1 splits the vertical space evenly among the visible rows.
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
            lp.weight = 1;
            item.setLayoutParams(lp);
            itemPool.add(item);
        }
    }

    private DepthDisplayInfo.DepthDisplayItemInfo getItemInfo(List<DepthDisplayInfo.DepthDisplayItemInfo> datas, int gearPosition) {
        // When the list is empty or shorter than the level, a fresh empty info is returned, so
        // every visible row still gets setData.
        return !ListUtils.isEmpty(datas) && gearPosition < datas.size() ? datas.get(gearPosition) : new DepthDisplayInfo.DepthDisplayItemInfo();
    }

    // 按档位数重建可见条目
    private void rebuildViews() {

        // Rows that drop out stay in the pool, detached, and are reused by a later rebuild.
        visibleItems.clear();
        container.removeAllViews();
        for (int i = 0; i < depthGearCount; i++) {
            // The pool grows at most once per rebuild; after the first pass it covers
            // depthGearCount and this test fails.
            if (depthGearCount > itemPool.size()) {
                ensureItemViews(depthGearCount);
            }

            // Pool order never changes, so a given index reuses the same row object across
            // rebuilds.
            DepthItemView item = itemPool.get(i);
            visibleItems.add(item);

            container.addView(item);
        }
    }

    /**
     * Instance initializers run before the constructor body, so this listener already exists when
     * rebuildViews creates rows.
     */
    View.OnClickListener clickListener = v -> onItemTagClick(v);

    /**
     * item 点击事件回调
     */
    private void onItemTagClick(View v) {
        // The plain tag is set to Boolean.TRUE only in bindDepth, so clicks on rows that were
        // never bound are ignored.
        if (v.getTag() == null) return;
        String price = (String) v.getTag(R.id.contract_depth_view_item_price);
        String total = (String) v.getTag(R.id.contract_depth_view_item_total);
        int gearPosition = (int) v.getTag(R.id.contract_depth_view_item_gear_position);
        if (itemClickListener != null) {
            itemClickListener.onItemClick(price, total, gearPosition);
        }
    }

    // 设置完全展示占用宽度
    private void setMaxLengthContent(String text) {
        // getWidth is 0 before layout; the method then returns early and the current textSize is
        // kept.
        int viewWidth = getWidth();
        if (TextUtil.isBlankOrNull(text) || measurePaint == null || viewWidth <= 0) {
            return;
        }
        // 还要减去 padding 两侧padding
        float newTextSize = (viewWidth - UiUtils.dpToPx(getContext(), 15f)) / measurePaint.measureText(text) * measurePaint.getTextSize();
        // Clamps the result between 6dp and 12dp, so a short text never grows past the default
        // size.
        textSize = Math.max(Math.min(newTextSize, UiUtils.dpToPx(getContext(), 12f)), UiUtils.dpToPx(getContext(), 6f));

        for (int i = 0; i < visibleItems.size(); i++) {
            DepthItemView item = visibleItems.get(i);
            item.setTextSize(textSize);
        }
    }

    // 填充数据
    public void bindDepth(DepthDisplayInfo depthDisplayInfo) {
        // 依据最长显示内容自动设置字体
        setMaxLengthContent(depthDisplayInfo.getMaxLengthStr());

        // Reads the list for the side this view shows.
        List<DepthDisplayInfo.DepthDisplayItemInfo> items = showAsks ? depthDisplayInfo.getAsksItems() : depthDisplayInfo.getBidsItems();

        for (int i = 0; i < depthGearCount; i++) {
            DepthItemView item = showAsks ? getAskItemAt(i) : getBidItemAt(i);
            if (item == null) {
                continue;
            }
            DepthDisplayInfo.DepthDisplayItemInfo info = getItemInfo(items, i);

            int ratio = info.getQuantityPercentage();
            // A negative percentage means none was supplied. The ratio is then derived from the
            // cumulative quantity against the book's maximum.
            if (ratio < 0) { // 没有比例时按累计量计算
                ratio = ContractDataCache.calcPercent(depthDisplayInfo.getDepthMaxQty(), info.getAccumulationQuantity());
            }

            item.setData(info.getPriceDisplay(), info.getQuantityDisplay(), ratio);
            // These keyed tags are read back by onItemTagClick, and the position tag is unboxed to
            // int there.
            item.setTag(R.id.contract_depth_view_item_price, info.getPriceValue());
            item.setTag(R.id.contract_depth_view_item_total, info.getAccumulationQuantity());
            item.setTag(R.id.contract_depth_view_item_gear_position, i);
            item.setTag(Boolean.TRUE);

        }
    }

    // 设置显示多少档
    public void setDepthGearCount(int depthGearCount) {
        // An unchanged count skips the rebuild, so existing rows and their data stay in place.
        if (this.depthGearCount == depthGearCount) {
            return;
        }

        this.depthGearCount = depthGearCount;
        // Rows shown again keep whatever data they last held until the next bindDepth.
        rebuildViews();
    }

    /**
     * 设置深度item标签点击事件
     *
     * @param itemClickListener 标签点击监听器
     */
    public void setDepthOnListener(OnDepthItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * price and total are the clicked row's tag values; tagPosition is its level index.
     */
    public interface OnDepthItemClickListener {
        void onItemClick(String price, String total, int tagPosition);
    }

    /**
     * Holds a row's five texts, fixed at construction; only the selected flag can change.
     */
    public static class DepthItemTag {
        private String extraText;
        private String priceText;
        private String quantityText;
        private String totalText;
        private String depthText;

        private boolean selected;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public DepthItemTag(String priceText, String quantityText, String totalText, String depthText, String extraText) {
            this.priceText = priceText;
            this.quantityText = quantityText;
            this.totalText = totalText;
            this.depthText = depthText;
            this.extraText = extraText;
        }

        public String getExtraText() {
            return extraText;
        }

        public String getPriceText() {
            return priceText;
        }

        public String getQuantityText() {
            return quantityText;
        }

        public String getTotalText() {
            return totalText;
        }

        public String getDepthText() {
            return depthText;
        }
    }
}
