/*
 * Drops any click that arrives within intervalMillis of the last accepted one and forwards the
 * rest to onDebouncedClick. Timing state belongs to each instance.
 */
package app.callback3;

import android.view.View;

public abstract class ClickDebounceListener implements View.OnClickListener {
    private long lastClickTime = 0;
    private long intervalMillis = 1000; // 默认1000ms

    public ClickDebounceListener() {
    }
    public ClickDebounceListener(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }
    public abstract void onDebouncedClick(View v);
    @Override
    public final void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // Example with 1000 ms: a click at 5000 runs, one at 5600 is dropped (600 < 1000) and one
        // at 6000 runs. Dropped clicks do not move the window.
        if (currentTime - lastClickTime < intervalMillis) {
            return; // 在节流时间内，不执行点击事件
        }
        lastClickTime = currentTime;
        onDebouncedClick(v);
    }
}
