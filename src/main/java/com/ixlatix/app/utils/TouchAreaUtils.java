package com.ixlatix.app.utils;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/**
 * 触摸热区扩展工具类
 * 用于扩展按钮的触摸区域
 * 
 * 使用方法：
 * 1. 直接调用 expandTouchArea(button, 40) 在按钮四周各扩展 40px
 * 2. 使用 expandTouchAreaRect(button, 50, 20, 50, 20) 精确控制四个方向
 */
public final class TouchAreaUtils {

    /**
     * 在按钮四周均匀地扩展点击区域（设置在父容器的 TouchDelegate 中）
     *
     * @param button 需要扩展点击区域的目标按钮
     * @param px     向四周各扩展的像素数
     */
    public static void expandTouchArea(View button, int px) {
        expandTouchAreaRect(button, px, px, px, px);
    }

    /**
     * 各边独立设置扩展点击区域（设置在父容器的 TouchDelegate 中）
     *
     * @param button 需要扩展点击区域的目标按钮
     * @param left   向左扩展的像素数
     * @param top    向上扩展的像素数
     * @param right  向右扩展的像素数
     * @param bottom 向下扩展的像素数
     */
    public static void expandTouchAreaRect(View button, int left, int top, int right, int bottom) {
        // With no parent there is nothing to attach to. The parent must be a View.
        if (button == null || button.getParent() == null) return;
        View parent = (View) button.getParent();
        // Posted so the hit rect is read after layout. A parent holds one TouchDelegate, so
        // expanding another child of the same parent replaces this one.
        parent.post(() -> applyTouchDelegate(button, left, top, right, bottom, parent));
    }

    private static void applyTouchDelegate(View button, int left, int top, int right, int bottom, View parent) {
        Rect rect = new Rect();
        // The hit rect is in parent coordinates. For example, (100,200)-(180,240) with 40 px on
        // every side becomes (60,160)-(220,280).
        button.getHitRect(rect);
        rect.left -= left;
        rect.top -= top;
        rect.right += right;
        rect.bottom += bottom;
        parent.setTouchDelegate(new TouchDelegate(rect, button));
    }
}
