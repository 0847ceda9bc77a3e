package di.market;

import com.ixlatix.mvp.model.market.IndicatorsListModel;

import contract.IIndicatorsListModel;
import contract.IndicatorsListView;

/**
 * Keeps the view given at construction. createModel returns the injected model under the
 * IIndicatorsListModel type.
 */
public class IndicatorsListModule {

    private IndicatorsListView view;

    public IndicatorsListModule(IndicatorsListView view) {
        this.view = view;
    }

    IIndicatorsListModel createModel(IndicatorsListModel model) {
        return model;
    }

    IndicatorsListView getView() {
        return view;
    }
}
