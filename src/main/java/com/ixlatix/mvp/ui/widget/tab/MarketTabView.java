/*
 * Shows a two-label tab strip, built from an inflated layout, whose labels are filled with
 * localized strings from ResourceStrings. Clicking a label calls setSelected, which marks that
 * label as current by giving it the theme's primary text color and the other label the secondary
 * one.
 */
package com.ixlatix.mvp.ui.widget.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.client.R;

import app.util.UiUtils;

public class MarketTabView extends FrameLayout {


    /**
     * Both labels are looked up once in the constructor and reused by setSelected for every color
     * change.
     */
    private TextView numberView;
    private TextView totalView;

    public MarketTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarketTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true the inflated children are added to this FrameLayout, so the
        // returned view is this view and the lookups search its new children.
        View view = inflater.inflate(R.layout.layout_market_tab_view, this, true);
        numberView = view.findViewById(R.id.numberView);
        totalView = view.findViewById(R.id.totalView);

        numberView.setText(ResourceStrings.getString("ob_common_number"));
        totalView.setText(ResourceStrings.getString("ob_spot_total"));
        // A click on the first label maps to index 1 and a click on the second to index 2.
        numberView.setOnClickListener(this::onNumberTabClick);
        totalView.setOnClickListener(this::onTotalTabClick);
    }

    private void onNumberTabClick(View v) {
        setSelected(1);
    }

    private void onTotalTabClick(View v) {
        setSelected(2);
    }

    /**
     * Index 1 highlights the number label and index 2 the total label; any other index changes
     * nothing. The constructor selects nothing, so the labels keep their layout colors until the
     * first call.
     */
    public void setSelected(int index) {
        if (1 == index) {
            numberView.setTextColor(UiUtils.getThemeAttrData(numberView.getContext(), com.ixlatix.client.R.attr.textPrimary));
            totalView.setTextColor(UiUtils.getThemeAttrData(numberView.getContext(), com.ixlatix.client.R.attr.textSecondary));
        } else if (2 == index) {
            numberView.setTextColor(UiUtils.getThemeAttrData(numberView.getContext(), com.ixlatix.client.R.attr.textSecondary));
            totalView.setTextColor(UiUtils.getThemeAttrData(numberView.getContext(), com.ixlatix.client.R.attr.textPrimary));
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {

    }

    public interface OnSelectListener {
    }
}
