/*
 * Shows a coin symbol, its opening time and a countdown split into day, hour, minute and second
 * cells, each labeled with a localized unit. The view keeps no clock of its own. Callers push the
 * four parts through setCountdown whenever they change, and set the symbol and opening time
 * through the other two setters.
 */
package com.ixlatix.mvp.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.client.R;
import com.ixlatix.mvp.model.entity.market.CountDownView;

public class NewsCoinCountdownView extends FrameLayout {

    /**
     * CountDownView cells; each gets its unit tip once in the constructor and its number through
     * setTimeText.
     */
    private final CountDownView dayCountdown;
    private final CountDownView hourCountdown;
    private final CountDownView minCountdown;
    private final CountDownView secondCountdown;
    private final TextView symbolView;
    private final TextView openTimeView;

    public NewsCoinCountdownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsCoinCountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attached to this FrameLayout, so the lookups below search the inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_news_coin_countdown, this, true);
        symbolView = view.findViewById(R.id.symbolView);
        openTimeView = view.findViewById(R.id.openTimeView);
        dayCountdown = view.findViewById(R.id.dayCountdown);
        hourCountdown = view.findViewById(R.id.hourCountdown);
        minCountdown = view.findViewById(R.id.minCountdown);
        secondCountdown = view.findViewById(R.id.secondCountdown);
        dayCountdown.setTimeTips(ResourceStrings.getString("ob_countdown_simple_days"));
        hourCountdown.setTimeTips(ResourceStrings.getString("ob_countdown_simple_hours"));
        minCountdown.setTimeTips(ResourceStrings.getString("ob_countdown_simple_mins"));
        secondCountdown.setTimeTips(ResourceStrings.getString("ob_countdown_simple_seconds"));
        TextView countdownLabelView = view.findViewById(R.id.countdownLabelView);
        TextView openTimeLabelView = view.findViewById(R.id.openTimeLabelView);
        countdownLabelView.setText(ResourceStrings.getString("ob_common_open_countdown"));
        openTimeLabelView.setText(ResourceStrings.getString("ob_common_open_time"));
    }

    /**
     * Each part is shown exactly as given, so padding such as "05" is up to the caller.
     */
    public void setCountdown(String finishDay, String finishHour, String finishMin, String finishSecond) {
        dayCountdown.setTimeText(finishDay);
        hourCountdown.setTimeText(finishHour);
        minCountdown.setTimeText(finishMin);
        secondCountdown.setTimeText(finishSecond);
    }

    /**
     * Shown as given; no date formatting happens here.
     */
    public void setOpenTime(String openTime) {
        openTimeView.setText(openTime);
    }

    public void setSymbol(String symbol) {
        symbolView.setText(symbol);
    }
}
