/*
 * Stores the RecyclerListView handed to its constructor, accepting null, and returns
 * CommonTransferRecordModel unchanged as TransferHistoryModel; the two provider factories in this
 * package read it.
 */
package app.di.account;

import app.account.contract.RecyclerListView;
import app.account.contract.TransferHistoryModel;

import com.ixlatix.mvp.model.account.CommonTransferRecordModel;

public class CommonTransferRecordModule {

    private RecyclerListView presenter;

    public CommonTransferRecordModule(RecyclerListView presenter) {
        this.presenter = presenter;
    }

    TransferHistoryModel bindModel(CommonTransferRecordModel model) {
        return model;
    }


    RecyclerListView getPresenter() {
        return presenter;
    }

}
