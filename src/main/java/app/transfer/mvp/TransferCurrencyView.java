/*
 * Callbacks the currency picker presenter drives: section index letters, adapter install and
 * refresh, the empty view, the load-more switch, and finishing with the chosen currency.
 */
package app.transfer.mvp;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface TransferCurrencyView extends IView {
    void showSectionHeaders(@NonNull List<String> letters);

    void onDataUpdated();

    void setResultAndFinish(int code, Intent intent);

    void setLoadMoreEnabled(boolean enabled);

    void setAdapter(BaseQuickAdapter adapter);

    void showEmptyView(boolean showEmptyView);
}
