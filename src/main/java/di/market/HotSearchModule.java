/*
 * Holds the HotSearchCache given at construction for getView, and createModel hands back the
 * injected HotSearchModel unchanged as the data source.
 */
package di.market;

import com.ixlatix.mvp.model.market.HotSearchModel;

import contract.HotSearchCache;
import contract.HotSearchDataSource;

public class HotSearchModule {

    private HotSearchCache view;

    public HotSearchModule(HotSearchCache view) {
        this.view = view;
    }

    HotSearchDataSource createModel(HotSearchModel model) {
        return model;
    }

    HotSearchCache getView() {
        return view;
    }
}
