/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, refused by the registry): only the members the app calls. */
package com.scwang.smartrefresh.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

/**
 * Hosts its content (the first child) under a header from the default creator. Pulling the
 * content down at its top shows the header; released past the header's height it refreshes and
 * calls the refresh listener until finishRefresh. Pulling up at the content's end past the
 * footer's height calls the load-more listener until finishLoadMore.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout, RefreshKernel {
    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private final int touchSlop;
    private View content;
    private RefreshHeader header;
    private RefreshFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private SimpleMultiPurposeListener multiPurposeListener;
    private RefreshState state = RefreshState.None;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean enableAutoLoadMore = true;
    private boolean noMoreData;
    private float downY;
    private float lastY;
    private boolean dragging;
    private int spinner;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (content == null && getChildCount() > 0) {
            content = getChildAt(0);
        }
        if (header == null && headerCreator != null) {
            header = headerCreator.createHeader(getContext(), this);
            addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (footer == null && footerCreator != null) {
            footer = footerCreator.createFooter(getContext(), this);
            addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public RefreshHeader getRefreshHeader() {
        return header;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        multiPurposeListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /** When off, reaching the end of the content does not start loading by itself. */
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        // Only stored, so loading never starts by itself. With this on, SmartRefreshLayout loads
        // more once the content scrolls to its end.
        enableAutoLoadMore = enabled;
        return this;
    }

    /** With no more data, pulling up loads nothing. */
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        // Only the flag changes, here and in finishLoadMoreWithNoMoreData. SmartRefreshLayout also
        // tells the footer, which then shows that no more data is left.
        this.noMoreData = noMoreData;
        return this;
    }

    public SmartRefreshLayout autoRefresh() {
        // Refreshes at once with the header set open without animation, unlike SmartRefreshLayout,
        // which animates the header open first.
        if (state == RefreshState.None && enableRefresh) {
            startRefresh();
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing) {
            if (header != null) {
                // The delay onFinish returns is ignored and the header closes at once.
                // SmartRefreshLayout waits that long, then animates the header back.
                header.onFinish(this, true);
            }
            setState(RefreshState.RefreshFinish);
            moveSpinner(0, false);
            setState(RefreshState.None);
        }
        return this;
    }

    /** Finishes the refresh after the given delay in milliseconds. */
    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        postDelayed(this::finishRefresh, delayed);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) {
            if (footer != null) {
                footer.onFinish(this, true);
            }
            moveSpinner(0, false);
            setState(RefreshState.None);
        }
        return this;
    }

    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        noMoreData = true;
        return this;
    }

    private int headerHeight() {
        return header == null ? getHeight() / 8 : Math.max(header.getView().getMeasuredHeight(), 1);
    }

    private int footerHeight() {
        return footer == null ? getHeight() / 8 : Math.max(footer.getView().getMeasuredHeight(), 1);
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        if (old == newState) {
            return;
        }
        state = newState;
        if (header != null) {
            header.onStateChanged(this, old, newState);
        }
        if (footer != null) {
            footer.onStateChanged(this, old, newState);
        }
    }

    /**
     * Each move is applied at once as a translation. SmartRefreshLayout animates the spinner back
     * to rest or up to the header's height.
     */
    private void moveSpinner(int offset, boolean isDragging) {
        spinner = offset;
        if (content != null) {
            content.setTranslationY(offset);
        }
        if (header != null) {
            header.getView().setTranslationY(Math.max(offset, 0));
            if (offset >= 0) {
                header.onMoving(isDragging, offset / (float) headerHeight(), offset, headerHeight(), getHeight());
                // Only header movement reaches the multi-purpose listener here. SmartRefreshLayout
                // also passes it footer movement, state changes and the refresh and load-more
                // events.
                if (multiPurposeListener != null) {
                    multiPurposeListener.onHeaderMoving(header, isDragging, offset / (float) headerHeight(), offset, headerHeight(), getHeight());
                }
            }
        }
        if (footer != null) {
            footer.getView().setTranslationY(Math.min(offset, 0));
            if (offset <= 0) {
                footer.onMoving(isDragging, -offset / (float) footerHeight(), -offset, footerHeight(), getHeight());
            }
        }
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        moveSpinner(headerHeight(), false);
        if (header != null) {
            header.onStartAnimator(this, headerHeight(), getHeight());
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        moveSpinner(-footerHeight(), false);
        if (footer != null) {
            footer.onStartAnimator(this, footerHeight(), getHeight());
        }
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    private boolean canLoadMore() {
        return enableLoadMore && !noMoreData && loadMoreListener != null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == content) {
                child.measure(widthMeasureSpec, heightMeasureSpec);
            } else {
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.AT_MOST));
            }
        }
        int width = content == null ? 0 : content.getMeasuredWidth();
        int height = content == null ? 0 : content.getMeasuredHeight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == content) {
                child.layout(0, 0, width, height);
            } else if (header != null && child == header.getView()) {
                child.layout(0, -child.getMeasuredHeight(), width, 0);
            } else if (footer != null && child == footer.getView()) {
                child.layout(0, height, width, height + child.getMeasuredHeight());
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (content == null || state != RefreshState.None) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) {
                    dragging = true;
                } else if (dy < -touchSlop && canLoadMore() && !content.canScrollVertically(1)) {
                    dragging = true;
                }
                lastY = event.getY();
                break;
            default:
                break;
        }
        return dragging;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The offset is half the finger's travel, with no limit. SmartRefreshLayout also
                // uses a drag rate of one half, but it damps the pull toward a maximum drag
                // height.
                int offset = (int) ((event.getY() - downY) / 2);
                if (offset > 0 && enableRefresh) {
                    moveSpinner(offset, true);
                    setState(offset >= headerHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else if (offset < 0 && canLoadMore()) {
                    moveSpinner(offset, true);
                    // The state stays PullUpToLoad however far the pull goes, so on release the
                    // spinner itself is checked against the footer's height. SmartRefreshLayout
                    // switches to ReleaseToLoad once the pull passes the footer's height.
                    setState(RefreshState.PullUpToLoad);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (state == RefreshState.ReleaseToRefresh) {
                    if (header != null) {
                        header.onReleased(this, headerHeight(), getHeight());
                    }
                    startRefresh();
                } else if (state == RefreshState.PullUpToLoad && -spinner >= footerHeight()) {
                    startLoadMore();
                } else {
                    moveSpinner(0, false);
                    setState(RefreshState.None);
                }
                return true;
            default:
                return true;
        }
    }
}
