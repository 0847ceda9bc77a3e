/*
 * Shows a main price and a secondary price from PriceData. The main price is grouped by
 * AmountFormatter and coloured by a highlight flag. The raw price is kept in the main view's tag,
 * so a tap on either text reports that unformatted value to a PriceClickListener.
 */
package com.ixlatix.mvp.ui.widget.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixlatix.R;
import com.ixlatix.app.utils.AmountFormatter;

import app.util.UiUtils;

public class CoinExchangePriceView extends RelativeLayout {
    private AppCompatTextView priceView;
    private AppCompatTextView secondaryPriceView;
    private PriceClickListener clickListener;

    public CoinExchangePriceView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CoinExchangePriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.view_exchange_price,this,true);
        priceView = root.findViewById(R.id.price_txt);
        secondaryPriceView = root.findViewById(R.id.convert_price_txt);
        View.OnClickListener self = this::onPriceClick;
        priceView.setOnClickListener(self);
        secondaryPriceView.setOnClickListener(self);
    }

    /**
     * Reads the raw price that setData stored as a String tag. Before the first setData the tag is
     * null, and after data with no price it is "". Both count as empty, so no callback fires.
     */
    private void onPriceClick(View view) {
        String price = (String) priceView.getTag();
        if(clickListener != null && !TextUtils.isEmpty(price)){
            clickListener.onPriceClick(price);
        }
    }

    /**
     * The tag and the displayed text are set separately. With price "12345.6", the tag holds
     * "12345.6" and the text holds the grouped form. With null data, the tag is "", the secondary
     * text is "--" and the colour stays the default.
     */
    public void setData(PriceData data){
        String pValue = "";
        String pText = "--";
        String secondaryPriceText = "--";
        boolean horiline = false;
        if(data != null){
            if(!TextUtils.isEmpty(data.getPrice())){
                pText = data.getPrice();
                pValue = data.getPrice();
            }

            if(!TextUtils.isEmpty(data.getSecondaryPrice())){
                secondaryPriceText = data.getSecondaryPrice();
            }

            if (!TextUtils.isEmpty(data.getUnit())) {
                String unitTxt = data.getUnit();
            }
            horiline = data.isHighlighted();
        }
        // Starts from the theme's primary text colour and switches to the red_green_primary
        // attribute only when the data is highlighted.
        int priceTxtColor = UiUtils.getThemeAttrData(priceView.getContext(), R.attr.cmn_primary_text_color);
        if(horiline){
            priceTxtColor = UiUtils.getThemeAttrData(priceView.getContext(),R.attr.red_green_primary);
        }
        // The tag keeps the unformatted price, so the click callback gets the raw value and not
        // the grouped display text.
        priceView.setTag(pValue);
        priceView.setText(AmountFormatter.formatGrouped(pText, true));
        secondaryPriceView.setText(secondaryPriceText);
        priceView.setTextColor(priceTxtColor);

    }

    public void setOnClickListenerX(PriceClickListener l){
        this.clickListener = l;
    }

    public static class PriceData{
        private String price;

        private String secondaryPrice;

        private String unit;

        private boolean highlighted;

        public String getPrice() {
            return price;
        }

        public String getSecondaryPrice() {
            return secondaryPrice;
        }

        public String getUnit() {
            return unit;
        }

        public boolean isHighlighted() {
            return highlighted;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSecondaryPrice(String secondaryPrice) {
            this.secondaryPrice = secondaryPrice;
        }

        public void setHighlighted(boolean highlighted) {
            this.highlighted = highlighted;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }

    public interface PriceClickListener {
        void onPriceClick(String price);
    }

}
