/*
 * Computes where a child view lies relative to an ancestor by walking up the view tree and summing
 * each level's hit-rect offset. Scroll offsets of ScrollView and HorizontalScrollView containers
 * are subtracted, and the walk also stops at the Activity's decor view when the child's context is
 * an Activity.
 */
package guide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.viewpager.widget.ViewPager;

/**
 * <pre>
 *     desc  : Rect 对象的工具类
 * </pre>
 */
public final class ViewRectUtils {

    /**
     * Throws IllegalArgumentException if either view is null.
     */
    public static Rect getRelativeRect(View parent, View child) {
        if (child == null || parent == null) {
            throw new IllegalArgumentException("parent and child can not be null .");
        }
        Context context = child.getContext();
        View decorView = null;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            decorView = activity.getWindow().getDecorView();

        }
        Rect childRect = new Rect();
        Rect rect = new Rect();
        // When child and parent are the same view, its own hit rect is returned, which is relative
        // to its own parent.
        if (child == parent) {
            child.getHitRect(childRect);
            return childRect;
        }

        View tempChild = child;
        // Stops at the given parent, the decor view, or a null parent; only left and top are
        // accumulated here, and right and bottom are set from the child's size afterwards.
        while (tempChild != null && tempChild != decorView && tempChild != parent) {
            tempChild.getHitRect(rect);
            // Views whose simple class name is NoSaveStateFrameLayout are walked through but add
            // no offset.
            if (!(tempChild.getClass().getSimpleName().equals("NoSaveStateFrameLayout"))) {
                childRect.left += rect.left;
                childRect.top += rect.top;
            }
            tempChild = (View) tempChild.getParent();
            if (tempChild != null) {
                // The scroll is checked on the new ancestor's own parent, i.e. the view that holds
                // the scrolled content.
                if (tempChild.getParent() instanceof ScrollView) {
                    ScrollView scrollView = (ScrollView) tempChild.getParent();
                    final int scrollY = scrollView.getScrollY();
                    childRect.top -= scrollY;
                }
                if (tempChild.getParent() instanceof HorizontalScrollView) {
                    HorizontalScrollView horizontalScrollView = (HorizontalScrollView) tempChild.getParent();
                    final int scrollX = horizontalScrollView.getScrollX();
                    childRect.left -= scrollX;
                }
                // When the new ancestor sits directly inside a ViewPager, the walk jumps to the
                // pager, so that page view's own offset is never added.
                if (tempChild.getParent() != null && tempChild.getParent() instanceof ViewPager) {
                    tempChild = (View) tempChild.getParent();
                }
            }
        }
        // Example: a 50x30 child at hit rect (10,20) inside a container at (0,100) within the
        // parent gives left 10, top 120, right 60, bottom 150.
        childRect.right = childRect.left + child.getWidth();
        childRect.bottom = childRect.top + child.getHeight();
        return childRect;
    }

}
