/*
 * Contract for drawing one kind of chart element of type T onto a canvas for a k-line chart view.
 * Renderers report an item's min and max values, draw single items, draw transitions between two
 * points with a completion fraction (where the previous point may be null), and draw labels.
 */
package app.chart;

import android.graphics.Canvas;
import android.graphics.Typeface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.jalvitra.klinechart.BaseKLineChartView;

/**
 * Renderer to render items on the chart
 * 为了绘制不同的图像
 */
public interface ChartRenderer<T>
{
	public float getMaxValue(T c);


	public void drawItem(@NonNull T point, @NonNull Canvas canvas, @NonNull BaseKLineChartView c, float x, boolean isSelect,
			boolean selectFirt);

	public void drawTransition(@Nullable T lastpoint, @NonNull T currentpoint, float lastX, float currentX, @NonNull Canvas canvas, @NonNull BaseKLineChartView c, int position, boolean shouldHighlight, float percentComplete);

	public void drawLabel(@NonNull Canvas canvas, @NonNull BaseKLineChartView c, int position, float x, float y);

	public float getMinValue(T c);

	public void setTypeface(Typeface typeface);
}
