package app.transfer.mvp;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.mvp.d_2;

/**
 * Paged history screen. setLoadEnd(true) marks that no further pages remain.
 */
public interface TransferHistoryView extends d_2 {
    void setAdapter(BaseQuickAdapter adapter);

    void setLoadEnd(boolean loadEnd);

    void hideLoadMore();

    void showLoadMore();
}
