/*
 * Shows one available-balance line built from BalanceData, using dashes when values are missing,
 * and forwards taps on the amount text to a BalanceClickListener.
 */
package com.ixlatix.mvp.ui.widget.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlatix.R;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.ResourceStrings;

public class CoinExchangeBalanceView extends RelativeLayout {
    private TextView totalView;
    private BalanceData data;

    private BalanceClickListener listener;

    public CoinExchangeBalanceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoinExchangeBalanceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.view_coin_exchange_balance, this, true);
        totalView = root.findViewById(R.id.txt_amount);
        totalView.setOnClickListener(this::onBalanceClick);
        TextView tipsView = root.findViewById(R.id.fll_tips);
        tipsView.setText(ResourceStrings.getString("ob_assets_available"));
    }

    /**
     * Taps are dropped when no listener has been set.
     */
    private void onBalanceClick(View view) {
        if (listener != null) {
            listener.onBalanceClick();
        }
    }

    /**
     * There are three cases. A non-empty amount gives the formatted amount, a space and the
     * display balance. An empty amount with a non-empty display balance "X" gives "-- X". Null
     * data, or both values empty, gives "--". The data is stored even when it is null.
     */
    public void setData(BalanceData data) {
        String amount = "--";
        if(data != null){
            if(!TextUtils.isEmpty(data.getAmount())){
                amount = AmountFormatter.formatDefault(data.getAmount()) + " " + data.getDisplayBalance();
            }else if(!TextUtils.isEmpty(data.getDisplayBalance())){
                amount = "-- " + data.getDisplayBalance();
            }
        }
        this.data = data;
        totalView.setText(amount);
    }

    public void setOnBalanceViewClickListener(BalanceClickListener listener){
        this.listener = listener;
    }

    public static class BalanceData {
        private String amount;
        private String total;
        private String available;
        private String tips;
        private String unit;

        public String getAmount() {
            return amount;
        }

        /**
         * Prefers available and falls back to total when available is null or empty, so it may
         * return null when both are unset.
         */
        public String getDisplayBalance(){
            return TextUtils.isEmpty(available) ? total : available;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setAvailable(String available) {
            this.available = available;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }
    }

    public interface BalanceClickListener{
        void onBalanceClick();
    }

}
