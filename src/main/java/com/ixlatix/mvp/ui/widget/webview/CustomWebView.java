/*
 * A WebView that passes each new vertical scroll offset to one optional listener. When a touch
 * starts at or above the top, it first moves the content to offset 1 and then handles the touch.
 * It also holds a ViewGroup that callers can set and read back.
 */
package com.ixlatix.mvp.ui.widget.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

public class CustomWebView extends WebView {

    private ViewGroup viewGroup;
    private OnScrollListener scrollListener;

    public ViewGroup getViewGroup() {
        return viewGroup;
    }

    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only the new vertical offset t is passed on. The listener is optional and can be cleared
        // with null.
        if (scrollListener != null)
            scrollListener.onScrolled(t);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A down event with scrollY at 0 or below sets the offset to 1. The event then goes on
            // to WebView unchanged.
            if (getScrollY() <= 0) {
                scrollTo(0, 1);
            }
        }
        return super.onTouchEvent(event);
    }

    public void setOnScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setViewGroup(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }

    public interface OnScrollListener {
        void onScrolled(int t);
    }
}
