package com.github.jalvitra.klinechart;

import android.graphics.Canvas;

import com.github.jalvitra.klinechart.entity.ChartPoint;
import com.github.jalvitra.klinechart.entity.DrawType;
import com.github.jalvitra.klinechart.entity.DrawingBean;
import com.github.jalvitra.klinechart.entity.DrawingPoint;

import java.util.ArrayList;
import java.util.List;

import app.chart.indicator.DrawingRenderer;

/**
 * The drawings on the chart: the lines the user places point by point with a drawing tool, the
 * selected drawing and its style, and whether drawings are shown at all.
 */
public class CustomDrawChart {

    /** What the drawing layer reports to the screen around the chart. */
    public interface OnDrawListener {
        /** Points placed so far for the drawing being made. */
        void onDrawProgress(int progress);

        /** The selected drawing was deleted. */
        void onDrawingDeleted();

        /** The drawings changed. */
        void onDrawingsChanged(List<DrawingBean> beans);

        /** A drawing was selected (show true) or let go. */
        void onDrawingSelected(boolean show, DrawingBean drawingBean);

        /** A drawing is being made. */
        void onDrawingStarted();

        /** Drawing with a tool began (draw true) or ended. */
        void onDrawModeChanged(boolean draw, DrawType drawType, boolean isPointStartDrawing);
    }

    private final BaseKLineChartView chartView;
    private DrawingRenderer renderer;
    private final List<DrawingBean> beans = new ArrayList<>();
    private OnDrawListener listener;
    private DrawType drawType;
    private DrawingBean drawing;
    private DrawingBean selected;
    private boolean show = true;
    private boolean editing;
    private boolean magnet;
    private boolean continuous;

    CustomDrawChart(BaseKLineChartView chartView) {
        this.chartView = chartView;
    }

    public void setOnDrawListener(OnDrawListener listener) {
        this.listener = listener;
    }

    /** Whether a placed point snaps to the candle's nearest price. */
    public boolean isMagnet() {
        return magnet;
    }

    public void setMagnet(boolean magnet) {
        this.magnet = magnet;
    }

    /** Replaces the drawings, as loaded for a symbol and interval. */
    public void setDrawings(List<DrawingBean> list) {
        beans.clear();
        if (list != null) {
            beans.addAll(list);
        }
        select(null);
        chartView.invalidate();
    }

    /** Opens or closes the drawing mode. */
    public void setDrawOpen(boolean open) {
        editing = open;
        if (!open) {
            cancelDrawing();
        }
    }

    /** Shows or hides the drawings. */
    public void setShowDrawings(boolean show) {
        this.show = show;
        chartView.invalidate();
    }

    /** Opens or closes the drawing toolbar; closing drops the drawing in progress. */
    public void setToolbarOpen(boolean open) {
        editing = open;
        if (!open) {
            cancelDrawing();
        }
    }

    /** Picks the tool for the next drawing. */
    public void setDrawType(DrawType type) {
        drawType = type;
        drawing = null;
        editing = true;
        if (listener != null) {
            listener.onDrawModeChanged(true, type, false);
        }
    }

    public void setContinuous(boolean continuous) {
        this.continuous = continuous;
    }

    /** Drops the drawing in progress and the selection. */
    public void cancelDrawing() {
        drawing = null;
        drawType = null;
        select(null);
        chartView.invalidate();
    }

    /** Deletes every drawing. */
    public void clearDrawings() {
        beans.clear();
        drawing = null;
        select(null);
        notifyChanged();
    }

    /** Deletes the selected drawing. */
    public void deleteSelected() {
        if (selected != null) {
            beans.remove(selected);
            select(null);
            if (listener != null) {
                listener.onDrawingDeleted();
            }
            notifyChanged();
        }
    }

    public void setSelectedLineStyle(ChartPoint.LineStyle style) {
        if (selected != null) {
            selected.setLineStyle(style);
            notifyChanged();
        }
    }

    public void setSelectedColor(String color) {
        if (selected != null) {
            selected.setPointColor(color);
            notifyChanged();
        }
    }

    public void setSelectedLineWidth(float lineSize) {
        if (selected != null) {
            selected.setLineWidth(lineSize);
            notifyChanged();
        }
    }

    /** Locks or unlocks the selected drawing. */
    public void setSelectedLocked(boolean locked) {
        if (selected != null) {
            selected.setLocked(locked);
            notifyChanged();
        }
    }

    private void select(DrawingBean bean) {
        if (selected != null) {
            selected.setSelected(false);
        }
        selected = bean;
        if (bean != null) {
            bean.setSelected(true);
        }
        if (listener != null) {
            listener.onDrawingSelected(bean != null, bean);
        }
    }

    private void notifyChanged() {
        if (listener != null) {
            listener.onDrawingsChanged(new ArrayList<>(beans));
        }
        chartView.invalidate();
    }

    /** A tap on the chart: places a point with a tool picked, else selects the drawing under it. */
    boolean onTap(float x, float y) {
        if (drawType != null && chartView.getCount() > 0) {
            if (drawing == null) {
                drawing = new DrawingBean(drawType);
                if (listener != null) {
                    listener.onDrawingStarted();
                }
            }
            float price = chartView.priceAtY(y);
            if (magnet) {
                KLineEntity candle = chartView.adapter.getItem(chartView.indexAt(x));
                float high = (float) candle.getHighPriceD();
                float low = (float) candle.getLowPriceD();
                price = Math.abs(price - high) < Math.abs(price - low) ? high : low;
            }
            drawing.getPoints().add(new DrawingPoint(chartView.timeAtX(x), price));
            if (listener != null) {
                listener.onDrawProgress(drawing.getPoints().size());
            }
            if (drawing.getPoints().size() >= drawType.getPointSize()) {
                beans.add(drawing);
                DrawType type = drawType;
                drawing = null;
                if (!continuous) {
                    drawType = null;
                    if (listener != null) {
                        listener.onDrawModeChanged(false, type, false);
                    }
                }
                notifyChanged();
            }
            chartView.invalidate();
            return true;
        }
        if (!editing || !show) {
            return false;
        }
        for (int i = beans.size() - 1; i >= 0; i--) {
            if (beans.get(i).contains((int) x, (int) y)) {
                select(beans.get(i));
                chartView.invalidate();
                return true;
            }
        }
        if (selected != null) {
            select(null);
            chartView.invalidate();
            return true;
        }
        return false;
    }

    void draw(Canvas canvas) {
        if (!show || (beans.isEmpty() && drawing == null)) {
            return;
        }
        if (renderer == null) {
            renderer = new DrawingRenderer(chartView);
        }
        renderer.setRegionRect(0, 0, chartView.getWidth(), chartView.getHeight());
        renderer.drawBeans(canvas, beans);
        if (drawing != null) {
            chartView.placeDrawingPoints(drawing.getPoints());
            for (DrawingPoint point : drawing.getPoints()) {
                point.setState(DrawingPoint.State.DRAGGING);
                renderer.drawPoint(canvas, point, drawing.getPointColor());
            }
        }
    }
}
