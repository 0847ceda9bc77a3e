/*
 * Paging callbacks beyond IView: installing the adapter, the load-more footer, and the end-of-list
 * flag.
 */
package app.transfer.mvp;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.mvp.IView;

public interface TransferHistoryView extends IView {
    void setAdapter(BaseQuickAdapter adapter);

    void setLoadEnd(boolean loadEnd);

    void hideLoadMore();

    void showLoadMore();
}
