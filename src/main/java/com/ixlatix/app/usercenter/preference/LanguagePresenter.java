/*
 * Builds the language list and downloads the strings for languages that are not available locally.
 * loadLanguages filters every cached LanguageConfig against the localized patch map, depending on
 * whether a user token exists, and hands the list to the view with the index of the current
 * locale. fetchLanguageConfig turns the language into a config file name and a URL, fetches a
 * string map behind a loading dialog, caches it in ResourceStrings under that file name and passes
 * it to view.onLanguageConfigReady. A null, empty or failed result only shows a failure message.
 * findLanguageIndex is also used by the activity to move the highlight.
 */
package com.ixlatix.app.usercenter.preference;

import android.app.Application;
import android.text.TextUtils;

import com.ixlatix.LoadingType;
import com.ixlatix.app.utils.AppConfigs;
import com.ixlatix.app.utils.CacheUtils;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.appconfig.data.AppLocalizedConfig;
import com.ixlatix.appconfig.data.LanguageConfig;
import com.ixlatix.mvp.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import language.ApiService;
import app.cache.result.ActivityRouter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import app.cache.ValueHolder;

public class LanguagePresenter extends BasePresenter<ApiService, LanguageView> {

    private RxErrorHandler rxErrorHandler;
    private Application application;
    private ValueHolder configStore;
    private ActivityRouter settingsStore;

    public LanguagePresenter(ApiService model, LanguageView rootView, RxErrorHandler handler, Application application, ValueHolder configStore, ActivityRouter settingsStore) {
        super(model, rootView);
        this.rxErrorHandler = handler;
        this.application = application;
        this.configStore = configStore;
        this.settingsStore = settingsStore;
    }

    /**
     * The membership flag is read once, so the whole list reflects the token state at the time of
     * the call.
     */
    public void loadLanguages() {
        boolean isMember = AppSession.hasUserToken();
        List<LanguageBean> availableLanguages = new ArrayList<>();
        List<LanguageConfig> languageConfigs = CacheUtils.getAllLanguageConfigs();
        Map<String, AppLocalizedConfig.LanguagePatch> languagePatchMap = AppConfigs.getLocalizedConfig().getLanguagePatchMap();

        for (LanguageConfig config : languageConfigs) {
            AppLocalizedConfig.LanguagePatch patch = languagePatchMap.get(config.getStandardName());
            // A missing patch or an empty requirement becomes "", which falls into the
            // always-shown branch below.
            String requiredAuth = (patch != null && !TextUtils.isEmpty(patch.getRequire())) ? patch.getRequire() : "";

            LanguageBean bean = new LanguageBean();
            bean.setLanguageName(config.getName());
            bean.setLanguage(config.getLanguage());
            bean.setCoinIsoSign(config.getCurrency());

            // "1" keeps the language only when a user token exists, and "2" only when none exists.
            // For example, with no token, a "1" language is dropped and a "2" language is kept.
            if ("1".equals(requiredAuth)) {
                if (isMember) {
                    availableLanguages.add(bean);
                }
            } else if ("2".equals(requiredAuth)) {
                if (!isMember) {
                    availableLanguages.add(bean);
                }
            } else {
                availableLanguages.add(bean);
            }
        }

        // Gives -1 when the current locale was filtered out or is not listed.
        int selectedPosition = findLanguageIndex(availableLanguages, ResourceStrings.getInstance().getLocale());
        view.showLanguages(availableLanguages, selectedPosition);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // References are dropped after the base cleanup so that this presenter no longer holds
        // them.
        this.rxErrorHandler = null;
        this.settingsStore = null;
        this.configStore = null;
        this.application = null;
    }

    /**
     * Linear scan that returns the first index whose language equals the target, or -1 if there is
     * none.
     */
    public int findLanguageIndex(List<LanguageBean> languages, String targetLanguage) {
        for (int i = 0; i < languages.size(); i++) {
            if (languages.get(i).language.equals(targetLanguage)) {
                return i;
            }
        }
        return -1;
    }

    public void fetchLanguageConfig(String language) {
        // The file name, rather than the language code, is the key used to cache the downloaded
        // map below.
        String languageKeyValue = CacheUtils.getLanguageConfigFileName(language);
        String url = CacheUtils.getLanguageUrl(languageKeyValue);

        // The loading transformer shows the LOADING_DIALOG on the view for the length of the
        // request.
        this.model.getMapConfigShortTime(url + "#url_ignore").compose(RxTransformers.loadingTransformer(this.view, LoadingType.LOADING_DIALOG.getTypeName())).subscribe(new io.reactivex.observers.DisposableObserver<HashMap<String, String>>() {
            @Override
            public void onNext(HashMap<String, String> map) {
                // An empty map counts as a failure, so nothing is cached and the view is not
                // called.
                if (map == null || map.isEmpty()) {
                    LanguagePresenter.this.showMessage(ResourceStrings.getString("ob_download_language_config_failure"));
                    return;
                }
                // The map is cached before the view is notified, and onLanguageConfigReady then
                // installs the same map as the active locale.
                ResourceStrings.getInstance().cacheLanguage(languageKeyValue, map);
                LanguagePresenter.this.view.onLanguageConfigReady(language, map);
            }

            @Override
            public void onError(Throwable e) {
                LanguagePresenter.this.showMessage(ResourceStrings.getString("ob_download_language_config_failure"));
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
