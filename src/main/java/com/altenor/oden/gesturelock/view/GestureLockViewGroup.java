/*
 * A square view that splits its width into a 3x3 grid of points, collects the points a finger
 * passes over into choice, and draws them joined by lines, with a trailing line to the finger. On
 * lift, the picked indices become a digit string for onPatternDrawn. In setting mode that method
 * matches a second drawing against firstPassword before saving it. Otherwise it compares the
 * drawing with the stored password and counts down mTryTimes. Listeners are told of each outcome.
 */
package com.altenor.oden.gesturelock.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.callback2.GestureErrorListener;
import app.callback2.GestureEventListener;
import app.callback2.TaskCallback;

/**
 * A 3x3 grid of points joined by a drawn line. In setting mode a pattern is drawn twice and saved
 * when both match; otherwise the drawn pattern is checked against the saved one, with a limited
 * number of tries.
 */
public class GestureLockViewGroup extends View {

    private static final int COUNT = 3;

    private final GesturePasswordStore store;
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Indices 0 to 8 in the order they were touched, each at most once.
     */
    private final List<Integer> choice = new ArrayList<>();
    /**
     * A touchX of -1 means no finger is down, which hides the trailing line.
     */
    private float touchX = -1;
    private float touchY = -1;

    private boolean inPasswordSettingMode;
    private boolean waitForFirstInput = true;
    private String firstPassword;
    private String password;
    private int mTryTimes = 3;

    private GestureEventListener gestureEventListener;
    private TaskCallback gesturePasswordSettingListener;
    private GestureErrorListener gestureErrorListener;

    public GestureLockViewGroup(Context context) {
        this(context, null);
    }

