/*
 * Keeps the refresh and load-more switches of a SmartRefreshLayout in step with a RecyclerView.
 * Both switches are turned off while a load or refresh runs; otherwise both follow whether the
 * list sits at its top. updateRefreshState leaves the switches alone while the list is mid-scroll
 * and otherwise hands off to updateRefreshStateByScroll, which can also be called on its own.
 */
package app.callback3;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * SmartRefreshLayout 刷新状态工具
 */
public final class SmartRefreshUtils {

    /**
     * 根据列表滚动状态更新 SmartRefreshLayout 的两个开关
     * 规则：
     * - 正在刷新/加载：两者均关闭
     * - RecyclerView 为空或处于静止：依据滚动位置更新
     * - RecyclerView 处于滚动中：不改变当前开关状态
     */
    public static void updateRefreshState(@Nullable SmartRefreshLayout refreshLayout,
                                          @Nullable RecyclerView recyclerView,
                                          boolean isLoadingOrRefreshing) {
        if (refreshLayout == null) {
            return;
        }
        if (isLoadingOrRefreshing) {
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
            return;
        }
        if (recyclerView == null || recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            updateRefreshStateByScroll(refreshLayout, recyclerView);
        }
    }

    /**
     * 根据滚动偏移更新两个开关
     * RecyclerView 不为空且位于顶部（offset==0）时两者开启，否则两者关闭。
     */
    public static void updateRefreshStateByScroll(@Nullable SmartRefreshLayout refreshLayout,
                                                  @Nullable RecyclerView recyclerView) {
        if (refreshLayout == null) {
            return;
        }
        // Example: an offset of 0 enables both switches, while an offset of 240 after scrolling
        // disables both, so load-more is enabled only at the top as well.
        boolean atTop = recyclerView != null && recyclerView.computeVerticalScrollOffset() == 0;
        refreshLayout.setEnableRefresh(atTop);
        refreshLayout.setEnableLoadMore(atTop);
    }
}
