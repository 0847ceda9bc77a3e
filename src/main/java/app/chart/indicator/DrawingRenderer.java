/*
 * Draws the user's chart drawings (trend and wave lines, rays, horizontal, vertical and price
 * lines, parallel channels, rectangles, parallelograms and Fibonacci levels) and rebuilds the
 * hit-test path and Region stored on each drawing as it goes. drawBeans takes each bean in turn:
 * the chart view places its points in screen coordinates, applyLineStyle loads the bean's color,
 * width and dash into the two shared paints, and a per-type method strokes the shape and refreshes
 * the bean's regions. The paints, the clip region, the bounds rect and the coords buffer are
 * shared scratch state reused for every bean. setRegionRect supplies the clip that every hit
 * region is cut to.
 */
package app.chart.indicator;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Typeface;

import com.github.jalvitra.klinechart.R;
import com.github.jalvitra.klinechart.entity.ChartPoint;
import com.github.jalvitra.klinechart.entity.DrawType;
import com.github.jalvitra.klinechart.entity.DrawingBean;
import com.github.jalvitra.klinechart.entity.DrawingPoint;

import java.util.ArrayList;
import java.util.List;

import app.theme.ThemeColors;

public class DrawingRenderer {
    /** 斐波那契回撤比例 */
    private static final float[] FIBONACCI_RATIOS = {0f, 0.236f, 0.382f, 0.5f, 0.618f, 0.786f, 1f};
    /**
     * Supplies dp conversion, price and y mapping, value formatting, point placement and the
     * crosshair drawing used here.
     */
    private final com.github.jalvitra.klinechart.BaseKLineChartView chartView;
    /**
     * 6dp. It is half the side of the halo square around a point, giving a 12dp disc, and the full
     * width of each segment hit strip.
     */
    private final float pointSize;
    /**
     * 2dp. It is the radius of a handle dot and half the thickness of a horizontal-line hit strip.
     */
    private final float handleRadius;
    /** fill：点，框，填充文本 */
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** 画笔 */
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** 路径转区域时的裁剪范围 */
    private final Region region = new Region();
    /** 用于获取路径界限 */
    private final RectF bounds = new RectF();
    /**
     * Scratch buffer for the four x,y corners of one segment strip, overwritten on every
     * buildSegmentPath call.
     */
    private final float[] coords = new float[8];
    /**
     * Fill color for a point in PREVIEW state. It is read from the theme once, in the constructor.
     */
    private final int maskColor;
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect dstRect = new Rect();
    private final Rect srcRect = new Rect();
    /**
     * Decoded the first time a magnet preview is drawn, then kept for later calls.
     */
    private Bitmap magnetBitmap = null;

    public DrawingRenderer(com.github.jalvitra.klinechart.BaseKLineChartView chartView) {
        this.chartView = chartView;
        this.pointSize = chartView.dp2px(6);
        this.handleRadius = chartView.dp2px(2);

        // fillPaint draws the handles, area fills and labels. Its color is replaced for each bean
        // in applyLineStyle, and its 10dp size sets the label text size.
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint.setTextSize(chartView.dp2px(10));

        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);

        // Resolved once from the context's theme, so it keeps the value in effect when the
        // renderer is built.
        maskColor = ThemeColors.getAttrColor(chartView.getContext(), R.attr.bgMask);

