package di.market;

import com.ixlatix.mvp.model.market.SearchRecommendModel;

import market.contract.SearchRecommendModel2;
import market.contract.SearchRecommendView;

/**
 * Keeps the view from the constructor. createModel returns the injected model under the
 * SearchRecommendModel2 contract type.
 */
public class SearchRecommendModule {

    private SearchRecommendView view;

    public SearchRecommendModule(SearchRecommendView view) {
        this.view = view;
    }

    SearchRecommendModel2 createModel(SearchRecommendModel model) {
        return model;
    }

    SearchRecommendView getView() {
        return view;
    }
}
