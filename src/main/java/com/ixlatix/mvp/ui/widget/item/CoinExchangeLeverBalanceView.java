/*
 * Lays out an available-balance row and a margin-available row with localized labels. setData
 * fills both value fields with "--". setUseableQuotaNumVisible shows or hides the margin value and
 * its label together. Taps on the amount, the arrow icon and the tips label all go to the same
 * handler.
 */
package com.ixlatix.mvp.ui.widget.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlatix.R;
import com.ixlatix.app.utils.ResourceStrings;

public class CoinExchangeLeverBalanceView extends RelativeLayout {
    private TextView balanceValue;
    private TextView quotaValue;
    private TextView marginLabel;


    public CoinExchangeLeverBalanceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoinExchangeLeverBalanceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.view_coin_exchange_lever_balance, this, true);
        balanceValue = root.findViewById(R.id.txt_amount);
        ImageView arrowIcon = root.findViewById(R.id.icon_arrow);
        TextView tipsView = root.findViewById(R.id.fll_tips);
        tipsView.setText(ResourceStrings.getString("ob_assets_available"));
        marginLabel = root.findViewById(R.id.fll_margin_available);
        marginLabel.setText(ResourceStrings.getString("ob_margin_available"));
        quotaValue = root.findViewById(R.id.txt_margin_available);

        // A single listener instance is shared by all three views, so they behave alike on tap.
        View.OnClickListener clickListener = this::onBalanceClick;
        balanceValue.setOnClickListener(clickListener);
        arrowIcon.setOnClickListener(clickListener);
        tipsView.setOnClickListener(clickListener);
    }

    private void onBalanceClick(View view) {
        view.getId();
    }

    public void setData(LeverBalanceData data) {
        balanceValue.setText("--");
        quotaValue.setText("--");
    }

    public void setOnBalanceViewClickListener(LeverBalanceClickListener listener){

    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE and applies it to both the value
     * and its label.
     */
    public void setUseableQuotaNumVisible(int visible){
        quotaValue.setVisibility(visible);
        marginLabel.setVisibility(visible);
    }

    public static class LeverBalanceData {

    }

    public interface LeverBalanceClickListener {
    }
}
