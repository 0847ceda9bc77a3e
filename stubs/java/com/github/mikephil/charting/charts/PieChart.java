/* Stand-in for MPAndroidChart (com.github.mikephil.charting, refused by the registry): only the members the app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

/**
 * A ring of slices, clockwise from the rotation angle, with a hole and centre text. A highlight's x
 * is the index of its slice; the highlighted slice stands out a little.
 */
public class PieChart extends Chart<PieData> {
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint centerTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean usePercentValues;
    private CharSequence centerText = "";
    private boolean drawCenterText = true;
    private boolean drawHole = true;
    private boolean drawSlicesUnderHole;
    private boolean drawEntryLabels = true;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private float minAngleForSlices;
    private int shadowMode;
    private float shadowWidth;
    private int selectedMode;
    /** Centre and outer radius of the last drawn pie. */
    private float centerX;
    private float centerY;
    private float radius;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    {
        holePaint.setColor(Color.WHITE);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextSize(Utils.convertDpToPixel(13f));
        centerTextPaint.setTextSize(Utils.convertDpToPixel(12f));
    }

    /** Values are drawn as percents of the total. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    public void setCenterTextTypeface(Typeface typeface) {
        centerTextPaint.setTypeface(typeface);
    }

    public void setCenterTextColor(int color) {
        centerTextPaint.setColor(color);
    }

    /** In dp. */
    public void setCenterTextSize(float size) {
        centerTextPaint.setTextSize(Utils.convertDpToPixel(size));
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setEntryLabelColor(int color) {
        labelPaint.setColor(color);
    }

    public void setEntryLabelTypeface(Typeface typeface) {
        labelPaint.setTypeface(typeface);
    }

    /** In dp. */
    public void setEntryLabelTextSize(float size) {
        labelPaint.setTextSize(Utils.convertDpToPixel(size));
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return drawHole;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holePaint.setColor(color);
    }

    public float getHoleRadius() {
        return holeRadius;
    }

    /** In percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /** Held only: slices are drawn as a ring around the hole. */
    public void setDrawSlicesUnderHole(boolean enabled) {
        drawSlicesUnderHole = enabled;
    }

    public float getTransparentCircleRadius() {
        return transparentCircleRadius;
    }

    /** In percent of the radius: a translucent ring drawn around the hole when wider than it. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** The angle in degrees, clockwise from 3 o'clock, where the first slice starts. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    /** Held only: the stand-in does not rotate by touch. */
    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    /** Held only: slices keep their true angles. */
    public void setMinAngleForSlices(float angle) {
        minAngleForSlices = angle;
    }

    /** Held only: no shadow is drawn. */
    public void setShadowMode(int mode) {
        shadowMode = mode;
    }

    /** Held only: no shadow is drawn. */
    public void setShadowWidth(float width) {
        shadowWidth = width;
    }

    /** Held only: one slice at a time is highlighted. */
    public void setSelectedMode(int mode) {
        selectedMode = mode;
    }

    /** A highlight of the slice at this index, or null when there is none. */
    public Highlight getHighlightByIndex(int index) {
        PieDataSet set = mData == null ? null : mData.getDataSet();
        if (set == null || index < 0 || index >= set.getEntryCount()) {
            return null;
        }
        return new Highlight(index, set.getEntryForIndex(index).getY(), 0);
    }

    /** Highlights the slice as a tap would, telling the listener. */
    public void selectHighlight(Highlight highlight) {
        highlightValue(highlight, true);
    }

    private boolean isHighlighted(int index) {
        if (!valuesToHighlight()) {
            return false;
        }
        for (Highlight h : mIndicesToHighlight) {
            if ((int) h.getX() == index) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        float total = mData.getYValueSum();
        if (set == null || total <= 0f) {
            return;
        }
        float left = Utils.convertDpToPixel(getExtraLeftOffset());
        float top = Utils.convertDpToPixel(getExtraTopOffset());
        float width = getWidth() - left - Utils.convertDpToPixel(getExtraRightOffset());
        float height = getHeight() - top - Utils.convertDpToPixel(getExtraBottomOffset());
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE
                || set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float shift = set.getSelectionShift();
        centerX = left + width / 2f;
        centerY = top + height / 2f;
        radius = Math.min(width, height) / 2f * (outside ? 0.6f : 1f) - shift;
        float hole = drawHole ? radius * holeRadius / 100f : 0f;

        // Slices get their full sweep from the rotation angle with no animation phase. The
        // library's pie renderer scales sweeps and rotation by the animator's phase, so an
        // animated pie here appears at once.
        float angle = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f;
            float r = isHighlighted(i) ? radius + shift : radius;
            slicePaint.setColor(set.getColor(i));
            float space = Math.min(sweep, (float) Math.toDegrees(set.getSliceSpace() / r));
            if (hole > 0f) {
                slicePaint.setStyle(Paint.Style.STROKE);
                slicePaint.setStrokeWidth(r - hole);
                float mid = (r + hole) / 2f;
                rect.set(centerX - mid, centerY - mid, centerX + mid, centerY + mid);
                canvas.drawArc(rect, angle + space / 2f, sweep - space, false, slicePaint);
            } else {
                slicePaint.setStyle(Paint.Style.FILL);
                rect.set(centerX - r, centerY - r, centerX + r, centerY + r);
                canvas.drawArc(rect, angle + space / 2f, sweep - space, true, slicePaint);
            }
            angle += sweep;
        }
        if (hole > 0f) {
            float ring = radius * transparentCircleRadius / 100f;
            if (ring > hole && Color.alpha(transparentCircleColor) > 0) {
                Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                ringPaint.setColor(transparentCircleColor);
                ringPaint.setAlpha(transparentCircleAlpha);
                canvas.drawCircle(centerX, centerY, ring, ringPaint);
            }
            if (Color.alpha(holePaint.getColor()) > 0) {
                canvas.drawCircle(centerX, centerY, hole, holePaint);
            }
        }
        drawValues(canvas, set, total, hole);
        if (drawCenterText && centerText.length() > 0) {
            int textWidth = (int) Math.max(1f, (hole > 0f ? hole : radius) * 2f * 0.9f);
            StaticLayout layout = StaticLayout.Builder.obtain(centerText, 0, centerText.length(), centerTextPaint, textWidth)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
            int save = canvas.save();
            canvas.translate(centerX - textWidth / 2f, centerY - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restoreToCount(save);
        }
    }

    /** Values, and entry labels if on, in the middle of their slice's ring or outside at a line's end. */
    private void drawValues(Canvas canvas, PieDataSet set, float total, float hole) {
        valuePaint.setTextSize(mData.getValueTextSize());
        valuePaint.setTypeface(mData.getValueTypeface());
        Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(set.getValueLineColor());
        // Labels take the value's place, which only the y value position sets here. The library
        // places entry labels on their own by the x value position, inside or outside the slice.
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float angle = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getValue()) / total * 360f;
            double mid = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            float cos = (float) Math.cos(mid);
            float sin = (float) Math.sin(mid);
            float x;
            float y;
            if (outside) {
                float r1 = radius * set.getValueLinePart1OffsetPercentage() / 100f;
                float r2 = radius * (1f + set.getValueLinePart1Length());
                float x2 = centerX + r2 * cos;
                float y2 = centerY + r2 * sin;
                x = x2 + (cos >= 0 ? 1 : -1) * radius * set.getValueLinePart2Length();
                y = y2;
                if (set.isDrawValuesEnabled()) {
                    canvas.drawLine(centerX + r1 * cos, centerY + r1 * sin, x2, y2, linePaint);
                    canvas.drawLine(x2, y2, x, y, linePaint);
                }
                valuePaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                labelPaint.setTextAlign(valuePaint.getTextAlign());
            } else {
                float r = (radius + hole) / 2f;
                x = centerX + r * cos;
                y = centerY + r * sin;
                valuePaint.setTextAlign(Paint.Align.CENTER);
                labelPaint.setTextAlign(Paint.Align.CENTER);
            }
            if (set.isDrawValuesEnabled()) {
                float value = usePercentValues ? Math.abs(e.getValue()) / total * 100f : e.getValue();
                String text = mData.getValueFormatter() != null
                        ? mData.getValueFormatter().getFormattedValue(value, e, 0, mViewPortHandler)
                        : Utils.formatNumber(value, 1, false) + (usePercentValues ? " %" : "");
                valuePaint.setColor(set.getValueTextColor(i));
                canvas.drawText(text, x, y, valuePaint);
            }
            if (drawEntryLabels && e.getLabel() != null) {
                canvas.drawText(e.getLabel(), x, y + labelPaint.getTextSize() * 1.2f, labelPaint);
            }
        }
    }

    /** The slice under the touch point, or null outside the ring. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        PieDataSet set = mData == null ? null : mData.getDataSet();
        float total = mData == null ? 0f : mData.getYValueSum();
        float distance = (float) Math.hypot(x - centerX, y - centerY);
        float hole = drawHole ? radius * holeRadius / 100f : 0f;
        if (set == null || total <= 0f || distance > radius || distance < hole) {
            return null;
        }
        float angle = (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));
        angle = ((angle - rotationAngle) % 360f + 720f) % 360f;
        float start = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            start += Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f;
            if (angle < start) {
                return getHighlightByIndex(i);
            }
        }
        return null;
    }
}
