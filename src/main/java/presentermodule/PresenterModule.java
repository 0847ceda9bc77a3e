package presentermodule;

import app.futures.mvp.FuturesContractModel;

import com.ixlatix.mvp.model.futures.FuturesModel;

import contract.ContractView;

/**
 * Hands a futures settings screen to its FuturesPresenter as the view, and the futures model as
 * the contract.
 */
public class PresenterModule {
    private final ContractView view;

    public PresenterModule(ContractView view) {
        this.view = view;
    }

    public FuturesContractModel provideModel(FuturesModel model) {
        return model;
    }

    public ContractView provideView() {
        return view;
    }
}
