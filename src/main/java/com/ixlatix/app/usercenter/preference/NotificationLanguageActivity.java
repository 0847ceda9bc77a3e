/*
 * Lists the notification languages passed in by NotificationSettingActivity, marks the current one
 * and sends a different choice to the presenter. initData binds the list view and then loads the
 * entity from the intent. If the intent carries no languages, the screen closes at once. Otherwise
 * it builds the adapter, works out the selected row and fills the list.
 */
package com.ixlatix.app.usercenter.preference;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.base.activity.BaseActivity;
import com.ixlatix.client.R;
import com.ixlatix.mvp.model.entity.account.NotificationLanguageEntity;
import com.ixlatix.mvp.ui.adapter.account.LanguageAdapter;
import com.ixlatix.mvp.ui.widget.linearlayout.WrapContentLinearLayoutManager;
import com.ixlatix.uicomponents.widget.ObToolbar;

import java.util.ArrayList;
import java.util.List;

import app.di5.AppComponent;
import module.ActivityModule;
import settings.LanguageComponentFactory;
import settings.NotificationLanguagePresenter;
import com.ixlatix.base.activity.ActivityHelper;
import p1.ResourceHelper;

public class NotificationLanguageActivity extends BaseActivity<NotificationLanguagePresenter>
        implements KycView {


    /**
     * Language code read from the intent; a tap on the row with this code is ignored.
     */
    private String currentLanguage;
    private RecyclerView recyclerView;
    private LanguageAdapter adapter;

    private NotificationLanguageEntity languageEntity;

    ActivityHelper dialog;

    /**
     * Only the new language is passed on to the presenter.
     */
    private void saveLanguage(String oldLanguage, String newLanguage) {
        presenter.updateLanguage(newLanguage);
    }

    /**
     * Must run before showLanguages, which uses the adapter created here.
     */
    private void setupRecyclerView() {
        ResourceHelper.setLayoutManager(recyclerView, new WrapContentLinearLayoutManager(getActivity()));

        adapter = new LanguageAdapter();
        adapter.setOnItemClickListener(this::onLanguageClick);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Finds the row for a language code, falling back to "en-US" when the code is empty, and to
     * row 0 when nothing matches. For example, with rows [zh-CN, en-US] and a null code, the
     * result is 1.
     */
    private int findLanguageIndex(List<LanguageBean> languages, String targetLanguage) {
        if (TextUtils.isEmpty(targetLanguage)) {
            // reset to default
            targetLanguage = "en-US";
        }

        int languageIndex = 0;
        for (int i = 0; i < languages.size(); i++) {
            LanguageBean bean =  languages.get(i);

            if (targetLanguage.equals(bean.getLanguage())) {
                languageIndex = i;
                break;
            }
        }

        return languageIndex;
    }

    private void loadLanguages() {
        List<LanguageBean> languages = new ArrayList<>();
        // Without an intent the list stays empty, and the check below closes the screen.
        if (getIntent() != null) {
            languageEntity = (NotificationLanguageEntity) getIntent().getSerializableExtra("key_extra_language");
            currentLanguage = languageEntity.getCurrLanguage();
            languages = languageEntity.getLanguageConfig();
        }
        // Closing here keeps the adapter from being built for an empty list.
        if (ListUtils.isEmpty(languages)) {
            finish();
            return;
        }

        setupRecyclerView();
        showLanguages(languages, findLanguageIndex(languages, currentLanguage));
    }

    private void bindViews() {
        recyclerView = findViewById(R.id.rv_language);
    }

    /**
     * A tap on the language that is already current does nothing.
     */
    private void onLanguageClick(BaseQuickAdapter quickAdapter, View view, int position) {
        LanguageBean bean = this.adapter.getItem(position);
        String newLang = bean.getLanguage();
        if (TextUtils.equals(currentLanguage, newLang)) {
            return;
        }

        saveLanguage(currentLanguage, newLang);
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * The extra key must match the one read in loadLanguages.
     */
    public static Intent newIntent(Context context, NotificationLanguageEntity entity) {
        Intent intent = new Intent(context, NotificationLanguageActivity.class);
        intent.putExtra("key_extra_language", entity);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ObToolbar toolbar = findViewById(R.id.obToolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(ResourceStrings.getString("ob_notification_language_setting"));
        toolbar.setNavigationOnClickListener(this::onBackClick);

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_setting_language;
    }

    /**
     * The RecyclerView has to be found before loadLanguages sets it up.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        bindViews();

        loadLanguages();
    }

    @Override
    public void setupActivityComponent(AppComponent componentSpec) {
        NotificationLanguageComponent.builder()
                .activityComponentSpec(componentSpec)
                .activityModule(new ActivityModule(getActivity()))
                .languageComponentFactory(new LanguageComponentFactory(this))
                .build()
                .inject(this);


    }

    @Override
    public Dialog getDialog() {
        return dialog;
    }
    /**
     * The selected position is set before the data is replaced, so the rows are bound with the new
     * selection.
     */
    public void showLanguages(List<LanguageBean> items, int selectedIndex) {
        adapter.setSelectedPosition(selectedIndex);
        adapter.replaceData(items);
    }

}
