/*
 * Renders the DMI sub-chart. Each drawItem call appends one x position to a cached path for every
 * DMI series, and the paths built so far are stroked through view.drawIndicatorLine when
 * forceClear is set. A call with isLineMode rewinds every cached path, so a pass feeds points left
 * to right between an isLineMode call and a forceClear call. drawLabel writes a title built from
 * the configured periods, then each series value, and starts a new row when the next value would
 * pass the chart width. getMaxValue and getMinValue give the value range of one point.
 */
package app.chart.indicator;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.jalvitra.klinechart.R;
import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.github.jalvitra.klinechart.entity.IDMI;
import com.github.jalvitra.klinechart.entity.IndicatorLine;
import com.github.jalvitra.klinechart.entity.MAIndicator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.chart.ChartRenderer;
import app.chart3.IndicatorUtils;
import app.chart3.ListUtils;
import app.theme.ThemeColors;

/**
 * DMI 指标渲染
 * <p>
 * 文本颜色使用主题属性 textSecondary，文本大小和字体通过 setTextSize() 和 setTypeface() 从外部配置。
 */
public class DmiRenderer implements ChartRenderer<IDMI> {

    /**
     * Shared by the title and every value: the title is drawn in mTextColor, and each value is
     * drawn in its own entry's color, set just before its drawText.
     */
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Paths keyed by name and list position, kept across frames so the same IndicatorLine and Path
     * objects are reused. Entries are only ever added here.
     */
    private final Map<String, IndicatorLine> lineMap = new HashMap<>();

    private final int mTextColor;
    /**
     * X position, read from the dp_4 dimension resource, at which each wrapped label row restarts.
     */
    private final float gap;

    public DmiRenderer(BaseKLineChartView chartView) {
        mTextColor = ThemeColors.getThemeColor(chartView.getContext(), R.attr.textSecondary);
        gap = chartView.getContext().getResources().getDimension(R.dimen.dp_4);
    }

    /**
     * 带缓存的获取指标线（避免频繁 new 对象）
     */
    @NonNull
    private IndicatorLine getOrCreateLine(int index, String name) {
        // Keys look like "DMI_0" and "DMI_1", so each series index gets its own path, and a longer
        // list later simply adds keys.
        String key = name + "_" + index;
        IndicatorLine line = lineMap.get(key);
        if (line == null) {
            line = new IndicatorLine();
            lineMap.put(key, line);
        }
        return line;
    }

    @Override
    public void drawItem(@NonNull IDMI currentPoint, @NonNull Canvas canvas,
                         @NonNull BaseKLineChartView view, float x, boolean isLineMode, boolean forceClear) {
        // Every cached path is emptied and flagged first before this point is added, so the next
        // valid value starts a new subpath instead of joining the previous pass's line.
        if (isLineMode) {
            for (Map.Entry<String, IndicatorLine> entry : lineMap.entrySet()) {
                entry.getValue().setFirst(true);
                entry.getValue().getPath().reset();
            }
        }

        List<MAIndicator> dmiList = currentPoint.getDMI();
        // A point with no DMI list adds nothing, and the paths keep their last point, so the next
        // valid point is joined to it by one straight segment.
        if (ListUtils.isNullOrEmpty(dmiList)) {
            return;
        }

        for (int i = 0; i < dmiList.size(); i++) {
            MAIndicator maValue = dmiList.get(i);
            // NA entries are skipped the same way, so a gap in one series is bridged by a single
            // segment rather than a break.
            if (!maValue.isNaValue()) {
                String name = "DMI";
                IndicatorLine line = getOrCreateLine(i, name);
                float y = view.yOfSubValue("DMI", (float) maValue.getCalcResult());
                // The first valid point only opens the path. Styling and view.drawIndicatorLine are
                // reached from the second point on.
                if (line.isFirst()) {
                    line.getPath().moveTo(x, y);
                    line.setFirst(false);
                } else {
                    line.getPath().lineTo(x, y);
                    // Only the forceClear call strokes, and it uses this point's color and width
                    // for the whole path built so far.
                    if (forceClear) {
                        line.setColor(maValue.getColor());
                        line.setWidth(maValue.getPaintWidth());
                        view.drawIndicatorLine(canvas, line);
                    }
                }
            }
        }
    }

