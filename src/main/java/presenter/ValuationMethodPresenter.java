package presenter;

import com.jess.arms.mvp.IModel;
import com.ixlatix.mvp.presenter.BasePresenter;

import contract.ValuationMethodView;

/**
 * The valuation-method page applies and saves the chosen method itself through ValuationHelper,
 * so its presenter needs no model and only follows the page's lifecycle.
 */
public class ValuationMethodPresenter extends BasePresenter<IModel, ValuationMethodView> {
    public ValuationMethodPresenter(ValuationMethodView view) {
        super(null, view);
    }
}
