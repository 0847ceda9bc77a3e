package mvp;

import android.content.Intent;

import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;
import com.jess.arms.mvp.IView;

/**
 * The settings page, as its presenter sees it: the current language and valuation method, a page
 * to open, and the loading dialog shown while the self-check runs.
 */
public interface PreferenceContractView extends IView {
    void onLanguageChanged(String languageDisplay);

    void setValuationMethod(String method);

    void startPage(Intent intent);

    LoadingProgressDialog getLoadingHelper();
}
