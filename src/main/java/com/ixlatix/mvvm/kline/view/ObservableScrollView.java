/*
 * A ScrollView that forwards each scroll change to one listener and derives three position events
 * from the new offset t. All four callbacks run only while a listener is set. Each fires on every
 * change that passes its test, not only when the position first crosses into that state.
 */
package com.ixlatix.mvvm.kline.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {

    private OnScrollChangeListener scrollListener;

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(this, l, t, oldl, oldt);

            if (t == 0) {
                scrollListener.onScrollToTop();
            }

            if (getChildAt(getChildCount() - 1) != null) {
                // The bottom is reached when the end of the viewport meets the last child's
                // bottom. With height 800 and child bottom 2000, t = 1200 gives 2000 and fires
                // onReachBottom, while t = 600 fires onLeaveBottom instead.
                if (t + getHeight() >= getChildAt(getChildCount() - 1).getBottom()) {
                    scrollListener.onReachBottom();
                }
            }

            if (t > 0 && t + getHeight() < getChildAt(getChildCount() - 1).getBottom()) {
                scrollListener.onLeaveBottom();
            }
        }
    }

    public interface OnScrollChangeListener {
        void onScrollChanged(ObservableScrollView src, int l, int t, int oldl, int oldt);

        void onScrollToTop();

        void onReachBottom();

        void onLeaveBottom();
    }

    public void setOnScrollChangeListener(OnScrollChangeListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
