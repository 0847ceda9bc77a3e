package mvp;

/**
 * Hands the settings page to its presenter as the view.
 */
public class PreferenceModule {
    private final PreferenceContractView view;

    public PreferenceModule(PreferenceContractView view) {
        this.view = view;
    }

    public PreferenceContractView provideView() {
        return view;
    }
}
