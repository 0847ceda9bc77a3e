/*
 * Click listener with a fixed 1000 ms window, because no constructor sets the interval. Accepted
 * clicks get virtual-key haptic feedback before onThrottledClick runs.
 */
package app.callback3;

import android.view.HapticFeedbackConstants;
import android.view.View;

/*
* 防止快速点击
* */
public abstract class ThrottledClickListener implements View.OnClickListener {
    private long lastClickTime = 0;
    private long intervalMillis = 1000; // 默认1000ms

    public abstract void onThrottledClick(View v);

    @Override
    public final void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < intervalMillis) {
            return; // 在节流时间内，不执行点击事件
        }
        lastClickTime = currentTime;
        // This runs only for accepted clicks, so a dropped tap gives no vibration.
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY); // 添加触觉反馈
        onThrottledClick(v);
    }
}
