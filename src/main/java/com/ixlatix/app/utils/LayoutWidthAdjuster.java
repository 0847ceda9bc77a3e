/*
 * Keeps a view's layout width equal to the width of its window's visible display frame, checking
 * again after every global layout pass. attach registers a listener on the view tree observer, and
 * that listener holds the only reference to the adjuster.
 */
package com.ixlatix.app.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public class LayoutWidthAdjuster {

    private View view;
    private int lastWidth; // 记录上次的宽度
    private ViewGroup.LayoutParams layoutParams; // 缓存 LayoutParams 对象

    /**
     * The LayoutParams are cached here and written directly later, so the view must already have
     * LayoutParams when attach is called.
     */
    private LayoutWidthAdjuster(View view) {
        this.view = view;
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                setWidth(computeVisibleWidth());
            }
        });
        // 获取并缓存 LayoutParams
        this.layoutParams = this.view.getLayoutParams();
    }

    public static void attach(View view) {
        new LayoutWidthAdjuster(view);
    }

    private int computeVisibleWidth() {
        Rect r = new Rect();
        view.getWindowVisibleDisplayFrame(r); // 获取可见显示帧

        // 直接计算可见区域宽度
        return r.right - r.left;
    }

    private void setWidth(int width) {
        // requestLayout triggers another global layout and another callback, and comparing with
        // lastWidth stops that from looping. Because lastWidth starts at 0, a first computed width
        // of 0 is not applied.
        if (width != lastWidth) { // 只有当宽度变化时才更新
            layoutParams.width = width; // 使用已缓存的 LayoutParams
            view.requestLayout(); // 仅在必要时请求布局
            lastWidth = width; // 更新上次宽度
        }
    }
}