    public GestureLockViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        store = new GesturePasswordStore(context, 1);
        // With no saved password, the view starts in setting mode.
        inPasswordSettingMode = !hasPassword();
        pointPaint.setColor(Color.GRAY);
        linePaint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        linePaint.setStrokeWidth(8f);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is ignored, so the grid is always square and as wide as the view.
        setMeasuredDimension(width, width);
    }

    private float cell() {
        return getWidth() / (float) COUNT;
    }

    private float centerX(int index) {
        // The column is index % 3 and the row is index / 3. With a width of 300 the cell is 100,
        // so point 5 sits at (250, 150).
        return cell() * (index % COUNT + 0.5f);
    }

    private float centerY(int index) {
        return cell() * (index / COUNT + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = cell() / 6f;
        for (int i = 0; i < COUNT * COUNT; i++) {
            pointPaint.setColor(choice.contains(i) ? linePaint.getColor() : Color.GRAY);
            canvas.drawCircle(centerX(i), centerY(i), radius, pointPaint);
        }
        for (int i = 1; i < choice.size(); i++) {
            canvas.drawLine(centerX(choice.get(i - 1)), centerY(choice.get(i - 1)),
                    centerX(choice.get(i)), centerY(choice.get(i)), linePaint);
        }
        if (!choice.isEmpty() && touchX >= 0) {
            int last = choice.get(choice.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), touchX, touchY, linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch drops the old pattern and falls through, so the point under the
                // finger can be picked at once.
                choice.clear();
                // fall through
            case MotionEvent.ACTION_MOVE:
                touchX = event.getX();
                touchY = event.getY();
                int index = pointAt(touchX, touchY);
                if (index >= 0 && !choice.contains(index)) {
                    choice.add(index);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // Lifting hides the trailing line. If no point was picked, nothing is reported.
                touchX = -1;
                invalidate();
                if (!choice.isEmpty()) {
                    onPatternDrawn(patternText());
                }
                return true;
            // Other actions, cancel included, keep the current points and touch position.
            default:
                return true;
        }
    }

    private int pointAt(float x, float y) {
        int col = (int) (x / cell());
        int row = (int) (y / cell());
        if (col < 0 || col >= COUNT || row < 0 || row >= COUNT) {
            return -1;
        }
        int index = row * COUNT + col;
        float dx = x - centerX(index);
        float dy = y - centerY(index);
        // A hit must lie within cell/3 of the point's centre. With a cell of 100, a touch at (130,
        // 40) is about 22 from point 1's centre at (150, 50) and picks it, while a touch near a
        // cell corner picks nothing.
        return dx * dx + dy * dy <= cell() * cell() / 9f ? index : -1;
    }

    private String patternText() {
        StringBuilder builder = new StringBuilder();
        for (int index : choice) {
            builder.append(index);
        }
        // Indices are single digits, so the picks 0, 4, 8 give "048", and each sequence maps to
        // exactly one string.
        return builder.toString();
    }

    private void onPatternDrawn(String drawn) {
        if (inPasswordSettingMode) {
            if (waitForFirstInput) {
                // The listener sees the point count before clearPattern empties choice. If it
                // refuses, firstPassword stays unset and the next drawing is again taken as the
                // first input.
                if (gesturePasswordSettingListener == null || gesturePasswordSettingListener.isRetryable(choice.size())) {
                    firstPassword = drawn;
                    waitForFirstInput = false;
                }
                clearPattern();
            } else if (drawn.equals(firstPassword)) {
                // On a match the pattern stays drawn and setting mode ends, so later drawings are
                // checked against the store.
                password = drawn;
                savePassword(drawn);
                inPasswordSettingMode = false;
                if (gesturePasswordSettingListener != null) {
                    gesturePasswordSettingListener.onSuccess();
                }
            } else {
                // waitForFirstInput stays false, so the next drawing is compared with the same
                // first pattern.
                clearPattern();
                if (gesturePasswordSettingListener != null) {
                    gesturePasswordSettingListener.onFailure();
                }
            }
            return;
        }
        // drawn is never null, so a missing stored password simply fails the check.
        boolean success = drawn.equals(store.getPassword());
        if (success) {
            password = drawn;
        } else {
            // Only failures count down, and a success does not restore the count.
            mTryTimes--;
        }
        if (gestureEventListener != null) {
            gestureEventListener.onGestureFinished(success);
        }
        // This fires on every failure once the count is 0 or below, not only on the first such
        // failure.
        if (!success && mTryTimes <= 0 && gestureErrorListener != null) {
            gestureErrorListener.onTooManyErrors();
        }
    }

    /**
     * 是否已保存手势密码
     */
    public boolean hasPassword() {
        String saved = store.getPassword();
        // The text "null" counts as no password, because reset writes it in place of a real one.
        return saved != null && !saved.isEmpty() && !"null".equals(saved);
    }

    /**
     * 清除已保存的手势密码
     */
    public void reset() {
        // inPasswordSettingMode is left as it is, so the view keeps verifying until
        // setInPasswordSettingMode(true) is called.
        store.savePassword("null");
    }

    /**
     * 清除已绘制的图案
     */
    public void clearPattern() {
        choice.clear();
        invalidate();
    }

    public void savePassword(String password) {
        store.savePassword(password);
    }

    /**
     * 设置剩余尝试次数，用完时通知 listener
     */
    public void setTryTimes(int tryTimes, GestureErrorListener listener) {
        mTryTimes = tryTimes;
        gestureErrorListener = listener;
    }

    public int getmTryTimes() {
        return mTryTimes;
    }

    public String getPassword() {
        return password;
    }

    public void setInPasswordSettingMode(boolean inPasswordSettingMode) {
        this.inPasswordSettingMode = inPasswordSettingMode;
        // Entering setting mode restarts at the first drawing; leaving it keeps waitForFirstInput
        // as it is.
        if (inPasswordSettingMode) {
            waitForFirstInput = true;
        }
    }

    public void setWaitForFirstInput(boolean waitForFirstInput) {
        this.waitForFirstInput = waitForFirstInput;
    }

    public void setGestureEventListener(GestureEventListener listener) {
        gestureEventListener = listener;
    }

    public void setGesturePasswordSettingListener(TaskCallback listener) {
        gesturePasswordSettingListener = listener;
    }
}
