/*
 * Presenter of the settings page, with no model. It pushes the current language name and valuation
 * method into the view. It also runs a ping self-check under a loading dialog and copies each
 * reported result to the clipboard.
 */
package mvp;

import com.ixlatix.app.utils.CacheUtils;
import com.ixlatix.app.utils.ValuationHelper;
import com.ixlatix.appconfig.data.LanguageConfig;
import com.ixlatix.mvp.presenter.BasePresenter;
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;
import com.jess.arms.mvp.IModel;

import app.diagnostics.SelfTestReporter;

/**
 * The settings page: shows the current language and valuation method, and runs the self-check
 * whose report is copied to the clipboard.
 */
public class PreferencePresenter extends BasePresenter<IModel, PreferenceContractView> {
    public PreferencePresenter(PreferenceContractView view) {
        super(null, view);
    }

    public void loadLanguageValue() {
        LanguageConfig config = CacheUtils.getCurrentLanguageConfig();
        // Shows "--" when no language config is cached.
        view.onLanguageChanged(config != null ? config.getName() : "--");
    }

    public void loadValuationMethod() {
        view.setValuationMethod(ValuationHelper.getInstance().getSelectedMethodIso());
    }

    public void fetchMonitorInfo() {
        LoadingProgressDialog loading = view.getLoadingHelper();
        // A repeated call while the check runs reuses the dialog that is already showing.
        if (!loading.isShowing()) {
            loading.show();
        }
        SelfTestReporter reporter = new SelfTestReporter();
        // The subscription joins the presenter's disposables. The second callback both hides the
        // dialog and releases the reporter's ping helper, so both happen together.
        addDisposable(reporter.runPingCheck(
                info -> reporter.copyToClipboard(view.getActivity(), info),
                () -> {
                    loading.dismiss();
                    reporter.releasePingHelper();
                }));
    }
}
