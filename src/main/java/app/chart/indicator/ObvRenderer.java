/*
 * Renders the OBV sub-chart as one cached path per OBV series. Each drawItem call adds one point,
 * and the paths are stroked when the last-point flag is set. The isFirst flag rewinds every path,
 * so points arrive left to right between a first call and a last call. drawLabel prints a title
 * with the configured period, then each series value on a single row. The range methods return 0
 * for a point without values.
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
import com.github.jalvitra.klinechart.entity.IOBV;
import com.github.jalvitra.klinechart.entity.IndicatorLine;
import com.github.jalvitra.klinechart.entity.MAIndicator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.chart.ChartRenderer;
import app.chart3.IndicatorConfigHelper;
import app.chart3.IndicatorUtils;
import app.chart3.ListUtils;
import app.theme.ThemeColors;

/**
 * OBV 指标渲染（折线模式）
 * <p>
 * 使用 Path 绘制 OBV 曲线，并绘制指定位置的数值标签。
 */
public class ObvRenderer implements ChartRenderer<IOBV> {

    /**
     * 文本画笔
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 指标线缓存
     */
    private final Map<String, IndicatorLine> lineMap = new HashMap<>();

    /**
     * Title color, from the theme textSecondary attribute. Values are drawn in each entry's own
     * color.
     */
    private final int textColor;


    public ObvRenderer(BaseKLineChartView view) {
        textColor = ThemeColors.getThemeColor(view.getContext(), R.attr.textSecondary);
    }

    /**
     * 获取指定名称的 IndicatorLine（不存在则创建）
     *
     * @param index 线索引
     * @param name  指标名称（如 "OBV"）
     * @return IndicatorLine 实例
     */
    @NonNull
    private IndicatorLine getOrCreateLine(int index, String name) {
        // Keys look like "OBV_0". Entries are only added, so a series index keeps its path for the
        // renderer's lifetime.
        String key = name + "_" + index;
        IndicatorLine line = lineMap.get(key);
        if (line == null) {
            line = new IndicatorLine();
            lineMap.put(key, line);
        }
        return line;
    }


    @Override
    public void drawItem(@NonNull IOBV item, @NonNull Canvas canvas, @NonNull BaseKLineChartView view, float x, boolean isFirst, boolean isLast) {
        // Plays the isLineMode role of the other renderers: every cached path is emptied and
        // marked first before this point is added.
        if (isFirst) {
            for (Map.Entry<String, IndicatorLine> entry : lineMap.entrySet()) {
                entry.getValue().setFirst(true);
                entry.getValue().getPath().reset();
            }
        }

        List<MAIndicator> obvList = item.getOBV();
        // A point with no OBV list adds nothing, so the next valid point is joined to the previous
        // one by a straight segment. NA entries below are skipped the same way.
        if (ListUtils.isNullOrEmpty(item.getOBV())) {
            return;
        }
        for (int i = 0; i < obvList.size(); i++) {
            MAIndicator maValue = obvList.get(i);
            if (!maValue.isNaValue()) {
                String name = "OBV";
                IndicatorLine line = getOrCreateLine(i, name);
                float y = view.yOfSubValue("OBV", (float) maValue.getCalcResult());
                if (line.isFirst()) {
                    line.getPath().moveTo(x, y);
                    line.setFirst(false);
                } else {
                    line.getPath().lineTo(x, y);
                    // Only the last call strokes, with this point's color and width, over the path
                    // built so far. A series whose only valid point is the last one is never
                    // stroked.
                    if (isLast) {
                        line.setColor(maValue.getColor());
                        line.setWidth(maValue.getPaintWidth());
                        view.drawIndicatorLine(canvas, line);
                    }
                }
            }
        }
    }

    @Override
    public float getMaxValue(IOBV point) {
        List<MAIndicator> obvList = point.getOBV();
        if (ListUtils.isNullOrEmpty(obvList)) {
            // A null or empty list gives 0, not an extreme value.
            return 0;
        }
        // Starts at the most negative finite float, so all-negative OBV values still produce their
        // true maximum. NA entries are compared too.
        float max = -Float.MAX_VALUE;
        for (MAIndicator maValue : obvList) {
            max = Math.max(max, (float) maValue.getCalcResult());
        }
        return max;
    }

    @Override
    public float getMinValue(IOBV point) {
        List<MAIndicator> obvList = point.getOBV();
        if (ListUtils.isNullOrEmpty(obvList)) {
            return 0;
        }
        float min = Float.MAX_VALUE;
        for (MAIndicator maValue : obvList) {
            min = Math.min(min, (float) maValue.getCalcResult());
        }
        return min;
    }

    @Override
    public void drawTransition(@Nullable IOBV prev, @NonNull IOBV curr, float prevX, float currX,
                               @NonNull Canvas canvas, @NonNull BaseKLineChartView view, int pos, boolean isanimating, float animationPositionX) {
        // OBV 无需额外绘制
    }

    @Override
    public void drawLabel(@NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position, float x, float y) {
        // The item is cast to IOBV, so every label position must hold an IOBV item.
        IOBV item = (IOBV) view.getItem(position);
        List<MAIndicator> obvList = item.getOBV();
        drawValues(obvList, canvas, view, x, y);
    }

    /**
     * 绘制 OBV 标题和数值
     *
     * @param list   指标数据列表
     * @param canvas 画布
     * @param view   图表视图
     * @param x      起始 X 坐标
     * @param y      起始 Y 坐标
     */
    private void drawValues(List<MAIndicator> list, Canvas canvas, BaseKLineChartView view, float x, float y) {
        // 显示指标名称
        int p = IndicatorConfigHelper.getObvIndicator().getPeriod();
        // The period comes from the OBV config on each call, not from the item.
        String title = IndicatorUtils.formatCall("OBV", String.valueOf(p));
        paint.setColor(textColor);
        canvas.drawText(title, x, y, paint);
        x = x + (paint.measureText(title) + view.getTopMaOrBullSpaceValue());

        // 无数据则退出
        if (ListUtils.isNullOrEmpty(list)) {
            return;
        }

        // 依次绘制每个 OBV 值
        for (int i = 0; i < list.size(); i++) {
            // x grows by each value's measured width plus the view spacing, and y never changes,
            // so all values share one row.
            MAIndicator ma = list.get(i);
            String value = ma.getValue() + ":";
            if (ma.isNaValue()) {
                value = value + "--";
            } else {
                value = value + view.formatValue((float) ma.getCalcResult());
            }
            // Color.parseColor throws IllegalArgumentException on an unrecognized color string.
            paint.setColor(Color.parseColor(ma.getColor()));
            canvas.drawText(value, x, y, paint);
            x += paint.measureText(value) + view.getTopMaOrBullSpaceValue();
        }
    }


    /**
     * 设置文本大小（从外部配置）
     */
    public void setTextSize(float textSize) {
        paint.setTextSize(textSize);
    }

    /**
     * 设置字体（从外部配置）
     */
    @Override
    public void setTypeface(Typeface typeface) {
        // A null typeface leaves the paint unchanged.
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
    }
}
