/* Stand-in for IndicatorSeekBar (com.warkiz.widget, refused by the registry): only the members the app calls. */
package com.warkiz.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import androidx.core.content.ContextCompat;

/**
 * A plain seek bar from min to max: a track, its filled part, tick marks with optional texts
 * and a thumb. Dragging sets the progress and tells the listener.
 */
public class IndicatorSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSeekChangeListener listener;
    private float min = 0f;
    private float max = 100f;
    private float progress;
    private int tickCount;
    private String[] tickTexts;
    private int tickTextSize;
    private boolean userSeekAble = true;
    private Drawable thumbDrawable;
    private Drawable tickMarksDrawable;
    private int progressTrackColor = Color.DKGRAY;
    private int indicatorColor = Color.DKGRAY;

    /**
     * Only the context is used here: the attrs set are not read, unlike the library, which takes
     * its isb_ XML attributes from them. So min, max, progress, ticks, colours and drawables start
     * at the field defaults until a setter is called.
     */
    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tickTextSize = SizeUtils.sp2px(context, 12f);
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public float getMin() {
        return min;
    }

    public float getMax() {
        return max;
    }

    public void setMin(float min) {
        this.min = Math.min(min, max);
        setProgress(progress);
    }

    public void setMax(float max) {
        this.max = Math.max(max, min);
        setProgress(progress);
    }

    public void setProgress(float value) {
        changeProgress(value, false);
    }

    private void changeProgress(float value, boolean fromUser) {
        float clamped = Math.max(min, Math.min(max, value));
        if (clamped == progress) {
            invalidate();
            return;
        }
        progress = clamped;
        invalidate();
        if (listener != null) {
            notifySeeking(fromUser);
        }
    }

    private void notifySeeking(boolean fromUser) {
        SeekParams params = new SeekParams(this);
        params.progress = getProgress();
        params.progressFloat = progress;
        params.fromUser = fromUser;
        listener.onSeeking(params);
    }

    public void setTickCount(int tickCount) {
        this.tickCount = tickCount;
        invalidate();
    }

    public void setCustomTickTexts(String[] tickTexts) {
        this.tickTexts = tickTexts;
        invalidate();
    }

    public void setTickTextSize(int sizePx) {
        this.tickTextSize = sizePx;
        invalidate();
    }

    public void setUserSeekAble(boolean userSeekAble) {
        this.userSeekAble = userSeekAble;
    }

    public void setThumbDrawableId(int drawableId) {
        thumbDrawable = ContextCompat.getDrawable(getContext(), drawableId);
        invalidate();
    }

    public void setTickMarksDrawable(Drawable drawable) {
        tickMarksDrawable = drawable;
        invalidate();
    }

    public void setmProgressTrackColor(int color) {
        progressTrackColor = color;
        invalidate();
    }

    public void setmIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    private float trackLeft() {
        return getPaddingLeft() + getHeight() / 4f;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - getHeight() / 4f;
    }

    private float xOf(float value) {
        float fraction = max == min ? 0f : (value - min) / (max - min);
        return trackLeft() + fraction * (trackRight() - trackLeft());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = SizeUtils.dp2px(getContext(), tickTexts != null ? 40f : 24f);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(wanted, heightMeasureSpec));
    }

    /**
     * No indicator bubble is drawn above the thumb, unlike the library, which can show the current
     * progress in one while seeking. Only the track, its filled part, tick marks, tick texts and
     * the thumb are painted.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float y = SizeUtils.dp2px(getContext(), 12f);
        paint.setStrokeWidth(SizeUtils.dp2px(getContext(), 2f));
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(trackLeft(), y, trackRight(), y, paint);
        paint.setColor(progressTrackColor);
        canvas.drawLine(trackLeft(), y, xOf(progress), y, paint);
        int half = SizeUtils.dp2px(getContext(), 4f);
        for (int i = 0; i < tickCount; i++) {
            float x = tickCount == 1 ? trackLeft() : trackLeft() + i * (trackRight() - trackLeft()) / (tickCount - 1);
            if (tickMarksDrawable != null) {
                tickMarksDrawable.setBounds((int) x - half, (int) y - half, (int) x + half, (int) y + half);
                tickMarksDrawable.draw(canvas);
            }
            if (tickTexts != null && i < tickTexts.length) {
                paint.setColor(indicatorColor);
                paint.setTextSize(tickTextSize);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(tickTexts[i], x, y + half * 2 + tickTextSize, paint);
            }
        }
        int thumb = SizeUtils.dp2px(getContext(), 8f);
        float x = xOf(progress);
        if (thumbDrawable != null) {
            thumbDrawable.setBounds((int) x - thumb, (int) y - thumb, (int) x + thumb, (int) y + thumb);
            thumbDrawable.draw(canvas);
        } else {
            paint.setColor(progressTrackColor);
            canvas.drawCircle(x, y, thumb, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!userSeekAble || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                seekTo(event.getX());
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                    // The thumb settles on the released value and reports it once more, so callers
                    // that ignore changes during a drag take the value when it ends.
                    notifySeeking(true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void seekTo(float x) {
        float width = trackRight() - trackLeft();
        float fraction = width <= 0 ? 0f : (x - trackLeft()) / width;
        changeProgress(Math.round(min + Math.max(0f, Math.min(1f, fraction)) * (max - min)), true);
    }
}
