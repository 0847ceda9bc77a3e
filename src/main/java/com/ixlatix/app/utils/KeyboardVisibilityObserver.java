/*
 * Detects the soft keyboard appearing and disappearing by watching the window's visible frame
 * height on each global layout pass. A drop of more than 100 pixels against the last accepted
 * height reports shown, and a rise of more than 100 reports hidden. The layout listener is
 * registered while the view is attached and removed on detach. attach builds an observer and sets
 * its listener, and both the view's listeners and the callbacks reference the observer.
 */
package com.ixlatix.app.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 该类用于监听键盘的显示和隐藏事件。
 */
public class KeyboardVisibilityObserver {

    private View view;
    private KeyboardStateListener listener;
    /**
     * Zero means no baseline yet: the first layout pass after construction or detach only records
     * the height.
     */
    private int previousHeight;

    /**
     * 键盘状态监听器接口，用于通知键盘的显示和隐藏事件。
     */
    public interface KeyboardStateListener {
        /**
         * 当键盘显示时调用此方法。
         */
        void onKeyboardShown();

        /**
         * 当键盘隐藏时调用此方法。
         */
        void onKeyboardHidden();
    }

    /**
     * 构造函数，初始化键盘可见性观察者。
     *
     * @param view 用于监听可见性变化的视图。
     */
    public KeyboardVisibilityObserver(View view) {
        this.view = view;
        ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                // 获取窗口的可见显示框
                view.getWindowVisibleDisplayFrame(r);
                int currentHeight = r.height();
                // For example, after a first pass records 1800, the next passes need a drop below
                // 1700 to count as shown.
                if (previousHeight == 0) {
                    previousHeight = currentHeight;
                    return;
                }
                // 高度未变化时无需处理
                if (previousHeight == currentHeight) {
                    return;
                }

                // Changes of 100 pixels or less leave previousHeight unchanged, so small shifts
                // are measured against the old baseline and can add up over several passes.
                if (previousHeight - currentHeight > 100) {
                    if (KeyboardVisibilityObserver.this.listener != null) {
                        KeyboardVisibilityObserver.this.listener.onKeyboardShown();
                    }
                    previousHeight = currentHeight;
                } else if (currentHeight - previousHeight > 100) {
                    if (KeyboardVisibilityObserver.this.listener != null) {
                        KeyboardVisibilityObserver.this.listener.onKeyboardHidden();
                    }
                    previousHeight = currentHeight;
                }
            }
        };

        // Re-registering on each attach and removing on detach keeps the listener tied to the
        // current window's ViewTreeObserver.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.getViewTreeObserver().addOnGlobalLayoutListener(listener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
                // Clearing the baseline makes the first layout after a re-attach act as a fresh
                // start instead of comparing against a stale window height.
                previousHeight = 0;  // 视图分离时重置高度
            }
        });

        // A view that is already attached would never fire onViewAttachedToWindow, so it is
        // registered here directly.
        if (view.isAttachedToWindow()) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        }
    }

    /**
     * 设置键盘状态监听器。
     *
     * @param listener 键盘状态监听器。
     */
    private void setListener(KeyboardStateListener listener) {
        this.listener = listener;
    }

    /**
     * 附加一个键盘状态监听器到指定的视图。
     *
     * @param view     用于监听可见性变化的视图。
     * @param listener 键盘状态监听器。
     */
    public static void attach(View view, KeyboardStateListener listener) {
        // The listener is set after construction, so layout passes in between find it null, and
        // the null checks skip the callbacks.
        new KeyboardVisibilityObserver(view).setListener(listener);
    }
}
