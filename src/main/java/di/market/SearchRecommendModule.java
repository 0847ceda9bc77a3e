package di.market;

import com.ixlatix.mvp.model.market.SearchRecommendModel;

import contract.ISearchRecommendModel;
import contract.SearchRecommendView;

/**
 * Keeps the view from the constructor. createModel returns the injected model under the
 * ISearchRecommendModel contract type.
 */
public class SearchRecommendModule {

    private SearchRecommendView view;

    public SearchRecommendModule(SearchRecommendView view) {
        this.view = view;
    }

    ISearchRecommendModel createModel(SearchRecommendModel model) {
        return model;
    }

    SearchRecommendView getView() {
        return view;
    }
}
