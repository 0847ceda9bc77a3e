/*
 * Shows the chart's highlight popup with a time label and two signed percentage values, and colors
 * each value by whether it is at or above zero. The chart calls one of the two refreshContent
 * overloads when a point is selected. Each overload fills the text views found once in the
 * constructor, then hands off to the base MarkerView, which re-measures the popup so getOffset can
 * center it above the point. The list overload picks its entries by index from view tags that the
 * caller must set beforehand.
 */
package app.chart.marker;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.ixlatix.R;
import com.ixlatix.app.utils.DateUtils;
import com.ixlatix.mvp.ui.widget.textview.BoldNumericalTextView;

import java.math.BigDecimal;
import java.util.List;

import app.util.UiUtils;

public class DualMarkerView extends MarkerView {

    private TextView timeView;
    private BoldNumericalTextView priceView;
    private BoldNumericalTextView changeView;

    public DualMarkerView(Context context) {
        super(context, R.layout.view_chart_marker_dual);
        initViews();
    }

    private void initViews() {
        timeView = findViewById(R.id.tvContent);
        priceView = findViewById(R.id.tvPrice);
        priceView.setNeedPositiveSign(true);
        priceView.setShowAsPercent(true);
        changeView = findViewById(R.id.tvChange);
        changeView.setNeedPositiveSign(true);
        changeView.setShowAsPercent(true);
    }

    /**
     * Shifts the popup left by half its width and up by its full height plus 10 dp, so its
     * bottom-center sits above the point; a 201 px wide view shifts by -100 because of integer
     * division.
     */
    @Override
    public MPPointF getOffset() {
        // 控制 MarkerView 显示位置
        return new MPPointF(
                -(getWidth() / 2),
                -getHeight() - UiUtils.dpToPx(getContext(),10.0F)
        );
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (e instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) e;
            // Candle entries show only the high, with no decimals and with thousands separators;
            // the time and change views keep whatever an earlier refresh left in them.
            priceView.setText(Utils.formatNumber(ce.getHigh(), 0, true));
        } else {
            // The x value is formatted as a date, and BigDecimal.longValue drops any fraction, so
            // 12.9 becomes 12.
            long lDate = new BigDecimal(e.getX()).longValue();
            timeView.setText(DateUtils.formatDashDate(lDate));
            priceView.setValueWithMode(String.valueOf(e.getY()),true);
            changeView.setValueWithMode(String.valueOf(e.getY()),true);
            // Zero takes the up color; Double.compare ranks -0.0 below 0.0, so a negative zero
            // takes the down color.
            if (Double.compare(priceView.getDisplayValue(), 0D) >= 0) {
                priceView.setTextColor(UiUtils.getThemeAttrData(getContext(), R.attr.bt_up_color));
                changeView.setTextColor(UiUtils.getThemeAttrData(getContext(), R.attr.bt_up_color));
            } else {
                priceView.setTextColor(UiUtils.getThemeAttrData(getContext(), R.attr.bt_down_color));
                changeView.setTextColor(UiUtils.getThemeAttrData(getContext(), R.attr.bt_down_color));
            }
        }
        // Called last so the base class measures the popup with the new text before getOffset
        // reads its size.
        super.refreshContent(e, highlight);
    }

    @Override
    public void refreshContent(List<Entry> dataSet, Highlight highlight) {
        // An empty list or candle data leaves the popup unchanged, and the base refresh is skipped
        // as well.
        if (dataSet.size() == 0) return;
        if (dataSet.get(0) instanceof CandleEntry) return;
        if(dataSet.size()>0 && dataSet.get(0).getData() instanceof Long) {
            long lDate = (long) dataSet.get(0).getData();
            timeView.setText(DateUtils.formatDashDate(lDate));
        }
        // A missing tag gives -1, and any index outside the list leaves the price view as it was.
        int _priceIndex = this.getTag(R.id.tag_price_index) != null
                ? (Integer) this.getTag(R.id.tag_price_index)
                : -1;
        if(_priceIndex >= 0 && _priceIndex < dataSet.size()) {
            priceView.setValueWithMode(String.valueOf(dataSet.get(_priceIndex).getY()),true);
            if (Double.compare(priceView.getDisplayValue(), 0D) >= 0) {
                priceView.setTextColor(UiUtils.getThemeAttrData(getContext(), R.attr.bt_up_color));
            } else {
                priceView.setTextColor(UiUtils.getThemeAttrData(getContext(), R.attr.bt_down_color));
            }
        }

        int _changeIndex = this.getTag(R.id.tag_change_index) != null
                ? (Integer) this.getTag(R.id.tag_change_index)
                : -1;
        if(_changeIndex >= 0 && _changeIndex < dataSet.size()) {
            changeView.setValueWithMode(String.valueOf(dataSet.get(_changeIndex).getY()),true);
            if (Double.compare(changeView.getDisplayValue(), 0D) >= 0) {
                changeView.setTextColor(UiUtils.getThemeAttrData(getContext(), R.attr.bt_up_color));
            } else {
                changeView.setTextColor(UiUtils.getThemeAttrData(getContext(), R.attr.bt_down_color));
            }
        }

        super.refreshContent(dataSet, highlight);
    }
}
