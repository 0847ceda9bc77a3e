/*
 * Shows a countdown as two text lines, a time and a tip, inflated from a layout into this
 * ConstraintLayout; callers push ready-made strings through the two setters.
 */
package com.ixlatix.mvp.model.entity.market;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlatix.R;

public class CountDownView extends ConstraintLayout {
    private final TextView mTvTime;
    private final TextView mTvTimeTips;

    /**
     * The shorter constructors chain into the three-argument one, which is the only place the
     * final text view fields are assigned.
     */
    public CountDownView(@NonNull Context context) {
        this(context, null);
    }

    public void setTimeText(String time) {
        mTvTime.setText(time);
    }

    public void setTimeTips(String tips) {
        mTvTimeTips.setText(tips);
    }

    public CountDownView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching to this makes the returned view this layout itself, so the lookups below
        // search its newly added children.
        View view = LayoutInflater.from(context).inflate(R.layout.market_kline_ext_countdown, this, true);
        mTvTime = view.findViewById(R.id.tv_market_kline_ext_countdown);
        mTvTimeTips = view.findViewById(R.id.tv_market_kline_ext_cd_tips);
    }
}
