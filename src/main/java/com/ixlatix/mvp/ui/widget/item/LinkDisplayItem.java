/*
 * A list row that shows a label plus either a progress bar or a measured delay with a colored
 * signal icon. The constructor inflates the row layout into this view and keeps references to its
 * children. setLabel and setChecked color the label by a checked flag. setDelay swaps the progress
 * bar for the result container and picks the icon color from the delay.
 */
package com.ixlatix.mvp.ui.widget.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlatix.app.utils.TextFormatter;
import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.textview.ObIconTextView;

import p1.ResourceHelper;

import p1.ResourceHelper;

public class LinkDisplayItem extends RelativeLayout {

 private TextView label;
 private ObIconTextView signalIcon;
 private TextView delayText;
    private View resultContainer;
    private ProgressBar progressBar;

    public LinkDisplayItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinkDisplayItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View rootView = LayoutInflater.from(context).inflate(R.layout.item_hot_search, this, true);
        label = rootView.findViewById(R.id.label);
        signalIcon = rootView.findViewById(R.id.signal_icon);
        delayText = rootView.findViewById(R.id.delay_text);
        progressBar = rootView.findViewById(R.id.progressBar);
        resultContainer= rootView.findViewById(R.id.resultcontainer);

    }

    /**
     * Sets the text and applies the same checked/unchecked coloring as setChecked, so both paths
     * stay consistent.
     */
    public void setLabel(String label, boolean checked) {
        this.label.setText(label);
        this.label.setTextColor(ResourceHelper.getColor(this.label.getContext(),
                checked ? com.ixlatix.client.R.attr.preferenceFragmentStyle : com.ixlatix.client.R.attr.textColorSearchUrl));
    }

    public void setChecked(boolean checked) {
        label.setTextColor(ResourceHelper.getColor(label.getContext(),
                checked ? com.ixlatix.client.R.attr.preferenceFragmentStyle : com.ixlatix.client.R.attr.textColorSearchUrl));
    }

    /**
     * Zero or negative delays return early, leaving the progress bar and any earlier result as
     * they were. Larger values are capped at 20000 ms, so 25000 is shown as 20000 ms. The icon
     * color uses three bands: up to 300 ms, 301 to 1000 ms, and above 1000 ms; 450 falls in the
     * middle band.
     */
    public void setDelay(long delay) {
        if (delay <= 0) {
            return;
        }
        if (delay >= 20 * 1000) {
            delay = 20 * 1000;
        }
        // The result only replaces the progress bar once a positive delay arrives, because of the
        // early return above.
        progressBar.setVisibility(View.GONE);
        resultContainer.setVisibility(View.VISIBLE);
        delayText.setText(TextFormatter.withUnit(String.valueOf(delay), "ms"));
        if (delay <= 300) {
            signalIcon.setTextColor(ResourceHelper.getColor(getContext(), com.ixlatix.client.R.attr.stl_overlineThickness));
        } else if (delay <= 1000) {
            signalIcon.setTextColor(ResourceHelper.getColor(getContext(), com.ixlatix.client.R.attr.useSimpleSummaryProvider));
        } else {
            signalIcon.setTextColor(ResourceHelper.getColor(getContext(), com.ixlatix.client.R.attr.endIconTintMode));
        }
    }
}