    @Override
    public void drawLabel(@NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position, float x, float y) {
        // The item at position is cast to IDMI, so every label position must hold an IDMI item.
        IDMI item = (IDMI) view.getItem(position);
        List<MAIndicator> dmiList = item.getDMI();
        drawValues(dmiList, canvas, view, x, y);
    }

    @Override
    public void drawTransition(@Nullable IDMI oldItem, @NonNull IDMI newItem,
                               float oldX, float newX, @NonNull Canvas canvas,
                               @NonNull BaseKLineChartView view, int newPosition, boolean isFinal, float visibleTailX) {
        // DMI 无需处理过渡
    }

    @Override
    public float getMaxValue(IDMI point) {
        // When the list is null or empty, the starting value Float.MIN_VALUE is returned
        // unchanged.
        float max = Float.MIN_VALUE;
        List<MAIndicator> dmiList = point.getDMI();
        if (ListUtils.isNullOrEmpty(dmiList)) {
            return max;
        }
        for (MAIndicator maValue : dmiList) {
            max = Math.max(max, (float) maValue.getCalcResult());
        }
        return max;
    }

    @Override
    public float getMinValue(IDMI point) {
        // Returns Float.MAX_VALUE when the list is null or empty. NA entries are compared here
        // too, unlike in drawItem.
        float min = Float.MAX_VALUE;
        List<MAIndicator> dmiList = point.getDMI();
        if (ListUtils.isNullOrEmpty(dmiList)) {
            return min;
        }
        for (MAIndicator maValue : dmiList) {
            min = Math.min(min, (float) maValue.getCalcResult());
        }
        return min;
    }

    /**
     * 绘制值文本
     */
    private void drawValues(List<MAIndicator> list, Canvas canvas, BaseKLineChartView view, float x, float y) {
        // Indices 0 and 1 are read, so dmiPeriods must return at least two periods.
        int[] periods = IndicatorUtils.dmiPeriods();
        String value = IndicatorUtils.formatCall("DMI", String.valueOf(periods[0]), String.valueOf(periods[1]));
        mTextPaint.setColor(mTextColor);
        canvas.drawText(value, x, y, mTextPaint);
        // The title itself is never wrapped. The first value starts one view spacing after the
        // title's measured width.
        x = x + (mTextPaint.measureText(value) + view.getTopMaOrBullSpaceValue());

        // Without values, only the title is drawn.
        if (ListUtils.isNullOrEmpty(list)) {
            return;
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            MAIndicator ma = list.get(i);
            // Color.parseColor throws IllegalArgumentException if the entry's color string is not
            // a recognized color.
            mTextPaint.setColor(Color.parseColor(ma.getColor()));
            value = formatValue(view, sb, ma);
            canvas.drawText(value, x, y, mTextPaint);
            x += mTextPaint.measureText(value) + view.getTopMaOrBullSpaceValue();
            // 下一个值放不下时换行
            if (i + 1 < list.size()) {
                // Lookahead on the next value. With chart width 400, x at 350 and a next value 70
                // wide, 420 > 400, so x goes back to gap and y drops one text height.
                int width = view.getChartWidth();
                String nextValue = formatValue(view, sb, list.get(i + 1));
                if (mTextPaint.measureText(nextValue) + x > width) {
                    x = gap;
                    y += view.getTextHeight(mTextPaint);
                }
            }
        }
    }

    /**
     * Clears and refills the shared builder, then returns a new String, so the lookahead result
     * and the drawn value never alias. Each result is the entry's getValue() text and ":",
     * followed by "--" for NA or the view-formatted number.
     */
    private String formatValue(BaseKLineChartView view, StringBuilder sb, MAIndicator ma) {
        sb.delete(0, sb.length());
        sb.append(ma.getValue());
        sb.append(":");
        if (ma.isNaValue()) {
            sb.append("--");
        } else {
            sb.append(view.formatValue((float) ma.getCalcResult()));
        }
        return sb.toString();
    }

    /**
     * 设置文本大小（从外部配置）
     */
    public void setTextSize(float textSize) {
        mTextPaint.setTextSize(textSize);
    }

    /**
     * 设置字体（从外部配置）
     */
    @Override
    public void setTypeface(Typeface typeface) {
        // A null typeface keeps the current one.
        if (typeface != null) {
            mTextPaint.setTypeface(typeface);
        }
    }
}
