package com.ixlatix.app.usercenter.preference;

import com.ixlatix.base.activity.ActivityHelper;
import com.jess.arms.mvp.IView;

import java.util.HashMap;
import java.util.List;

/**
 * The language page, as its presenter sees it: the languages to choose from, and a downloaded
 * string map that is ready to apply.
 */
public interface LanguageView extends IView {
    void showLanguages(List<LanguageBean> languages, int selectedPosition);

    void onLanguageConfigReady(String language, HashMap<String, String> map);

    void changeLanguage(String language);

    ActivityHelper getNavigator();
}
