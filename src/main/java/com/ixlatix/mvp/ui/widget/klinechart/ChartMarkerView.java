/*
 * Shows a chart marker popup with two text lines: a time line made of a fixed localized prefix
 * followed by whatever the supplied formatter returns for the entry's x value, and a value line
 * taken straight from the entry's attached data. The prefix is read once in the constructor. The
 * popup is drawn above and to the left of the touched point.
 */
package com.ixlatix.mvp.ui.widget.klinechart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.ixlatix.R;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextUtil;

@SuppressLint("ViewConstructor")
public class ChartMarkerView extends MarkerView {

    /**
     * Supplied by the owning chart; turns the highlighted entry's x into the text that follows the
     * time prefix.
     */
    public interface MarkerValueFormatter {
        String getFormattedValue(float x);
    }

    private final MarkerValueFormatter formatter;
    private final TextView timeView;
    private final TextView valueView;
    private final String timeFormat;

    public ChartMarkerView(Context context, int layoutResource, MarkerValueFormatter formatter) {
        super(context, layoutResource);
        this.formatter = formatter;

        timeView = findViewById(R.id.time);
        valueView = findViewById(R.id.value);

        timeFormat = ResourceStrings.getString("ob_common_colons_time");
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(
                -valueView.getContext().getResources().getDimension(R.dimen.dp_34),
                -getHeight() - valueView.getContext().getResources().getDimension(R.dimen.dp_28)
        );
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        timeView.setText(TextUtil.concat(timeFormat, formatter.getFormattedValue(e.getX())));
        // The entry's data must be a String or null; null or empty text shows "--".
        String value = (String) e.getData();
        if (TextUtils.isEmpty(value)){
            value = "--";
        }
        valueView.setText(value);
        // Called last so the base MarkerView measures and lays out the view with the new texts,
        // which keeps getHeight() in getOffset() current.
        super.refreshContent(e, highlight);
    }
}
