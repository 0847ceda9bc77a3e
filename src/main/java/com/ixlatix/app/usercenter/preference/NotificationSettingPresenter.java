/*
 * Fetches the user's notification language and the code-to-name table of offered languages
 * together, merges them into one NotificationLanguageEntity and hands it to the view on the main
 * thread. loadLanguage zips the two requests, so toEntity runs only once both have answered. If
 * either request fails, onRequestError gets -1 and the network-failure text, and showLanguage is
 * not called.
 */
package com.ixlatix.app.usercenter.preference;

import android.text.TextUtils;

import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.account.NotificationLanguageEntity;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.mvp.presenter.BasePresenter;
import com.jess.arms.mvp.IModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.cache.result.RepositoryManager;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import settings.NotificationSettingView;

/**
 * Loads the language notifications are sent in together with the languages to choose from, both
 * from the user center.
 */
public class NotificationSettingPresenter extends BasePresenter<IModel, NotificationSettingView> {
    private final RepositoryManager repositoryManager;

    public NotificationSettingPresenter(NotificationSettingView view, RepositoryManager repositoryManager) {
        // No IModel is passed, so requests go straight through the Retrofit service from
        // repositoryManager.
        super(null, view);
        this.repositoryManager = repositoryManager;
    }

    public void loadLanguage() {
        UserService service = repositoryManager.obtainRetrofitService(UserService.class);
        addDisposable(Observable.zip(service.queryRemoteNotificationLanguage(), service.queryRemoteNotificationLanguageConfig(),
                        NotificationSettingPresenter::toEntity)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // Delivery is skipped when the presenter no longer holds a view.
                    if (view != null) {
                        view.showLanguage(entity);
                    }
                }, throwable -> onRequestError(-1, ResourceStrings.getString("ob_common_network_failed_issues"))));
    }

    /**
     * The choices are sorted by language code; a current language without a name shows as English.
     */
    private static NotificationLanguageEntity toEntity(BaseJson<String> current, BaseJson<Map<String, String>> config) {
        // A null data map throws here, and Rx routes that to the error handler, so the user sees
        // the network-failure text.
        Map<String, String> names = config.getData();
        List<LanguageBean> languages = new ArrayList<>();
        for (Map.Entry<String, String> entry : names.entrySet()) {
            LanguageBean bean = new LanguageBean();
            bean.setLanguage(entry.getKey());
            bean.setLanguageName(entry.getValue());
            languages.add(bean);
        }
        languages.sort((a, b) -> a.getLanguage().compareTo(b.getLanguage()));
        NotificationLanguageEntity entity = new NotificationLanguageEntity();
        entity.setCurrLanguage(current.getData());
        entity.setLanguageConfig(languages);
        // The unsorted map is kept next to the sorted list so a name can be looked up by code.
        entity.setLanguageConfigMap(names);
        String name = names.get(current.getData());
        // For example, a current code "fr" missing from the map gives null, so Locale.ENGLISH's
        // display name is used; that name is written in the device's default locale.
        entity.setCurrLanguageName(TextUtils.isEmpty(name) ? Locale.ENGLISH.getDisplayName() : name);
        return entity;
    }
}
