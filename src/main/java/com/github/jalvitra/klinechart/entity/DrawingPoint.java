package com.github.jalvitra.klinechart.entity;

import android.graphics.RectF;

import com.google.gson.annotations.Expose;

/**
 * One point of a drawing: the candle time and price it stands on, which are kept, and its place
 * on the screen, which the chart works out again on each frame.
 */
public class DrawingPoint {
    public enum State {
        NORMAL,
        PREVIEW,
        DRAGGING
    }

    @Expose
    private long time;
    @Expose
    private float price;
    private transient float x;
    private transient float y;
    private transient State state = State.NORMAL;
    private transient RectF rectF = new RectF();
    private transient RectF rectF2 = new RectF();

    public DrawingPoint(long time, float price) {
        this.time = time;
        this.price = price;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public State getState() {
        return state == null ? State.NORMAL : state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public RectF getRectF() {
        if (rectF == null) {
            rectF = new RectF();
        }
        return rectF;
    }

    public RectF getRectF2() {
        if (rectF2 == null) {
            rectF2 = new RectF();
        }
        return rectF2;
    }
}
