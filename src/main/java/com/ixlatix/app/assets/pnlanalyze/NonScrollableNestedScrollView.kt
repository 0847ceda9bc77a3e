/*
 * A NestedScrollView that returns false from both touch hooks, so it never intercepts or consumes
 * touches and cannot be scrolled by dragging.
 */
package com.ixlatix.app.assets.pnlanalyze

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

/**
 * 不可滚动的嵌套ScrollView
 */
class NonScrollableNestedScrollView(context: Context, attrs: AttributeSet) :
    NestedScrollView(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return false
    }
}
