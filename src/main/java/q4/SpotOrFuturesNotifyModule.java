package q4;

import app.futures.mvp.FuturesContractModel;

import com.ixlatix.mvp.model.futures.FuturesModel;

/**
 * Hands the notification page to its presenter as the view, and the futures model as its model.
 */
public class SpotOrFuturesNotifyModule {
    private final SpotOrFuturesNotifyView view;

    public SpotOrFuturesNotifyModule(SpotOrFuturesNotifyView view) {
        this.view = view;
    }

    public FuturesContractModel provideModel(FuturesModel model) {
        return model;
    }

    public SpotOrFuturesNotifyView provideView() {
        return view;
    }
}
