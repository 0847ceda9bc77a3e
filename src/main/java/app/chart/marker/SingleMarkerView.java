/*
 * Shows a one-value chart highlight popup: a timestamp taken from the entry's Long data, and the
 * entry's y value scaled, signed, given a unit suffix and colored by sign. Scale and unit come
 * from view tags. Three flags, set through the setters, choose the Asia/Shanghai time zone, turn
 * sign coloring and the plus sign on or off, and mask the value with asterisks. The flags take
 * effect on the next refresh.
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

import app.util.UiUtils;

public class SingleMarkerView extends MarkerView {

    private TextView timeView;
    private BoldNumericalTextView valueView;
    /**
     * When true, timestamps are formatted in the Asia/Shanghai zone instead of with the default
     * date formatting.
     */
    private boolean useUtc8 = false;
    private boolean upDownEnabled = true;
    private boolean assetHidden = false;

    public SingleMarkerView(Context context) {
        super(context, R.layout.view_chart_marker_single);
        initViews();
    }

    private void initViews() {
        timeView = findViewById(R.id.tvContent);
        valueView = findViewById(R.id.tvValue);
        valueView.setNeedPositiveSign(true);
    }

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
            valueView.setText(Utils.formatNumber(ce.getHigh(), 0, true));
        } else {

            // Without tags, the value uses scale 8 and no unit.
            int scale = this.getTag(R.id.tag_scale) != null
                    ? (Integer) this.getTag(R.id.tag_scale)
                    : 8;

            String unit = this.getTag(R.id.tag_unit) != null
                    ? (String) this.getTag(R.id.tag_unit)
                    : "";

            // Entries whose data is not a Long leave the time view showing its previous text.
            if(e.getData() instanceof Long) {
                long lDate = (long) e.getData();

                timeView.setText(
                        useUtc8 ? DateUtils.formatDashDateInZone(lDate,"Asia/Shanghai")
                                : DateUtils.formatDashDate(lDate)
                );
            }

            // The masked path clears the suffix so a unit set by an earlier unmasked refresh does
            // not trail the asterisks. It colors by the raw y value, since no display value was
            // set; for unit "X" the text reads "***** X".
            if(assetHidden) {
                valueView.setSuffix("");
                String _unit = unit!=null && !unit.isEmpty() ? "***** " + unit : "*****";
                valueView.setText(_unit);
                if(upDownEnabled) {
                    if(Double.compare(e.getY(),0D)>=0) {
                        //上涨
                        valueView.setTextColor(UiUtils.getThemeAttrData(getContext(),R.attr.bt_up_color));
                    } else {
                        valueView.setTextColor(UiUtils.getThemeAttrData(getContext(),R.attr.bt_down_color));
                    }
                } else {
                    valueView.setTextColor(UiUtils.getThemeAttrData(getContext(),R.attr.bt_textColor));
                }
                // Returns early so the unmasked formatting below is skipped, but still lets the
                // base class re-measure the popup.
                super.refreshContent(e,highlight);
                return;
            }

            // The color is then decided from the view's display value after formatting, not from
            // the raw y.
            valueView.setValueWithScale(String.valueOf(e.getY()), scale, false);
            if(upDownEnabled) {
                if(Double.compare(valueView.getDisplayValue(),0D)>=0) {
                    //上涨
                    valueView.setTextColor(UiUtils.getThemeAttrData(getContext(),R.attr.bt_up_color));
                } else {
                    valueView.setTextColor(UiUtils.getThemeAttrData(getContext(),R.attr.bt_down_color));
                }
            } else {
                valueView.setTextColor(UiUtils.getThemeAttrData(getContext(),R.attr.bt_textColor));
            }
            valueView.setSuffix(unit);
        }
        super.refreshContent(e, highlight);
    }

    public void setAssetHidden(boolean assetHidden) {
        this.assetHidden = assetHidden;
    }

    /**
     * This flag also decides, in refreshContent, whether sign coloring or the plain text color is
     * used.
     */
    public void setUpDownEnable(boolean enable) {
        this.upDownEnabled = enable;
        if(!enable) {
            // Turning the sign off here is undone when enabling again.
            valueView.setNeedPositiveSign(false);
        } else {
            valueView.setNeedPositiveSign(true);
        }
    }

    public void setUseUtc8(boolean utc8) {
        this.useUtc8 = utc8;
    }
}
