/*
 * Keeps the PlaceholderView from its constructor, null included, and returns GestureGuidePageModel
 * unchanged as the PlaceholderModel contract used by the neighbouring provider factories.
 */
package app.di.account;

import app.account.contract.PlaceholderModel;
import app.account.contract.PlaceholderView;

import com.ixlatix.mvp.model.account.GestureGuidePageModel;

public class GestureGuidePageModule {

    private PlaceholderView presenter;

    public GestureGuidePageModule(PlaceholderView presenter) {
        this.presenter = presenter;
    }

    PlaceholderModel bindModel(GestureGuidePageModel model) {
        return model;
    }


    PlaceholderView getPresenter() {
        return presenter;
    }

}
