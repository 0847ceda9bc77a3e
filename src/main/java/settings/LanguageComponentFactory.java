package settings;

import com.ixlatix.app.usercenter.preference.KycView;

/**
 * Hands the notification language page to its presenter as the view.
 */
public class LanguageComponentFactory {
    private final KycView view;

    public LanguageComponentFactory(KycView view) {
        this.view = view;
    }

    public KycView provideView() {
        return view;
    }
}