        bitmapPaint.setFilterBitmap(true);
        bitmapPaint.setDither(true);
        bitmapPaint.setColor(ThemeColors.getAttrColor(chartView.getContext(), R.attr.primary));
    }

    /**
     * 设置点相对于其它点的区域
     *
     * @param drawingBean 绘图数据
     * @param rects       所有的点区域
     */
    private void setSegmentRegions(DrawingBean drawingBean, List<RectF> rects) {
        // With fewer than two rects there is no segment, so the bean's existing segment regions
        // are left as they were.
        if (rects.size() < 2) {
            return;
        }
        for (int i = 0; i < rects.size() - 1; i++) {
            // The bean's click path is rebuilt on each pass. When the loop ends it holds only the
            // last segment. Each region still keeps its own area, because setPath turns the path
            // into region data at the moment it is called.
            Path path = drawingBean.getClickPath();
            RectF rect = rects.get(i);
            RectF rect1 = rects.get(i + 1);
            Path segmentPath = buildSegmentPath(path, rect, rect1);
            // Region i covers the segment from point i to point i+1, so n points fill regions 0 to
            // n-2. The strip is clipped to the rect set by setRegionRect.
            drawingBean.getRegion(i).setPath(segmentPath, region);
        }
    }

    /**
     * 设置两点之间的路径
     */
    private Path buildSegmentPath(Path path, RectF rect, RectF rect1) {
        float x1 = rect.centerX();
        float y1 = rect.centerY();
        float x2 = rect1.centerX();
        float y2 = rect1.centerY();
        // The strip is first laid out horizontally to the right of the first center, then turned
        // by this angle. Example: centers (0,0) and (0,10) with a 6px pointSize give angle π/2 and
        // len 10. The corners (0,-3), (10,-3), (10,3) and (0,3) rotate to (3,0), (3,10), (-3,10)
        // and (-3,0), a 6px-wide strip along the segment.
        double angleRad = Math.atan2(y2 - y1, x2 - x1);
        float len = (float) Math.sqrt(Math.pow((x2 - x1), 2) + Math.pow((y2 - y1), 2));
        // hw is the full strip width, so the strip reaches hw/2 to each side of the line. It does
        // not extend past either center.
        float hw = this.pointSize;
        float cos = (float) Math.cos(angleRad);
        float sin = (float) Math.sin(angleRad);
        float[] pts = this.coords;
        pts[0] = x1;
        pts[1] = y1 - (hw / 2);
        pts[2] = x1 + len;
        pts[3] = y1 - (hw / 2);
        pts[4] = x1 + len;
        pts[5] = y1 + (hw / 2);
        pts[6] = x1;
        pts[7] = y1 + (hw / 2);

        // 绕起点旋转到两点连线方向
        for (int i = 0; i < pts.length; i += 2) {
            float px = pts[i];
            float py = pts[i+1];
            float translatedX = px - x1;
            float translatedY = py - y1;
            float rotatedX = translatedX * cos - translatedY * sin;
            float rotatedY = translatedX * sin + translatedY * cos;
            pts[i] = rotatedX + x1;
            pts[i+1] = rotatedY + y1;
        }

        // The caller's path is cleared and refilled, and the same object is returned.
        path.reset();
        path.moveTo(coords[0], coords[1]);
        path.lineTo(coords[2], coords[3]);
        path.lineTo(coords[4], coords[5]);
        path.lineTo(coords[6], coords[7]);
        path.close();
        return path;
    }

    /**
     * 绘制磁性吸附标记
     */
    private void drawMagnetPreview(Canvas canvas, DrawingPoint point) {
        // The icon appears only while the chart's drawing mode has magnet snapping on.
        if (this.chartView.getCustomDrawChart().isMagnet()) {
            if (this.magnetBitmap == null) {
                magnetBitmap = com.github.jalvitra.klinechart.BaseKLineChartView.decodeBitmap(chartView.getContext(), R.drawable.kchart_draw_point_prevew_use_magnet);
            }

            int size = this.chartView.dp2px(17);
            // srcRect selects a size×size pixel square at the bitmap's top-left. dstRect draws it
            // with its top-left corner on the point, so the icon sits below and to the right of
            // the point rather than centered on it.
            this.srcRect.set(0, 0, size, size);
            this.dstRect.set(
                    (int) point.getX(),
                    (int) point.getY(),
                    (int) (point.getX() + size),
                    (int) (point.getY() + size)
            );
            this.bitmapPaint.setAlpha(255);
            canvas.drawBitmap(magnetBitmap, this.srcRect, this.dstRect, this.bitmapPaint);
        }
    }

    /**
     * 斐波那契
     */
    private void drawFibonacci(Canvas canvas, DrawingBean drawingBean) {
        List<DrawingPoint> points = drawingBean.getPoints();
        // With one point placed, only its handle is shown. The levels appear once the point count
        // equals the count the FIBONACCI type asks for.
        if (points.size() == 1) {
            drawPointHandle(canvas, drawingBean.isSelected(), points.get(0));
        } else if (points.size() == DrawType.FIBONACCI.getPointSize()) {
            // The second point placed is treated as the top (ratio 0) and the first as the bottom
            // (ratio 1).
            DrawingPoint topPoint = points.get(1);
            DrawingPoint bottomPoint = points.get(0);
            float topY = this.chartView.priceAtY(topPoint.getY());
            float bottomY = this.chartView.priceAtY(bottomPoint.getY());

            // topY and bottomY come from priceAtY, and the levels are spaced there. Example: topY 100
            // and bottomY 200 give diff -100, so the 0.382 level is 100 + 38.2 = 138.2.
            float diff = topY - bottomY;
            float[] fibYArr = new float[FIBONACCI_RATIOS.length];
            for (int i = 0; i < FIBONACCI_RATIOS.length; i++) {
                if (i == 0) {
                    // The end levels take the endpoint prices exactly, so float rounding in the
                    // ratio formula cannot shift them.
                    fibYArr[i] = topY;
                } else if (i == FIBONACCI_RATIOS.length - 1) {
                    fibYArr[i] = bottomY;
                } else {
                    // Example with top 100 and bottom 200: the 0.5 level is 100 - 0.5 × (-100) =
                    // 150.
                    fibYArr[i] = topY - FIBONACCI_RATIOS[i] * diff;
                }
            }

            // 斐波那契点 y 坐标集合
            float[] fiboYs = new float[FIBONACCI_RATIOS.length];
            for (int i = 0; i < FIBONACCI_RATIOS.length; i++) {
                // The two end levels reuse the points' own y instead of sending them back through
                // yOfPrice. Only the middle levels are converted.
                if (i == 0) {
                    fiboYs[i] = topPoint.getY();
                } else if (i == FIBONACCI_RATIOS.length - 1) {
                    fiboYs[i] = bottomPoint.getY();
                } else {
                    fiboYs[i] = this.chartView.yOfPrice(fibYArr[i]);
                }
            }

            // 点击区域
            Path clickPath = drawingBean.getClickPath();
            // The hit area is the axis-aligned box spanned by the two points. It is also the shape
            // filled behind the levels.
            clickPath.reset();
            clickPath.moveTo(topPoint.getX(), topPoint.getY());
            clickPath.lineTo(bottomPoint.getX(), topPoint.getY());
            clickPath.lineTo(bottomPoint.getX(), bottomPoint.getY());
            clickPath.lineTo(topPoint.getX(), bottomPoint.getY());
            clickPath.close();
            drawingBean.getRegion().setPath(clickPath, region);
            // 填充区域
            this.fillPaint.setAlpha(26);
            canvas.drawPath(clickPath, fillPaint);

            // Each label is measured so that it ends dp2px(5) left of the leftmost point.
            float topLeftX = Math.min(topPoint.getX(), bottomPoint.getX()) - this.chartView.dp2px(5);
            // 水平线
            for (int i = 0; i < fiboYs.length; i++) {
                // Each level runs horizontally between the two points' x positions, whichever side
                // each is on.
                canvas.drawLine(topPoint.getX(), fiboYs[i], bottomPoint.getX(), fiboYs[i], strokePaint);
                // The label is the ratio as Java prints a float ("0.0", "0.236" … "1.0"), followed
                // by the formatted level price in parentheses.
                String text = FIBONACCI_RATIOS[i] + "(" + this.chartView.formatValue(fibYArr[i]) + ")";
                float measureText = this.fillPaint.measureText(text);
                float textX = topLeftX - measureText;
                float textY = this.chartView.textBaselineAt(fiboYs[i]);
                // Resets the alpha left at 26 by the fill. Without it the labels would be drawn
                // almost transparent.
                this.fillPaint.setAlpha(255);
                canvas.drawText(text, textX, textY, this.fillPaint);
            }

            // 绘制点
            drawPointHandle(canvas, drawingBean.isSelected(), points.get(0));
            drawPointHandle(canvas, drawingBean.isSelected(), points.get(1));
        }
    }

    private void drawHorizontalLine(Canvas canvas, DrawingBean bean) {
        List<DrawingPoint> points = bean.getPoints();
        if (points.isEmpty()) {
            return;
        }
        DrawingPoint point = points.get(0);
        float sx = point.getX();
        final float sy = point.getY();
        // A HORIZONTAL_LINE starts at x 0 and spans the full width. Other callers, such as the
        // price line, start at the point and run to the right edge.
        if (DrawType.HORIZONTAL_LINE == bean.getType()) {
            sx = 0f;
        }
        Path path = bean.getPath();
        path.reset();
        path.moveTo(sx, sy);
        path.lineTo(chartView.getWidth(), sy);
        canvas.drawPath(path, strokePaint);
        // The handle is still placed at the point itself, even when the line starts at 0.
        drawPointHandle(canvas, bean.isSelected(), point);
        // 点击区域
        Path clickPath = bean.getClickPath();
        clickPath.reset();
        // The hit strip is 2 × handleRadius (4dp) tall, centered on the line, and covers the same
        // x range as the stroke.
        clickPath.moveTo(sx, sy - handleRadius);
        clickPath.lineTo(sx, sy + handleRadius);
        clickPath.lineTo(chartView.getWidth(), sy + handleRadius);
        clickPath.lineTo(chartView.getWidth(), sy - handleRadius);
        clickPath.close();
        bean.getRegion().setPath(clickPath, region);
    }

    private void drawParallel(Canvas canvas, DrawingBean bean) {
        List<DrawingPoint> points = bean.getPoints();
        if (points.isEmpty()) {
            return;
        }
        float[] pointsX = new float[points.size()];
        float[] pointsY = new float[points.size()];
        for (int i = 0; i < points.size(); i++) {
            DrawingPoint point = points.get(i);
            pointsX[i] = point.getX();
            pointsY[i] = point.getY();
        }
        Path path = bean.getPath();
        path.reset();

        // 点击区域
        float[] clickXs = new float[4];
        float[] clickYs = new float[4];

        for (int i = 0; i < pointsX.length; i++) {
            DrawingPoint point = points.get(i);
            // Points 0 and 1 form the base line. It is stroked once the second point is reached,
            // and both get handles.
            if (i == 0 || i == 1) {
                clickXs[i] = pointsX[i];
                clickYs[i] = pointsY[i];
                if (i == 0) {
                    path.moveTo(pointsX[i], pointsY[i]);
                } else {
                    path.lineTo(pointsX[i], pointsY[i]);
                    canvas.drawPath(path, strokePaint);
                }
                drawPointHandle(canvas, bean.isSelected(), point);
            }
            if (i == 2) {
                // A vertical base (equal x) is given slope 0, so the parallel line is then built
                // as horizontal.
                float slope = (pointsX[1] - pointsX[0]) != 0
                        ? (pointsY[1] - pointsY[0]) / (pointsX[1] - pointsX[0])
                        : 0;
                // bAxis is the y-intercept of the line through point 2 with the base's slope.
                float bAxis = pointsY[2] - (pointsX[2] * slope);
                float midB = slope * ((pointsX[0] + pointsX[1]) * 0.5f);
                // Without a valid pin, subtracting midB at 300 brings this back to bAxis, so the
                // parallel line passes through point 2.
                float defaultB = bAxis + midB;

                Integer pinIndex = bean.getPinIndex();
                List<PointF> pinPoints = bean.getPinPoints();
                // A pin point in range overrides point 2. The line is then made to pass through
                // that pin point instead.
                if (pinIndex != null && pinIndex >= 0 && pinIndex < pinPoints.size()) {
                    PointF pinPoint = pinPoints.get(pinIndex);
                    defaultB = pinPoint.y - (pinPoint.x * slope);
                } else {
                    defaultB = defaultB - midB;
                }

                // Example: base (0,0)-(10,10) and point 2 at (5,20) give slope 1 and intercept 15.
                // The parallel line runs from (10,25) to (0,15), and the midpoint is (5,20).
                float midX = pointsX[1] * 0.5f + pointsX[0] * 0.5f;
                float midY = midX * slope + defaultB;
                float sx = pointsX[1];
                float sy = defaultB + slope * sx;
                float ex = pointsX[0];
                float ey = defaultB + slope * ex;

                // The bean's path is reused here. After the midline below, it holds only the
                // dashed midline, not the base line.
                path.reset();
                path.moveTo(sx, sy);
                path.lineTo(ex, ey);
                canvas.drawPath(path, this.strokePaint);

                // 中线
                path.reset();
                // The midline joins the midpoints of the two vertical spans between the lines. In
                // the example it runs from (0,7.5) to (10,17.5).
                path.moveTo(pointsX[0], (pointsY[0] + ey) * 0.5f);
                path.lineTo(pointsX[1], (pointsY[1] + sy) * 0.5f);
                // Saves the bean's dash pattern so the fixed 3dp-on, 3dp-off midline dash does not
                // stay on the paint.
                PathEffect oldDashe = strokePaint.getPathEffect();
                float[] intervals = new float[]{
                        this.chartView.dp2px(3),
                        this.chartView.dp2px(3)
                };
                strokePaint.setPathEffect(new DashPathEffect(intervals, 0));
                canvas.drawPath(path, strokePaint);
                strokePaint.setPathEffect(oldDashe);

                // Writes back into the bean's third point, snapping its handle onto the middle of
                // the parallel line.
                point.setX(midX);
                point.setY(midY);
                drawPointHandle(canvas, bean.isSelected(), point);

                // Corner order p0, p1, parallel end at p1's x, parallel end at p0's x traces the
                // channel's outline without crossing itself.
                clickXs[2] = sx;
                clickYs[2] = sy;
                clickXs[3] = ex;
                clickYs[3] = ey;

                // 重新绘制后更新
                bean.updateParallelPinPoints(sx, sy, ex, ey);
            }
        }

        // The hit region and the tinted fill are updated only once every point of the channel is
        // placed.
        if (points.size() == DrawType.PARALLEL.getPointSize()) {
            Path clickPath = bean.getClickPath();
            clickPath.reset();
            for (int i = 0; i < clickXs.length; i++) {
                if (i == 0) {
                    clickPath.moveTo(clickXs[i], clickYs[i]);
                } else {
                    clickPath.lineTo(clickXs[i], clickYs[i]);
                }
            }
            clickPath.close();
            bean.getRegion().setPath(clickPath, region);
            this.fillPaint.setAlpha(26);
            canvas.drawPath(clickPath, fillPaint);
        }
    }

    private void drawParallelogram(Canvas canvas, DrawingBean bean) {
        List<DrawingPoint> points = bean.getPoints();
        if (points.isEmpty()) {
            return;
        }
        Path path = bean.getPath();
        path.reset();
        for (int i = 0; i < points.size(); i++) {
            DrawingPoint point = points.get(i);
            if (i == 0) {
                path.moveTo(point.getX(), point.getY());
            } else {
                path.lineTo(point.getX(), point.getY());
            }
            if (i == 2) {
                // The fourth corner is p0 + (p2 - p1). Example: p0 (0,0), p1 (10,0) and p2 (15,10)
                // give (5,10).
                path.lineTo(points.get(0).getX() + (points.get(2).getX() - points.get(1).getX()), points.get(0).getY() + (points.get(2).getY() - points.get(1).getY()));
                path.close();
                // The region is set only once the third point exists. Before that an open polyline
                // is drawn and the region keeps its old value.
                bean.getRegion().setPath(path, region);
            }
        }
        canvas.drawPath(path, strokePaint);

        // 点击点
        for (DrawingPoint point : points) {
            // Only the placed points get handles. The computed fourth corner has none.
            drawPointHandle(canvas, bean.isSelected(), point);
        }
    }

    /**
     * 绘制普通点
     */
    private void drawPointHandle(Canvas canvas, boolean selected, DrawingPoint drawingPoint) {
        // Both rects are updated on every call, selected or not, because segment regions and
        // drawPoint read RectF2 afterwards.
        float pointX = drawingPoint.getX();
        float pointY = drawingPoint.getY();

        // 半透明选择框
        drawingPoint.getRectF().set(
                pointX - pointSize,
                pointY - pointSize,
                pointX + pointSize,
                pointY + pointSize
        );

        // 点
        drawingPoint.getRectF2().set(
                pointX - handleRadius,
                pointY - handleRadius,
                pointX + handleRadius,
                pointY + handleRadius
        );

        // 光晕
        if (selected && DrawingPoint.State.NORMAL == drawingPoint.getState()) {
            drawPointHalo(canvas, drawingPoint);
        }
    }

    /**
     * 绘制普通点的光晕：drawPointHandle 调用
     */
    private void drawPointHalo(Canvas canvas, DrawingPoint drawingPoint) {
        // 先画选中框
        fillPaint.setAlpha(41);
        canvas.drawArc(drawingPoint.getRectF(), 0f, 360f, true, fillPaint);

        // 再画点
        this.fillPaint.setAlpha(255);
        canvas.drawArc(drawingPoint.getRectF2(), 0f, 360f, true, fillPaint);
    }

    private void drawPriceLine(Canvas canvas, DrawingBean drawingBean) {
        // 水平线
        drawHorizontalLine(canvas, drawingBean);

        // 文本
        List<DrawingPoint> points = drawingBean.getPoints();
        // drawHorizontalLine's early return exits only that method, so the empty check is repeated
        // before reading point 0.
        if (points.isEmpty()) {
            return;
        }
        float pointX = points.get(0).getX();
        float pointY = points.get(0).getY();
        // The price is drawn 2dp left of the point and 4dp above it, using drawingPriceAtY rather
        // than priceAtY.
        canvas.drawText(this.chartView.formatValue(this.chartView.drawingPriceAtY(pointY)), pointX - this.chartView.dp2px(2), pointY - this.chartView.dp2px(4), fillPaint);
    }

    private void drawRay(Canvas canvas, DrawingBean bean) {
        List<DrawingPoint> points = bean.getPoints();
        if (points.isEmpty()) {
            return;
        }
        if (points.size() <= 1) {
            drawPointHandle(canvas, bean.isSelected(), points.get(0));
            return;
        }
        final DrawingPoint point0 = points.get(0);
        DrawingPoint point1 = points.get(1);

        final float x0 = point0.getX();
        final float y0 = point0.getY();

        final float x1 = point1.getX();
        final float y1 = point1.getY();
        double distance = Math.sqrt(Math.pow(x0 - x1, 2) + Math.pow(y0 - y1, 2));

        // Unit direction from point 0 to point 1. Example: (0,0) to (3,4) gives distance 5 and
        // unit (0.6, 0.8).
        double unitX = (x1 - x0) / distance;
        double unitY = (y1 - y0) / distance;

        // 绘制足够长的路径
        int defaultValue = this.chartView.getWidth() * 2;
        final float endX = (float) (x1 + unitX * defaultValue);
        final float endY = (float) (y1 + unitY * defaultValue);

        Path path = bean.getPath();
        path.reset();
        path.moveTo(x0, y0);
        path.lineTo(endX, endY);
        canvas.drawPath(path, strokePaint);
        // Point 1's rect is moved to the far end so the hit strip built from it covers the whole
        // visible ray.
        point1.getRectF2().set(
                endX - handleRadius,
                endY - handleRadius,
                endX + handleRadius,
                endY + handleRadius
        );

        point0.getRectF2().set(
                x0 - handleRadius,
                y0 - handleRadius,
                x0 + handleRadius,
                y0 + handleRadius
        );
        List<RectF> rects = new ArrayList<>();
        rects.add(point0.getRectF2());
        rects.add(point1.getRectF2());
        // Must run before the handle loop below, which resets each RectF2 back to its point and
        // would shrink the strip to the two points.
        setSegmentRegions(bean, rects);

        // 点
        for (int i = 0; i < points.size(); i++) {
            DrawingPoint drawingPoint = points.get(i);
            drawPointHandle(canvas, bean.isSelected(), drawingPoint);
        }
    }

    private void drawRectangle(Canvas canvas, DrawingBean bean) {
        List<DrawingPoint> points = bean.getPoints();
        if (points.isEmpty()) {
            return;
        }
        Path path = bean.getPath();
        path.reset();
        for (int i = 0; i < points.size(); i++) {
            DrawingPoint drawingPoint = points.get(i);
            final float pointX = drawingPoint.getX();
            final float pointY = drawingPoint.getY();
            if (i == 0) {
                path.moveTo(pointX, pointY);
            } else {
                path.lineTo(pointX, pointY);
                // Closing after every lineTo has no effect on the result. Only the bounding box of
                // all points is used below.
                path.close();
            }
        }

        // With two corner points this is the box they span. With one point it is a zero-size box
        // at that point.
        path.computeBounds(this.bounds, true);

        // 点击区域
        Path clickPath = bean.getClickPath();
        clickPath.reset();
        clickPath.moveTo(this.bounds.left, this.bounds.top);
        clickPath.lineTo(this.bounds.left, this.bounds.bottom);
        clickPath.lineTo(this.bounds.right, this.bounds.bottom);
        clickPath.lineTo(this.bounds.right, this.bounds.top);
        clickPath.close();
        // The axis-aligned box is both the stroked outline and the hit region.
        canvas.drawPath(clickPath, strokePaint);
        bean.getRegion().setPath(clickPath, region);

        // 绘制点
        for (int i = 0; i < points.size(); i++) {
            DrawingPoint drawingPoint = points.get(i);
            drawPointHandle(canvas, bean.isSelected(), drawingPoint);
        }
    }

    /**
     * Shared by trend lines and the three- and five-wave types: a polyline through every point in
     * order. An empty list draws nothing and leaves the regions unchanged.
     */
    private void drawTrendLine(Canvas canvas, DrawingBean bean) {
        List<DrawingPoint> points = bean.getPoints();
        float pointX;
        float pointY;
        Path path = bean.getPath();
        path.reset();
        for (int i = 0; i < points.size(); i++) {
            DrawingPoint point0 = points.get(i);
            pointX = point0.getX();
            pointY = point0.getY();
            if (i == 0) {
                path.moveTo(pointX, pointY);
            } else {
                path.lineTo(pointX, pointY);
            }
        }
        canvas.drawPath(path, strokePaint);

        // 点
        List<RectF> rects = new ArrayList<>();
        // Each handle's RectF2 is refreshed before it is collected, so the segment strips follow
        // the points' current positions.
        for (DrawingPoint point : points) {
            drawPointHandle(canvas, bean.isSelected(), point);
            rects.add(point.getRectF2());
        }
        setSegmentRegions(bean, rects);
    }

    /**
     * 绘制垂直线
     */
    private void drawVerticalLine(Canvas canvas, DrawingBean bean) {
        List<DrawingPoint> points = bean.getPoints();
        float pointX = 0;
        // Copies the first point's x onto every later point in the bean, so the line drawn is
        // vertical and stays so afterwards.
        for (int i = 0; i < points.size(); i++) {
            DrawingPoint point = points.get(i);
            if (i == 0) {
                pointX = point.getX();
            } else {
                point.setX(pointX);
            }
        }
        drawTrendLine(canvas, bean);
    }

    /**
     * 线条
     */
    private void applyLineStyle(DrawingBean bean) {
        // Both paints take the bean's color. Setting it also resets the alpha left over from the
        // previous bean. A string Color.parseColor cannot read makes it throw.
        fillPaint.setColor(Color.parseColor(bean.getPointColor()));
        this.strokePaint.setColor(Color.parseColor(bean.getPointColor()));
        this.strokePaint.setStrokeWidth(chartView.dp2px(bean.getLineWidth()));
        ChartPoint.LineStyle lineStyle = bean.getLineStyle();
        // Every bean gets a DashPathEffect built from its style's dash width and gap in dp.
        this.strokePaint.setPathEffect(new DashPathEffect(new float[]{this.chartView.dp2px(lineStyle.getDashWidth()), this.chartView.dp2px(lineStyle.getDashGap())}, 0));
    }

    /**
     * 绘制所有线条
     */
    public void drawBeans(Canvas canvas, List<DrawingBean> drawingBeans) {
        for (DrawingBean bean : drawingBeans) {
            // Screen positions must be set before styling and drawing, since every draw method
            // reads the points' x and y.
            this.chartView.placeDrawingPoints(bean.getPoints());
            applyLineStyle(bean);
            DrawType type = bean.getType();
            // Types not listed here draw nothing, and their regions are not refreshed.
            switch (type) {
                case TREND_LINE:
                case THREE_WAVES:
                case FIVE_WAVES:
                    drawTrendLine(canvas, bean);
                    break;
                case HORIZONTAL_LINE:
                    drawHorizontalLine(canvas, bean);
                    break;
                case RAY:
                    drawRay(canvas, bean);
                    break;
                case VERTICAL_LINE:
                    drawVerticalLine(canvas, bean);
                    break;
                case PRICE_LINE:
                    drawPriceLine(canvas, bean);
                    break;
                case PARALLEL:
                    drawParallel(canvas, bean);
                    break;
                case RECTANGLE:
                    drawRectangle(canvas, bean);
                    break;
                case PARALLELOGRAM:
                    drawParallelogram(canvas, bean);
                    break;
                case FIBONACCI:
                    drawFibonacci(canvas, bean);
                    break;
            }
        }
    }

    /**
     * 绘制预览点
     */
    public void drawPoint(Canvas canvas, DrawingPoint point, String pointColor) {
        // 磁吸点
        drawMagnetPreview(canvas, point);

        // The crosshair is drawn before the dot, and its price label after it, so the label stays
        // on top.
        this.chartView.drawCrossLines(canvas, point.getX(), point.getY());

        // 绘制点
        if (point.getState() == DrawingPoint.State.PREVIEW) {
            fillPaint.setColor(maskColor);
        } else if (point.getState() == DrawingPoint.State.DRAGGING) {
            fillPaint.setColor(Color.parseColor(pointColor));
        }
        this.fillPaint.setAlpha(255);
        // Uses the RectF2 stored on the point, so the dot appears where the point's rect was last
        // set.
        canvas.drawArc(point.getRectF2(), 0f, 360f, true, fillPaint);

        this.chartView.drawCrossPrice(canvas, point.getX(), point.getY());
    }

    public void setRegionRect(int left, int top, int right, int bottom) {
        // Every hit region is clipped to this rect when Region.setPath runs. Until it is called
        // the region is empty, so all hit regions come out empty.
        this.region.set(left, top, right, bottom);
    }

    public void setTypeface(Typeface typeface) {
        // Changes the font of the Fibonacci and price-line labels, which are drawn with the fill
        // paint.
        this.fillPaint.setTypeface(typeface);
    }
}
