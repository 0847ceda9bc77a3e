/*
 * A row of three texts inflated from one layout. setTexts and setTextColors set the title, second
 * and third views in that order.
 */
package com.ixlatix.mvp.ui.widget.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.ixlatix.client.R;

public class TransItem extends RelativeLayout {
    private TextView firstText;
    private TextView secondText;
    private TextView thirdText;

    public TransItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as the root puts the three texts straight inside this
        // RelativeLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_trans_item, this, true);
        firstText = view.findViewById(R.id.title);
        secondText = view.findViewById(com.appsflyer.R.id.text2);
        thirdText = view.findViewById(R.id.text3);
    }

    /**
     * The arguments go to the views in order: title, second, third.
     */
    public void setTexts(String firstText, String secondText, String thirdText) {
        this.firstText.setText(firstText);
        this.secondText.setText(secondText);
        this.thirdText.setText(thirdText);
    }

    /**
     * Each color applies to the view in the same position as in setTexts.
     */
    public void setTextColors(@ColorInt int firstTextColor, @ColorInt int secondTextColor, @ColorInt int thirdTextColor) {
        firstText.setTextColor(firstTextColor);
        secondText.setTextColor(secondTextColor);
        thirdText.setTextColor(thirdTextColor);
    }
}
