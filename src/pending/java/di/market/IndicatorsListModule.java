package di.market;

import com.ixlatix.mvp.model.market.IndicatorsListModel;

import market.contract.IndicatorsListModel2;
import market.contract.IndicatorsListView;

/**
 * Keeps the view given at construction. createModel returns the injected model under the
 * IndicatorsListModel2 type.
 */
public class IndicatorsListModule {

    private IndicatorsListView view;

    public IndicatorsListModule(IndicatorsListView view) {
        this.view = view;
    }

    IndicatorsListModel2 createModel(IndicatorsListModel model) {
        return model;
    }

    IndicatorsListView getView() {
        return view;
    }
}
