package language;

import com.ixlatix.app.usercenter.preference.LanguageView;
import com.ixlatix.mvp.model.account.LanguageModel;

/**
 * Hands the language page to its presenter as the view, and the language model as its model.
 */
public class LanguageModule {
    private final LanguageView view;

    public LanguageModule(LanguageView view) {
        this.view = view;
    }

    public ApiService provideModel(LanguageModel model) {
        return model;
    }

    public LanguageView provideView() {
        return view;
    }
}
