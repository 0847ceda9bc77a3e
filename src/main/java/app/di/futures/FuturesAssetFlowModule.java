/*
 * Keeps the AssetRecordView passed at construction. Through package-private methods that this
 * package's factories call, it exposes that view and returns a FuturesAssetFlowModel unchanged as
 * a ContractAssetFlowModel.
 */
package app.di.futures;

import app.futures.mvp.AssetRecordView;
import app.futures.mvp.ContractAssetFlowModel;

import com.ixlatix.mvp.model.futures.FuturesAssetFlowModel;

public class FuturesAssetFlowModule {
    private AssetRecordView view;
    public FuturesAssetFlowModule(AssetRecordView view) {
        this.view = view;
    }

    ContractAssetFlowModel provideAssetFlowModel(FuturesAssetFlowModel model) {
        return model;
    }
    AssetRecordView provideAssetFlowView() {
        return view;
    }
}
