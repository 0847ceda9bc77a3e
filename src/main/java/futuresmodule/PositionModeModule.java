package futuresmodule;

import com.ixlatix.mvp.model.futures.PositionModeSettingModel;

import contract.PositionModeApi;
import futuresview.PositionModeView;

/**
 * Hands the position-mode page to its presenter as the view, and the settings model as its model.
 */
public class PositionModeModule {
    private final PositionModeView view;

    public PositionModeModule(PositionModeView view) {
        this.view = view;
    }

    public PositionModeApi provideModel(PositionModeSettingModel model) {
        return model;
    }

    public PositionModeView provideView() {
        return view;
    }
}
