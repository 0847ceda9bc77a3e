/*
 * Popup panel that shows the values of one selected K-line candle. The constructor inflates the
 * layout into this view and caches every row's TextView. setData then fills each row with a label
 * and value span from buildColoredSpanned, and shows or hides the amount and order rows. Clicks on
 * an order row go to the SelectorClickListener, if one is set.
 */
package com.ixlatix.mvp.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.github.jalvitra.klinechart.entity.HistorySignEntity;
import com.github.jalvitra.klinechart.entity.KLineSelectorEntity;
import com.ixlatix.app.utils.ColorHexUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.client.R;
import com.ixlatix.utilslib.StringUtils;

import app.util.UiUtils;

import app.theme.ThemeColors;

public class KChartSelectorView extends RelativeLayout {
    /**
     * May stay null; onSelectorClicked checks it before each call.
     */
    private SelectorClickListener listener;
    private TextView openText ;
    private TextView highText ;
    private TextView lowText ;
    private TextView closeText;
    private TextView changeRateText;
    private TextView changeText;
    private TextView rangeText ;
    private TextView amountText ;
    private TextView volumeText;
    private TextView timeText ;
    private TextView buyOrderText;
    private TextView sellOrderText;
    private TextView liqOrderText;

    public KChartSelectorView(Context context, AttributeSet attrs) {
        // Chains to the three-argument constructor, which does the inflation and caches the views.
        // setData relies on those cached fields.
        this(context,attrs,0);
    }
    private void onSelectorClicked(View view) {
        if(listener != null) {
            listener.onSelected();
        }
    }
    /**
     * Fills one order row with the entity's display text. The trailing drawable is sized from two
     * dimension resources. Only the first getPrefix().length() characters are colored: warning for
     * liquidation rows, otherwise upColor for buys and downColor for sells. For example, a
     * 4-character prefix colors characters 0 to 3 and leaves the rest in the default text color.
     * The text must begin with the prefix for this to line up.
     */
    private void bindOrderText(TextView textView, HistorySignEntity historySignEntity, boolean isLiq) {
        Drawable drawable = ResourcesCompat.getDrawable(getResources(),R.drawable.kchart_view_more, null);
        if (drawable != null) {
            // setCompoundDrawables draws nothing for a drawable with no bounds, so the size has to
            // be set first.
            drawable.setBounds(0, 0, (int)getResources().getDimension(2131165487),(int)getResources().getDimension(2131165508));
        }
        textView.setCompoundDrawables(null, null, drawable, null);
        SpannableString spannableString = new SpannableString(historySignEntity.getDisplayInfo());
        int colorRes;
        if(isLiq) {
            colorRes = ThemeColors.getThemeColor(getContext(), com.ixlatix.client.R.attr.warning);
        }
        else if(historySignEntity.isBuy()) {
            colorRes = ThemeColors.getThemeColor(getContext(), com.ixlatix.client.R.attr.upColor);
        }
        else {
            colorRes = ThemeColors.getThemeColor(getContext(), com.ixlatix.client.R.attr.downColor);
        }

        // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the start of the span takes the color
        // and text inserted at its end does not.
        spannableString.setSpan(new ForegroundColorSpan(colorRes), 0, historySignEntity.getPrefix().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        // The click listener is replaced each time the row is bound, so rebinding never stacks
        // listeners.
        textView.setOnClickListener(v -> onSelectorClicked(v));
    }
    /**
     * Every row except the change-rate and change rows uses textPrimary for both the label and the
     * value.
     */
    public void setData(KLineSelectorEntity klineSelectorEntity) {
        Spanned openSpan = UiUtils.buildColoredSpanned(
                ResourceStrings.getString("ob_common_open"),
                klineSelectorEntity.getOpen(),
                ColorHexUtils.toHexColor(UiUtils.getThemeAttrData(getContext(), com.ixlatix.client.R.attr.textPrimary)),
                ColorHexUtils.toHexColor(UiUtils.getThemeAttrData(getContext(), com.ixlatix.client.R.attr.textPrimary)),
                " ");
        Spanned highSpan = UiUtils.buildColoredSpanned(
                ResourceStrings.getString("ob_common_high"),
                klineSelectorEntity.getHigh(),
                ColorHexUtils.toHexColor(UiUtils.getThemeAttrData(getContext(), com.ixlatix.client.R.attr.textPrimary)),
                ColorHexUtils.toHexColor(UiUtils.getThemeAttrData(getContext(), com.ixlatix.client.R.attr.textPrimary)),
                " ");
        Spanned lowSpan = UiUtils.buildColoredSpanned(
                ResourceStrings.getString("ob_common_low"),
                klineSelectorEntity.getLow(),
                ColorHexUtils.toHexColor(UiUtils.getThemeAttrData(getContext(), com.ixlatix.client.R.attr.textPrimary)),
                ColorHexUtils.toHexColor(UiUtils.getThemeAttrData(getContext(), com.ixlatix.client.R.attr.textPrimary)),
                " ");
        Spanned closeSpan = UiUtils.buildColoredSpanned(
                ResourceStrings.getString("ob_common_close"),
                klineSelectorEntity.getClose(),
                ColorHexUtils.toHexColor(UiUtils.getThemeAttrData(getContext(), com.ixlatix.client.R.attr.textPrimary)),
                ColorHexUtils.toHexColor(UiUtils.getThemeAttrData(getContext(), com.ixlatix.client.R.attr.textPrimary)),
                " ");

        // One up-or-down color, chosen once from isUp(), is shared by the change-rate and change
        // values so both read the same direction.
        int colorRes = klineSelectorEntity.isUp() ? UiUtils.getThemeAttrData(getContext(), com.ixlatix.client.R.attr.upColor) : UiUtils.getThemeAttrData(getContext(), com.ixlatix.client.R.attr.downColor);

        Spanned changeRateSpan = UiUtils.buildColoredSpanned(
                ResourceStrings.getString("ob_user_rise_fall_extent"),
                StringUtils.wrapLtr(klineSelectorEntity.getChangeRate()) ,
                ColorHexUtils.toHexColor(UiUtils.getThemeAttrData(getContext(), com.ixlatix.client.R.attr.textPrimary)),
                ColorHexUtils.toHexColor(colorRes), " ");

        Spanned changeSpan = UiUtils.buildColoredSpanned(
                ResourceStrings.getString("ob_user_rise_fall_quantity"),
                StringUtils.wrapLtr(klineSelectorEntity.getChange()),
                ColorHexUtils.toHexColor(UiUtils.getThemeAttrData(getContext(), com.ixlatix.client.R.attr.textPrimary)),
                ColorHexUtils.toHexColor(colorRes), " ");

        Spanned volumeSpan = UiUtils.buildColoredSpanned(
                ResourceStrings.getString("ob_order_volume"),
                klineSelectorEntity.getVol(),
                ColorHexUtils.toHexColor(UiUtils.getThemeAttrData(getContext(), com.ixlatix.client.R.attr.textPrimary)),
                ColorHexUtils.toHexColor(UiUtils.getThemeAttrData(getContext(), com.ixlatix.client.R.attr.textPrimary)),
                " ");

        Spanned timeSpan = UiUtils.buildColoredSpanned(
                ResourceStrings.getString("ob_common_time"),
                klineSelectorEntity.getTime(),
                ColorHexUtils.toHexColor(UiUtils.getThemeAttrData(getContext(), com.ixlatix.client.R.attr.textPrimary)),
                ColorHexUtils.toHexColor(UiUtils.getThemeAttrData(getContext(), com.ixlatix.client.R.attr.textPrimary)),
                " ");
        Spanned rangSpan = UiUtils.buildColoredSpanned(
                ResourceStrings.getString("ob_common_range"),
                StringUtils.wrapLtr(klineSelectorEntity.getRange()),
                ColorHexUtils.toHexColor(UiUtils.getThemeAttrData(getContext(), com.ixlatix.client.R.attr.textPrimary)),
                ColorHexUtils.toHexColor(UiUtils.getThemeAttrData(getContext(), com.ixlatix.client.R.attr.textPrimary)),
                " ");
        Spanned amountSpan = UiUtils.buildColoredSpanned(
                ResourceStrings.getString("ob_kline_amount"),
                klineSelectorEntity.getAmount(),
                ColorHexUtils.toHexColor(UiUtils.getThemeAttrData(getContext(), com.ixlatix.client.R.attr.textPrimary)),
                ColorHexUtils.toHexColor(UiUtils.getThemeAttrData(getContext(), com.ixlatix.client.R.attr.textPrimary)),
                " ");

        openText.setText(openSpan);
        highText.setText(highSpan);
        lowText.setText(lowSpan);
        closeText.setText(closeSpan);
        changeRateText.setText(changeRateSpan);
        changeText.setText(changeSpan);
        rangeText.setText(rangSpan);
        volumeText.setText(volumeSpan);
        timeText.setText(timeSpan);
        // Futures candles show the extra amount row. The volume and time rows then swap their END
        // gravity, so the rows stay aligned whether amount is shown or not.
        if(klineSelectorEntity.isFutures()) {
            amountText.setVisibility(View.VISIBLE);
            amountText.setText(amountSpan);

            volumeText.setGravity(Gravity.END);
            timeText.setGravity(Gravity.NO_GRAVITY);

        } else {
            amountText.setVisibility(View.GONE);
            volumeText.setGravity(Gravity.NO_GRAVITY);
            timeText.setGravity(Gravity.END);
        }


        if(klineSelectorEntity.getBuyOrder() != null) {
            bindOrderText(buyOrderText,klineSelectorEntity.getBuyOrder(),false);
        }
        if(klineSelectorEntity.getSellOrder() != null) {
            // With no buy order, the sell order is drawn in the buy row, so the only visible order
            // always sits in the first slot.
            bindOrderText(klineSelectorEntity.getBuyOrder() == null?buyOrderText:sellOrderText,klineSelectorEntity.getSellOrder(),false);
        } 
        // There are three cases. With no orders, both rows are hidden. With both orders, both rows
        // are shown. With one order, only the buy row is shown, and it holds whichever order
        // exists. A row that is not rebound keeps its old text but is hidden.
        if(klineSelectorEntity.getBuyOrder() == null && klineSelectorEntity.getSellOrder() == null){
            buyOrderText.setVisibility(GONE);
            sellOrderText.setVisibility(GONE);
        } else if(klineSelectorEntity.getBuyOrder() != null && klineSelectorEntity.getSellOrder() != null){
            buyOrderText.setVisibility(VISIBLE);
            sellOrderText.setVisibility(VISIBLE);
        } else {
            buyOrderText.setVisibility(VISIBLE);
            sellOrderText.setVisibility(GONE);
        }
        
        if(klineSelectorEntity.getLiqOrder() != null) {
            bindOrderText(liqOrderText,klineSelectorEntity.getLiqOrder(),true);
        }


        // The liquidation row is shown only when a liquidation order exists, so any old text from
        // a previous candle stays hidden.
        liqOrderText.setVisibility(klineSelectorEntity.getLiqOrder() != null? VISIBLE:GONE);
    }
    public KChartSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the layout's children are added to this RelativeLayout and the
        // returned view is this view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_k_line_selector_popup_window,this,true);
        // The background comes from the theme's fillContainer1st attribute.
        setBackgroundColor(UiUtils.getThemeAttrData(context,com.ixlatix.client.R.attr.fillContainer1st));
        openText = view.findViewById(R.id.text_open);
        highText = view.findViewById(R.id.text_high);
        lowText = view.findViewById(R.id.text_low);
        closeText = view.findViewById(R.id.text_close);
        changeRateText = view.findViewById(R.id.text_change_rate);
        changeText = view.findViewById(R.id.text_change);
        rangeText = view.findViewById(R.id.text_range);
        amountText = view.findViewById(R.id.text_amount);
        volumeText = view.findViewById(R.id.text_volume);
        timeText = view.findViewById(R.id.text_time);
        buyOrderText = view.findViewById(R.id.text_buy_order);
        sellOrderText = view.findViewById(R.id.text_sell_order);
        liqOrderText = view.findViewById(R.id.text_liq_order);
    }

    public void setListener(SelectorClickListener listener) {
        this.listener = listener;
    }

    public interface SelectorClickListener {
        void onSelected();
    }
}
