/*
 * Draws the collapsed header for the trade K-line chart. It reads one styleable integer at
 * construction and uses it to choose which content areas are shown and which arrow icon is set.
 * The symbol text and the click listener are set afterwards by the owner through the two public
 * setters.
 */
package com.ixlatix.mvp.ui.adapter.transaction;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.client.R;

public class TradeKChartCloseView extends FrameLayout {

    private final ImageView arrowIcon;
    private final TextView symbolView;
    private final TextView toggleText;

    public TradeKChartCloseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TradeKChartCloseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 读取自定义属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TradeKChartCloseView);
        // This reads index 0 of the TradeKChartCloseView styleable and defaults to 1 when the
        // attribute is absent, so a view declared without it behaves as case 1.
        int inTradePosition = a.getInt(0, 1);
        // The TypedArray is recycled right after the single read, because nothing later needs it.
        a.recycle();

        // Because the layout is attached to this view, the returned root is the view itself, and
        // the lookups below search its children.
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_trade_kchart_close_view, this, true);
        symbolView = layout.findViewById(R.id.tv_symbol);
        toggleText = layout.findViewById(R.id.tv_toggle_panel);
        arrowIcon = layout.findViewById(R.id.iv_arrow);

        toggleText.setText(ResourceStrings.getString("ob_bottom_kline_show"));

        // 根据inTradePosition控制内容区域显示（缺省值为1）
        View contentLayout1 = layout.findViewById(R.id.layout_content_1);
        View contentLayout2 = layout.findViewById(R.id.layout_content_2);
        // A value of 1 shows both content areas with the open arrow, and a value of 2 shows only
        // the second area with the close arrow. In case 2 the first area keeps its visibility from
        // the layout. Any other value leaves both areas and the arrow as the layout defines them.
        switch (inTradePosition) {
            case 1:
                contentLayout1.setVisibility(VISIBLE);
                contentLayout2.setVisibility(VISIBLE);
                arrowIcon.setImageResource(R.drawable.trade_kchart_open);
                break;
            case 2:
                contentLayout2.setVisibility(VISIBLE);
                arrowIcon.setImageResource(R.drawable.trade_kchart_close);
                break;
        }

        TextView chartText = layout.findViewById(R.id.tv_chart);
        chartText.setText(ResourceStrings.getString("ob_common_chart"));
    }

    /**
     * One listener serves both the arrow and the toggle text, so tapping either one reaches the
     * same handler.
     */
    public void setOnOpenClickListener(OnClickListener listener) {
        arrowIcon.setOnClickListener(listener);
        toggleText.setOnClickListener(listener);
    }

    public void setSymbol(String symbol) {
        symbolView.setText(symbol);
    }
}
